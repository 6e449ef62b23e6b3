/*
 * Holds one survey row in a list. Tapping the row opens the survey's URL in a web fragment, hosted
 * by SimpleUI and titled with the survey's title.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.SurveyInfo;
import com.calvatro.gravidasafeuser.common.ui.GSWebFragment;
import com.calvatro.gravidasafeuser.common.ui.SimpleUI;

public class SelfTestViewHolder extends ItemViewHolder implements View.OnClickListener {

    @Bind(R.id.iv_icon)
    public ImageView icon;

    @Bind(R.id.tv_title)
    public TextView title;

    @Bind(R.id.tv_content)
    public TextView content;

    public SelfTestViewHolder(View itemView) {
        super(itemView);
        // The whole row is the click target. The holder acts only when the row view's tag is a
        // SurveyInfo.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other tag, including null, fails the instanceof check, and the tap is ignored with
        // no feedback.
        if (v.getTag() instanceof SurveyInfo) {
            SurveyInfo data = (SurveyInfo) v.getTag();
            SimpleUI.startActivity(v.getContext(), data.getTitle(), GSWebFragment.class.getName(), GSWebFragment.bundle(data.getUrl()));
        }
    }
}
