/*
 * Holds a search result row and, when the row is tapped, opens the result's page in a
 * share-and-favourite screen. The adapter tags the row with a SearchBean. onClick turns that
 * bean's fields into the screen title, the page URL, and the share and favourite data.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.helper.UrlHelper;
import com.calvatro.gravidasafeuser.common.model.FavorInfo;
import com.calvatro.gravidasafeuser.common.model.SearchBean;
import com.calvatro.gravidasafeuser.common.model.ShareInfo;
import com.calvatro.gravidasafeuser.common.ui.ShareFavorFragment;
import com.calvatro.gravidasafeuser.common.ui.SimpleUI;

public class SearchResultViewHolder extends ItemViewHolder implements View.OnClickListener {

    @Bind(R.id.iv_pic)
    public SimpleDraweeView pic;

    @Bind(R.id.tv_title)
    public TextView title;

    @Bind(R.id.tv_content)
    public TextView content;

    @Bind(R.id.tv_source)
    public TextView source;

    public SearchResultViewHolder(View itemView) {
        super(itemView);
        // Every tap on the row comes here; a tag other than a SearchBean leaves the tap without
        // effect.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof SearchBean) {
            SearchBean bean = (SearchBean) v.getTag();
            // Unlike the note row, the favourite type comes from the bean rather than a fixed
            // value, and the share text is the summary. The cover is the share image, the raw URL
            // fills both share URL slots, and only the loaded page goes through urlWithGravidaId.
            SimpleUI.startActivity(v.getContext(), bean.getTitle(),
                    ShareFavorFragment.class.getName(),
                    ShareFavorFragment.bundle(
                            UrlHelper.urlWithGravidaId(bean.getUrl()),
                            new ShareInfo(bean.getTitle(), bean.getSummary(), bean.getCover(),
                                    bean.getUrl(), bean.getUrl()),
                            new FavorInfo(bean.getId(), bean.getType())));
        }
    }
}
