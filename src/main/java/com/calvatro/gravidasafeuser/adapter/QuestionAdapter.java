/*
 * Binds counseling question records into a RecyclerView list: bindData casts each item to
 * CounselingInfo and fills a row inflated from item_question. Each bind picks a status icon, sets
 * the content and a relative time, and starts an asynchronous count of GetuiChat rows whose
 * counselingId matches the item; that count later updates the row's new-message label. The
 * pass-due mode is adapter-wide state read at bind time, so changing it through setPassDueMode
 * rebinds every visible row.
 */
package com.calvatro.gravidasafeuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltenor.lykit.task.CountTask;
import com.veltenor.lykit.ui.BaseRecyclerAdapter;
import com.veltenor.lykit.ui2.ItemViewHolder;
import com.veltenor.lykit.util.ResourceUtils;
import com.veltenor.lykit.util.TimeAgoFormatter;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.CounselingInfo;
import com.calvatro.gravidasafeuser.common.model.GetuiChat;
import com.calvatro.gravidasafeuser.viewholder.QuestionViewHolder;
import com.litesuits.orm.db.assit.QueryBuilder;

public class QuestionAdapter extends BaseRecyclerAdapter {

    /**
     * When true every row shows the pass-due icon whatever its own expiry; it starts false.
     */
    private boolean passDueMode;

    public QuestionAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createQuestionViewHolder(inflater, parent, viewType);
    }

    @Override
    public void bindData(ItemViewHolder holder, Object data, int position) {
        bindQuestion((QuestionViewHolder) holder, (CounselingInfo) data, position);
    }

    public void bindQuestion(QuestionViewHolder holder, CounselingInfo data, int position) {
        // A null item returns at once and leaves the recycled row's views as they were.
        if (data != null) {
            //如果是已过期的数据，则显示已过期图标
            if (passDueMode) {
                holder.passDue.setVisibility(View.VISIBLE);
                holder.passDue.setImageURI(ResourceUtils.getResourceUri(getContext(), R.mipmap.icon_pass_due));
            } else if (data.isExpire()) {
                holder.passDue.setImageURI(ResourceUtils.getResourceUri(getContext(), R.mipmap.icon_over));
                holder.passDue.setVisibility(View.VISIBLE);
            } else {
                // Holders are recycled, so the icon must be cleared and hidden here; otherwise a
                // row reused from an expired item would keep the old image.
                holder.passDue.setImageURI(null);
                holder.passDue.setVisibility(View.GONE);
            }

            holder.content.setText(data.getContent());
            holder.time.setText(TimeAgoFormatter.formatTimeAgo(getContext(), data.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));

            //设置新消息数
            new UnreadCountTask(holder).execute(new QueryBuilder[]{
                    QueryBuilder.create(GetuiChat.class).where("counselingId = ?", new String[]{String.valueOf(data.getId())})
            });
            // The bound item is kept as the row's tag, so code holding only the row view can
            // recover its CounselingInfo.
            holder.itemView.setTag(data);
        }
    }

    /**
     * Receives the holder for the row it counts for and reads it back through ownerRef.get(),
     * skipping the update when that returns null.
     */
    private class UnreadCountTask extends CountTask{

        public UnreadCountTask(QuestionViewHolder holder) {
            super(holder);
        }

        protected void showUnreadCount(Long count) {
            QuestionViewHolder owner = (QuestionViewHolder) ownerRef.get();
            if (owner != null) {
                // For a count of 3 the label is the new-message string, a colon, "3", then the
                // item string; zero makes the label INVISIBLE, which keeps its layout space unlike
                // GONE.
                if (count > 0) {
                    owner.notify.setVisibility(View.VISIBLE);
                    owner.notify.setText(ResourceUtils.getString(owner.notify.getContext(), R.string.common_new_message) + "：" + count + ResourceUtils.getString(owner.notify.getContext(), R.string.common_item));
                } else {
                    owner.notify.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            // The task result is taken as a Long count.
            showUnreadCount((Long) o);
        }
    }

    /**
     * attachToRoot is false, so the parent only supplies layout params and the RecyclerView
     * attaches the row itself.
     */
    public QuestionViewHolder createQuestionViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new QuestionViewHolder(inflater.inflate(R.layout.item_question, parent, false));
    }

    /**
     * bindQuestion reads the mode at bind time; the field is set before notifyDataSetChanged() is called.
     */
    public void setPassDueMode(boolean passDueMode) {
        this.passDueMode = passDueMode;
        notifyDataSetChanged();
    }
}
