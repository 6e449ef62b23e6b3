/*
 * Receives push broadcasts and acknowledges each one to the push SDK. It then parses the payload
 * as JSON and routes it by its type field: 1 becomes a GetuiChat, 4 and 5 a GetuiLink, and
 * anything else plain text. Chats and type-5 links are saved to the LiteOrm database and announced
 * through MessageDispatcher before the user is alerted. In the foreground only the default
 * ringtone plays; otherwise a notification opens HomeUI. Type 4 always posts a notification that
 * opens the link in a GSWebFragment inside SimpleUI. The handlers are static synchronized, so they
 * run one at a time across all receiver instances.
 */
package com.calvatro.gravidasafeuser.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenor.lykit.app.MessageDispatcher;
import com.veltenor.lykit.db.LiteOrmDatabase;
import com.veltenor.lykit.util.AppUtils;
import com.veltenor.lykit.util.NotificationHelper;
import com.google.gson.GsonBuilder;
import com.igexin.sdk.PushManager;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.GetuiChat;
import com.calvatro.gravidasafeuser.common.model.GetuiLink;
import com.calvatro.gravidasafeuser.common.ui.GSWebFragment;
import com.calvatro.gravidasafeuser.common.ui.SimpleUI;
import com.calvatro.gravidasafeuser.ui.HomeUI;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

/**
 * 接收消息
 */
public class MessageReceiver extends BroadcastReceiver {

    /**
     * One dispatch code is sent before the save and one after it, so listeners of the second code
     * can already read the stored chat.
     */
    private static synchronized void handleChatMessage(Context context, GetuiChat chat) {
        if (context == null || chat == null) {
            return;
        }
        MessageDispatcher.sendEmptyMessage(10101);
        LiteOrmDatabase.getInstance().save(chat);
        MessageDispatcher.sendEmptyMessage(10201);
        if (AppUtils.isAppInForeground(context)) {
            NotificationHelper.playDefaultRingtone(context);
        } else {
            Intent intent = new Intent(context, HomeUI.class);
            // If HomeUI is already in the task, CLEAR_TOP removes the activities above it instead
            // of stacking another copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            NotificationHelper.showNotification(context, intent, R.mipmap.ic_launcher, context.getString(R.string.app_name), chat.getContent());
        }
    }

    private static synchronized void handleWebMessage(Context context, GetuiLink link) {
        if (context == null || link == null) {
            return;
        }
        // There is no foreground check and nothing is saved here. A web link always posts a
        // notification, and tapping it opens the URL titled with the link content.
        Intent intent = new Intent(context, SimpleUI.class);
        intent.putExtra(SimpleUI.ARG_TITLE, link.getContent());
        intent.putExtra(SimpleUI.ARG_NAME, GSWebFragment.class.getName());
        intent.putExtra(SimpleUI.ARG_BUNDLE, GSWebFragment.bundle(link.getUrl()));
        NotificationHelper.showNotification(context, intent, R.mipmap.ic_launcher, context.getString(R.string.app_name), link.getContent());
    }

    private static synchronized void handleLinkMessage(Context context, GetuiLink link) {
        if (context == null || link == null) {
            return;
        }
        // Unlike chats, only one dispatch code is sent, after the save. The notification title
        // comes from the link instead of the app name.
        LiteOrmDatabase.getInstance().save(link);
        MessageDispatcher.sendEmptyMessage(10701);
        if (AppUtils.isAppInForeground(context)) {
            NotificationHelper.playDefaultRingtone(context);
        } else {
            Intent intent = new Intent(context, HomeUI.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            NotificationHelper.showNotification(context, intent, R.mipmap.ic_launcher, link.getTitle(), link.getContent());
        }
    }

    /**
     * Only null text is dropped. An empty string still posts a notification, and context is not
     * checked here.
     */
    private static synchronized void handleTextMessage(Context context, String text) {
        if (text == null) {
            return;
        }
        Intent intent = new Intent(context, HomeUI.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NotificationHelper.showNotification(context, intent, R.mipmap.ic_launcher, context.getString(R.string.app_name), text);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // Only action 10001 is handled; every other action is ignored.
        switch (bundle.getInt("action")) {
            case 10001: {
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");
                // 第三方回执调用接口
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                Logger.t(MessageReceiver.class.getSimpleName()).d("第三方回执接口调用" + (result ? "成功" : "失败"));
                // The acknowledgement is sent before the payload is read, so it goes out even when
                // the payload is missing or malformed.
                byte[] payload = bundle.getByteArray("payload");
                if (payload != null) {
                    // This String constructor decodes the bytes with the platform's default
                    // charset.
                    String data = new String(payload, 0, payload.length);
                    try {
                        JSONObject root = new JSONObject(data);
                        Logger.t("getui payload").d("json = " + data);
                        // getInt and getString throw when type or data is missing. The catch below
                        // logs and swallows that, so such payloads raise no alert.
                        switch (root.getInt("type")) {
                            case 1: {
                                // Each case builds its own Gson. fromJson returns null for empty
                                // data, and the null check then skips the handler.
                                GetuiChat chat = new GsonBuilder().serializeNulls().create().fromJson(root.getString("data"), GetuiChat.class);
                                if (chat != null) {
                                    handleChatMessage(context, chat);
                                }
                                break;
                            }
                            case 4: {
                                GetuiLink link = new GsonBuilder().serializeNulls().create().fromJson(root.getString("data"), GetuiLink.class);
                                if (link != null) {
                                    handleWebMessage(context, link);
                                }
                                break;
                            }
                            case 5: {
                                GetuiLink link = new GsonBuilder().serializeNulls().create().fromJson(root.getString("data"), GetuiLink.class);
                                if (link != null) {
                                    handleLinkMessage(context, link);
                                }
                                break;
                            }
                            default: {
                                // Any other type value, including unknown ones, shows the data
                                // string as raw notification text.
                                handleTextMessage(context, root.getString("data"));
                                break;
                            }
                        }
                    } catch (Exception e) {
                        Logger.e(e.getLocalizedMessage());
                    }
                }
                break;
            }
            default:
                //do nothing
                break;
        }
    }
}
