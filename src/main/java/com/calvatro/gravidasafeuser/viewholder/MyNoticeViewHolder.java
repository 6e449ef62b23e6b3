/*
 * Holds a notice row's title, content and date views and, when the row is tapped, shows the tapped
 * notice in a dialog. The adapter has to put a MyNoticeInfo on the row view as its tag; with any
 * other tag a tap does nothing. The dialog's content is a freshly inflated main-message item,
 * filled from the same notice.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.trinea.android.common.util.ScreenUtils;
import cn.trinea.android.common.util.StringUtils;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.veltenor.lykit.util2.DialogUtils;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.MyNoticeInfo;

public class MyNoticeViewHolder extends ItemViewHolder implements View.OnClickListener {

    @Bind(R.id.tv_title)
    public TextView title;
    @Bind(R.id.tv_content)
    public TextView content;
    @Bind(R.id.tv_date)
    public TextView date;

    public MyNoticeViewHolder(View itemView) {
        super(itemView);
        // Registering itself sends every tap on the whole row to onClick, with the row as v.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof MyNoticeInfo) {
            MyNoticeInfo info = (MyNoticeInfo) v.getTag();

            // Reuse the main message item layout as the dialog content
            MainMsgViewHolder mViewHolder = new MainMsgViewHolder(LayoutInflater.from(
                    v.getContext()).inflate(R.layout.item_main_msg, null));
            // 28 dp is converted to pixels for the screen density, e.g. 56 px at density 2, and is
            // applied only to the left and right sides.
            int padding = (int) ScreenUtils.dpToPx(v.getContext(), 28);
            mViewHolder.itemView.setPadding(padding, 0, padding, 0);
            mViewHolder.title.setText(info.getTitle());
            mViewHolder.content.setText(info.getContent());

            // With no URL, the plain content background is used and detail is hidden; with a URL,
            // the alternate background is used and detail is shown.
            if (StringUtils.isEmpty(info.getUrl())) {
                mViewHolder.content.setBackgroundResource(R.drawable.main_msg_content_bg);
                mViewHolder.detail.setVisibility(View.GONE);
            } else {
                mViewHolder.content.setBackgroundResource(R.drawable.main_msg_content_bg2);
                mViewHolder.detail.setVisibility(View.VISIBLE);
            }
            // The tag is set in both branches, so the detail view always carries the notice being
            // shown.
            mViewHolder.detail.setTag(info);

            Dialog dialog = DialogUtils.createAlertBuilder(v.getContext())
                    .setView(mViewHolder.itemView).create();
            // Clears the window background, so only the inflated layout's own drawing is visible
            // around the content.
            dialog.getWindow().setBackgroundDrawable(null);
            dialog.show();
        }
    }
}
