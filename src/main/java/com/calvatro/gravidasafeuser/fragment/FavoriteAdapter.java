/*
 * Binds favorite entries into MyNoteViewHolder rows: picture, title, remark, relative date, and
 * the entry itself as the row's tag. The placeholder picture depends on the owning fragment's
 * favorType.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.content.Context;

import com.veltenor.lykit.util.TimeAgoFormatter;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.adapter.MyNoteAdapter;
import com.calvatro.gravidasafeuser.common.model.CollectInfo;
import com.calvatro.gravidasafeuser.viewholder.MyNoteViewHolder;

class FavoriteAdapter extends MyNoteAdapter<CollectInfo> {

    final FavoriteListFragment fragment;

    FavoriteAdapter(FavoriteListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void bindItem(MyNoteViewHolder holder, int group, int child, CollectInfo item) {
        // A null item leaves whatever the recycled holder showed before.
        if (item != null) {

            // Type 1 gets the user icon as its placeholder. Any other type, including 2, gets the
            // Sla icon.
            if (fragment.favorType == 1) {
                holder.pic.getHierarchy().setPlaceholderImage(R.mipmap.icon_user);
            } else {
                holder.pic.getHierarchy().setPlaceholderImage(R.mipmap.icon_sla);
            }
            // A null or unparseable URL gives a null Uri, so only the placeholder is shown.
            holder.pic.setImageURI(com.facebook.common.util.UriUtil.parseUriOrNull(item.getImgUrl()));
            holder.title.setText(item.getTitle());
            holder.content.setText(item.getRemark());
            // The creation time is parsed with this pattern before it is shown as time-ago text.
            holder.date.setText(TimeAgoFormatter.formatTimeAgo(getContext(),
                    item.getCreateDt(), "yyyy-MM-dd HH:mm:ss"));
            holder.itemView.setTag(item);
        }
    }
}
