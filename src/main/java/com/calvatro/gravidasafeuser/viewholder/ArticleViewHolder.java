/*
 * Article list item holding pic, title and content views. Its constructor registers the holder as
 * the item's click listener. onClick reads an ArticleInfo from the clicked view's tag and opens
 * the article in ShareFavorFragment, hosted by SimpleUI, with share and favour data built from
 * that ArticleInfo.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.helper.UrlHelper;
import com.calvatro.gravidasafeuser.common.model.ArticleInfo;
import com.calvatro.gravidasafeuser.common.model.FavorInfo;
import com.calvatro.gravidasafeuser.common.model.ShareInfo;
import com.calvatro.gravidasafeuser.common.ui.ShareFavorFragment;
import com.calvatro.gravidasafeuser.common.ui.SimpleUI;

public class ArticleViewHolder extends ItemViewHolder implements View.OnClickListener {

    @Bind(R.id.iv_pic)
    public SimpleDraweeView pic;
    @Bind(R.id.tv_title)
    public TextView title;
    @Bind(R.id.tv_content)
    public TextView content;

    public ArticleViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // instanceof is false for a null tag or any other type, so the tap is ignored unless the
        // tag holds an ArticleInfo.
        if (v.getTag() instanceof ArticleInfo) {
            ArticleInfo info = (ArticleInfo) v.getTag();
            // The page URL passes through UrlHelper.urlWithGravidaId. ShareInfo gets the short URL
            // for both of its last two arguments, and FavorInfo pairs the article id with the
            // fixed string "2".
            SimpleUI.startActivity(v.getContext(), info.getTitle(),
                    ShareFavorFragment.class.getName(), ShareFavorFragment
                            .bundle(UrlHelper.urlWithGravidaId(info.getContentUrl()),
                                    new ShareInfo(info.getTitle(), info.getSummary(),
                                            info.getCover(), info.getShortUrl(), info.getShortUrl()),
                                    new FavorInfo(info.getId(), "2")));
        }
    }
}
