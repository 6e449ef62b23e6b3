/*
 * Hot-topic list item showing avatar, date, title and content views. When onClick gets a view
 * tagged with a HotTopic, it opens the topic in ShareFavorFragment inside SimpleUI. Share data is
 * built from the topic itself, and no favour information is passed.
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
import com.calvatro.gravidasafeuser.common.ui.ShareFavorFragment;
import com.calvatro.gravidasafeuser.common.ui.SimpleUI;

public class HotTopicViewHolder extends ItemViewHolder implements View.OnClickListener {

    @Bind(R.id.iv_avatar)
    public SimpleDraweeView avatar;
    @Bind(R.id.tv_date)
    public TextView date;
    @Bind(R.id.tv_title)
    public TextView title;
    @Bind(R.id.tv_content)
    public TextView content;

    /**
     * Because this constructor is protected, only subclasses or code in this package can call it.
     * It passes null to ItemViewHolder.
     */
    protected HotTopicViewHolder() {
        super(null);
    }

    @Override
    public void onClick(View v) {
        // A null tag or any type other than HotTopic leaves the tap ignored.
        if (v.getTag() instanceof HotTopic) {
            HotTopic info = (HotTopic) v.getTag();
            // The page address is the content URL after UrlHelper.urlWithGravidaId. The image URL
            // is the share picture, and the raw content URL fills both of the last ShareInfo
            // arguments. The trailing null stands where ArticleViewHolder passes a FavorInfo.
            SimpleUI.startActivity(v.getContext(), info.getTitle(),
                    ShareFavorFragment.class.getName(), ShareFavorFragment
                            .bundle(UrlHelper.urlWithGravidaId(info.getContentUrl()),
                                    new ShareInfo(info.getTitle(), info.getSummary(),
                                            info.getImgUrl(), info.getContentUrl(), info.getContentUrl()), null));
        }
    }
}
