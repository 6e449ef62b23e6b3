/*
 * Shows one message row with a title, a content text and a detail link. Tapping the detail link
 * opens a web page titled "消息详情". The page address comes from the object set as the detail view's
 * tag, so that tag must be set before a tap can do anything.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.GetuiLink;
import com.calvatro.gravidasafeuser.common.model.MyNoticeInfo;
import com.calvatro.gravidasafeuser.common.ui.GSWebFragment;
import com.calvatro.gravidasafeuser.common.ui.SimpleUI;

public class MainMsgViewHolder extends ItemViewHolder {
    @Bind(R.id.tv_title)
    public TextView title;
    @Bind(R.id.tv_content)
    public TextView content;
    @Bind(R.id.tv_detail)
    public TextView detail;

    public MainMsgViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The tag's type picks the source of the URL. A GetuiLink or a MyNoticeInfo both pass getUrl()
     * to GSWebFragment.bundle and open it through SimpleUI with the same title. Any other tag,
     * including none, makes the tap do nothing.
     */
    @OnClick(R.id.tv_detail)
    public void onClick(View view) {
        if (view.getTag() instanceof GetuiLink) {
            GetuiLink info = (GetuiLink) view.getTag();
            SimpleUI.startActivity(view.getContext(), "消息详情", GSWebFragment.class.getName(), GSWebFragment.bundle(info.getUrl()));
        } else if (view.getTag() instanceof MyNoticeInfo) {
            MyNoticeInfo info = (MyNoticeInfo) view.getTag();
            SimpleUI.startActivity(view.getContext(), "消息详情", GSWebFragment.class.getName(), GSWebFragment.bundle(info.getUrl()));
        }
    }
}
