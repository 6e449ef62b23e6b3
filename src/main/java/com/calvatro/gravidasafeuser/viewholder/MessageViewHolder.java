/*
 * A chat message row with avatar, doctor icon, name, time, text, picture and progress views that
 * reacts to taps on the text and on the picture. What a tap does depends on which of the two views
 * was tapped and on the type of that view's tag.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.veltenor.lykit.ui.PhotoViewUI;
import com.veltenor.lykit.ui2.ItemViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.ChatUrl;
import com.calvatro.gravidasafeuser.common.ui.GSWebFragment;
import com.calvatro.gravidasafeuser.common.ui.SimpleUI;

public class MessageViewHolder extends ItemViewHolder {
    @Bind(R.id.iv_avatar)
    public SimpleDraweeView avatar;
    @Bind(R.id.icon_doctor)
    public SimpleDraweeView icon;
    @Bind(R.id.tv_name)
    public TextView name;
    @Bind(R.id.tv_time)
    public TextView time;
    @Bind(R.id.tv_content)
    public TextView content;
    @Bind(R.id.iv_content)
    public SimpleDraweeView picture;
    @Bind(R.id.progressBar)
    public ProgressBar progressBar;

    public MessageViewHolder(View itemView) {
        super(itemView);
    }

    @OnClick({R.id.tv_content, R.id.iv_content})
    public void onClick(View view) {
        // A text tap with a ChatUrl tag opens its URL in GSWebFragment under the link's title. A
        // picture tap with a String tag shows that string as an image in PhotoViewUI. Any other
        // tag, including none, does nothing.
        switch (view.getId()) {
            case R.id.tv_content:
                if (view.getTag() instanceof ChatUrl) {
                    ChatUrl chatUrl = (ChatUrl) view.getTag();
                    SimpleUI.startActivity(view.getContext(), chatUrl.getTitle(), GSWebFragment.class.getName(), GSWebFragment.bundle(chatUrl.getUrl()));
                }
                break;
            case R.id.iv_content:
                // The String tag is passed straight to PhotoViewUI.start, so the picture's tag
                // must hold the image address itself, not a model object.
                if (view.getTag() instanceof String) {
                    String url = (String) view.getTag();
                    PhotoViewUI.start(view.getContext(), url);
                }
                break;
        }
    }
}
