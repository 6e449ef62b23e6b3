/*
 * Holds a counseling question row and, on a tap anywhere in the row, opens the message screen for
 * that counseling item, passing its id.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.CounselingInfo;
import com.calvatro.gravidasafeuser.ui.MessageUI;

public class QuestionViewHolder extends ItemViewHolder implements View.OnClickListener {

    @Bind(R.id.tv_content)
    public TextView content;
    @Bind(R.id.tv_time)
    public TextView time;
    @Bind(R.id.tv_notify)
    public TextView notify;
    /**
     * passDue is an ImageView here, unlike the text field bound to the same id in the pregnancy
     * row.
     */
    @Bind(R.id.tv_pass_due)
    public ImageView passDue;

    public QuestionViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The adapter must tag the row view with a CounselingInfo; with any other tag, or none, a
        // tap does nothing.
        if (v.getTag() instanceof CounselingInfo) {
            CounselingInfo info = (CounselingInfo) v.getTag();
            MessageUI.start(v.getContext(), info.getId());
        }
    }
}
