/*
 * Renders a chat conversation as a two-sided list. getItemViewType splits messages by direction,
 * createMessageHolder picks a left or right layout for that type, and bindMessage fills in avatar,
 * name, time and body. Messages in the GRAVIDA2DOCTOR direction show the current user's own
 * profile; all others show the doctor fields carried on each ChatInfo. The body is shown as plain
 * text, as a link title parsed from JSON, or as an image loaded through Fresco.
 */
package com.calvatro.gravidasafeuser.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.trinea.android.common.util.StringUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.veltenor.lykit.ui2.ItemViewHolder;
import com.veltenor.lykit.ui.BaseRecyclerAdapter;
import com.veltenor.lykit.util.ResourceUtils;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.enums.Direction;
import com.calvatro.gravidasafeuser.common.enums.MediaType;
import com.calvatro.gravidasafeuser.common.model.ChatInfo;
import com.calvatro.gravidasafeuser.common.model.ChatUrl;
import com.calvatro.gravidasafeuser.common.model.GravidaInfo;
import com.calvatro.gravidasafeuser.listener.PictureControllerListener;
import com.calvatro.gravidasafeuser.main.GravidaManager;
import com.calvatro.gravidasafeuser.viewholder.MessageViewHolder;

/**
 * 聊天消息列表适配器
 */
public class ChatAdapter extends BaseRecyclerAdapter {

    /**
     * 当前孕妇信息
     */
    private GravidaInfo gravida = GravidaManager.getInstance().getGravidaInfo();
    /**
     * 网址解析
     */
    private Gson gson = new GsonBuilder().serializeNulls().create();

    public ChatAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        ChatInfo info = (ChatInfo) getItem(position);
        // Type 1 means the user sent the message and selects the right-hand layout. A null item or
        // any other direction gives type 0, the left-hand layout.
        return info != null && info.getDirection() == Direction.GRAVIDA2DOCTOR ? 1 : 0;
    }

    @Override
    public ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createMessageHolder(inflater, parent, viewType);
    }

    @Override
    public void bindData(ItemViewHolder holder, Object item, int position) {
        bindMessage((MessageViewHolder) holder, (ChatInfo) item, position);
    }

    /**
     * 绑定消息
     *
     * @param holder 消息对应holder
     * @param info   消息内容
     */
    public void bindMessage(final MessageViewHolder holder, ChatInfo info, int position) {
        // 消息头像与发送用户
        if (getItemViewType(position) == 1) {
            // The user's avatar and name come from the profile read once when the adapter was
            // built. A bundled user icon is used when no head image is set.
            if (StringUtils.isEmpty(gravida.getHeadImg())) {
                holder.avatar.setImageURI(ResourceUtils.getResourceUri(getContext(), R.mipmap.icon_user));
            } else {
                holder.avatar.setImageURI(UriUtil.parseUriOrNull(gravida.getHeadImg()));
            }
            holder.name.setText(gravida.getName());
            holder.icon.setVisibility(View.GONE);
        } else {
            // On the doctor side, a bundled doctor icon is used when the message has no image URL,
            // and the sender is named by its group nickname.
            if (StringUtils.isEmpty(info.getDoctorImg())) {
                holder.avatar.setImageURI(ResourceUtils.getResourceUri(getContext(), R.mipmap.icon_doctor));
            } else {
                holder.avatar.setImageURI(UriUtil.parseUriOrNull(info.getDoctorImg()));
            }
            holder.name.setText(info.getGroupNickname());
            holder.icon.setVisibility(View.VISIBLE);
        }
        // 消息时间
        holder.time.setText(info.getCreateDate());
        // 消息内容
        holder.picture.setVisibility(View.GONE);
        // The picture, progress bar and content tag are cleared before a media branch is chosen,
        // because a recycled holder may last have shown a different kind of message.
        holder.progressBar.setVisibility(View.GONE);
        holder.content.setTag(null);
        if (info.getMediaType() == MediaType.TEXT) {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(info.getContent());
            holder.content.setTextColor(Color.parseColor("#f9f3fc"));
        } else if (info.getMediaType() == MediaType.URL) {
            holder.content.setVisibility(View.VISIBLE);
            // For URL messages the content is JSON parsed into a ChatUrl. Only its title is shown,
            // and the whole object is kept as the content view's tag so it can be read back from
            // the view.
            ChatUrl url = gson.fromJson(info.getContent(), ChatUrl.class);
            holder.content.setTag(url);
            holder.content.setText(url.getTitle());
            holder.content.setTextColor(Color.BLUE);
        } else if (info.getMediaType() == MediaType.PICTURE) {
            holder.content.setVisibility(View.GONE);
            holder.picture.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            // Passing the view's current controller lets Fresco reuse it on rebinding.
            // PictureControllerListener receives the load callbacks for this holder.
            DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(UriUtil.parseUriOrNull(info.getContent()))
                    .setControllerListener(new PictureControllerListener(holder))
                    .setOldController(holder.picture.getController()).build();
            holder.picture.setController(controller);
            holder.picture.setTag(info.getContent());
        }
    }

    /**
     * 创建消息holder
     */
    public MessageViewHolder createMessageHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Type 0 inflates the left layout and any other value inflates the right one. Both use
        // MessageViewHolder, so bindMessage can fill either.
        if (viewType == 0) {
            return new MessageViewHolder(inflater.inflate(R.layout.item_message_left, parent, false));
        } else {
            return new MessageViewHolder(inflater.inflate(R.layout.item_message_right, parent, false));
        }
    }

}
