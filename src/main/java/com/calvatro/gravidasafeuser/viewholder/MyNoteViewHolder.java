/*
 * A row for either a note or a collected item. A tap opens the entry in ShareFavorFragment, and a
 * long press on a collected item asks whether to remove it from favourites. Both handlers read the
 * item view's tag, so the model object must be set there for either to act.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.veltenor.lykit.util2.DialogUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.helper.UrlHelper;
import com.calvatro.gravidasafeuser.common.model.CollectInfo;
import com.calvatro.gravidasafeuser.common.model.FavorInfo;
import com.calvatro.gravidasafeuser.common.model.NoteInfo;
import com.calvatro.gravidasafeuser.common.model.ShareInfo;
import com.calvatro.gravidasafeuser.common.ui.ShareFavorFragment;
import com.calvatro.gravidasafeuser.common.ui.SimpleUI;

public class MyNoteViewHolder extends ItemViewHolder implements View.OnClickListener, View.OnLongClickListener {
    @Bind(R.id.iv_pic)
    public SimpleDraweeView pic;
    @Bind(R.id.tv_title)
    public TextView title;
    @Bind(R.id.tv_content)
    public TextView content;
    @Bind(R.id.tv_date)
    public TextView date;

    public MyNoteViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        // The long-click listener is attached to every row, even one tagged with a NoteInfo, but
        // only a CollectInfo tag makes it show anything.
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // For a NoteInfo, the favourite data is the note's id with the fixed type "1". The note's
        // content becomes the share summary, and its content URL fills both URL slots of
        // ShareInfo.
        if (view.getTag() instanceof NoteInfo) {
            NoteInfo info = (NoteInfo) view.getTag();
            ShareInfo share = new ShareInfo(info.getTitle(), info.getContent(), info.getImgUrl(), info.getContentUrl(), info.getContentUrl());
            SimpleUI.startActivity(view.getContext(), info.getTitle(), ShareFavorFragment.class.getName(),
                    ShareFavorFragment.bundle(UrlHelper.urlWithGravidaId(info.getContentUrl()), share, new FavorInfo(info.getId(), "1")));
        } else if (view.getTag() instanceof CollectInfo) {
            // For a CollectInfo, the favourite data pairs the target id with the numeric type
            // turned into a string; for example, type 2 gives "2". The remark becomes the share
            // summary. The URL passes through UrlHelper.urlWithGravidaId only for the page, not
            // for the share data.
            CollectInfo info = (CollectInfo) view.getTag();
            ShareInfo share = new ShareInfo(info.getTitle(), info.getRemark(), info.getImgUrl(), info.getUrl(), info.getUrl());
            SimpleUI.startActivity(view.getContext(), info.getTitle(), ShareFavorFragment.class.getName(),
                    ShareFavorFragment.bundle(UrlHelper.urlWithGravidaId(info.getUrl()), share, new FavorInfo(info.getTargetId(),
                            String.valueOf(info.getType()))));
        }
    }

    /**
     * Returning true consumes every long press, even when no dialog is shown, so the press does
     * not also count as a normal click.
     */
    @Override
    public boolean onLongClick(View view) {
        if (view.getTag() instanceof CollectInfo) {
            // The confirmation dialog asks "是否取消收藏？" and gets a CollectClickListener built from
            // this holder and the pressed view.
            DialogUtils.createConfirmDialog(view.getContext(), "是否取消收藏？", new CollectClickListener(this, view)).show();
        }
        return true;
    }
}
