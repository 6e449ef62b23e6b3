/*
 * Shows a row with an avatar, title and summary. A tap anywhere on the row opens a
 * ShareFavorFragment page for the object stored as the item view's tag. A HotTopic opens with
 * share data built from its fields, while a SurveyInfo opens its own URL with no share or
 * favourite data.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.helper.UrlHelper;
import com.calvatro.gravidasafeuser.common.model.HotTopic;
import com.calvatro.gravidasafeuser.common.model.ShareInfo;
import com.calvatro.gravidasafeuser.common.model.SurveyInfo;
import com.calvatro.gravidasafeuser.common.ui.ShareFavorFragment;
import com.calvatro.gravidasafeuser.common.ui.SimpleUI;

public class MainViewHolder extends ItemViewHolder implements View.OnClickListener {
    @Bind(R.id.iv_avatar)
    public SimpleDraweeView avatar;
    @Bind(R.id.tv_title)
    public TextView title;
    @Bind(R.id.tv_content)
    public TextView content;

    public MainViewHolder(View itemView) {
        super(itemView);
        // Because the holder listens on itemView, onClick receives the item view itself. The tag
        // it reads must therefore be set on itemView, not on a child view.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any tag other than HotTopic or SurveyInfo, including none, leaves the tap without
        // effect.
        if (view.getTag() instanceof HotTopic) {
            HotTopic topic = (HotTopic) view.getTag();
            // The content URL fills both of the last two ShareInfo slots. The page itself loads
            // that URL after it passes through UrlHelper.urlWithGravidaId, while the share data
            // keeps the plain URL.
            ShareInfo share = new ShareInfo(topic.getTitle(), topic.getSummary(), topic.getImgUrl(), topic.getContentUrl(), topic.getContentUrl());
            SimpleUI.startActivity(view.getContext(), topic.getTitle(), ShareFavorFragment.class.getName(), ShareFavorFragment.bundle(UrlHelper.urlWithGravidaId(topic.getContentUrl()), share, null));
        } else if (view.getTag() instanceof SurveyInfo) {
            SurveyInfo survey = (SurveyInfo) view.getTag();
            // Survey URLs are passed as they are, without urlWithGravidaId, and null is given for
            // both the share and the favourite arguments.
            SimpleUI.startActivity(view.getContext(), survey.getTitle(), ShareFavorFragment.class.getName(),
                    ShareFavorFragment.bundle(survey.getUrl(), null, null));
        }
    }
}
