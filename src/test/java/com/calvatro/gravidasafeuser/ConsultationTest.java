/*
 * Robolectric tests for the service tab's package rows, their questions and chat, and the handling
 * of push messages. The app is driven through its screens and through direct ApiClient calls,
 * while StubServer methods change server state between steps (marking an order paid, ending a
 * package, adding a doctor's message). call() turns an asynchronous callback into a return value
 * by polling a one-slot array, and started() waits for the next intent a screen starts. Push tests
 * send the broadcast the push client would send, set the process importance to choose between
 * foreground and background handling, and read and then clear the notification shade after each
 * push.
 */
package com.calvatro.gravidasafeuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.calvatro.gravidasafeuser.common.enums.MediaType;
import com.calvatro.gravidasafeuser.common.enums.OrderType;
import com.calvatro.gravidasafeuser.common.model.ChatInfo;
import com.calvatro.gravidasafeuser.common.model.CounselingInfo;
import com.calvatro.gravidasafeuser.common.model.GetuiChat;
import com.calvatro.gravidasafeuser.common.model.GetuiLink;
import com.calvatro.gravidasafeuser.common.model.OrderInfo;
import com.calvatro.gravidasafeuser.common.network.ApiCallback;
import com.calvatro.gravidasafeuser.common.network.ApiDataCallback;
import com.calvatro.gravidasafeuser.common.network.ApiListCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;
import com.calvatro.gravidasafeuser.common.ui.GSWebFragment;
import com.calvatro.gravidasafeuser.common.ui.SimpleUI;
import com.calvatro.gravidasafeuser.fragment.ChatFragment;
import com.calvatro.gravidasafeuser.fragment.SlaDetailFragment;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;
import com.calvatro.gravidasafeuser.ui.HomeUI;
import com.calvatro.gravidasafeuser.ui.MessageUI;
import com.calvatro.gravidasafeuser.ui.QuizUI;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.veltenor.lykit.app.MessageDispatcher;
import com.veltenor.lykit.ui.BadgeView;
import com.veltenor.lykit.db.LiteOrmDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.StubServer;

/** J18 my services, questions and chat, and J19 push receipt, through the screens, the receiver and the server. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationTest {

    /**
     * The package id used for orders, question lists and ending a package; SLA + 100 names a
     * package this phone has not stored.
     */
    private static final long SLA = 1;

    private static void click(View view) {
        // Every tap is followed by a short idle so the work it posts runs before the next
        // assertion.
        view.performClick();
        AppHost.idleFor(10);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent started(Activity from) {
        // A one-element array lets the lambda store the intent it polled; unlike nextStarted, this
        // waits until something has been started.
        Intent[] next = {null};
        AppHost.waitFor(() -> (next[0] = AppHost.nextStarted(from)) != null);
        return next[0];
    }

    private static Fragment hosted(FragmentActivity ui) {
        return ui.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    /** The row at a position of a fragment's list, once it is there. */
    private static View row(RecyclerView list, int position) {
        AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View row(Fragment fragment, int position) {
        return row((RecyclerView) fragment.getView().findViewById(R.id.recyclerView), position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps a view and answers the dialog it opens with the given button; returns the dialog's message. */
    private static String answer(View tap, int button) {
        Object before = ShadowDialog.getLatestDialog();
        click(tap);
        // Comparing identity with the dialog seen before the tap keeps an older dialog from being
        // answered by mistake.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        click(dialog.getButton(button));
        return message;
    }

    /** The last message of the waiting dialog, once it has closed. */
    private static String waited() {
        // The method first waits for a progress dialog to appear, then for it to close, and
        // reports the message it held at the end, so the text set once the answer arrives is what
        // gets returned.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        AppHost.waitFor(() -> !dialog.isShowing());
        return shadowOf(dialog).getMessage().toString();
    }

    /**
     * The request must store a non-null value in slot 0 from its success path; the cast to T is
     * unchecked and relies on the caller's target type.
     */
    private static <T> T call(java.util.function.Consumer<Object[]> request) {
        Object[] result = {null};
        request.accept(result);
        AppHost.waitFor(() -> result[0] != null);
        return (T) result[0];
    }

    /** An order of the package through the app's own call; returns its id. */
    private static long order(long gid) {
        // Only success fills the slot, so a failed order leaves call() waiting.
        OrderInfo order = call(r -> ApiClient.newInstance().submitOrder(gid, SLA, OrderType.SLA, new ApiDataCallback<OrderInfo>() {
            @Override
            public void success(ApiState state, String msg, OrderInfo data) {
                r[0] = data;
            }
        }));
        return order.getId();
    }

    /** The home screen on its service tab, where "my services" are listed. */
    private static HomeUI serviceTab() {
        // A new home screen on every call makes the rows reflect the server's current state; tab
        // index 2 is the service tab.
        HomeUI home = Robolectric.buildActivity(HomeUI.class).setup().get();
        View tab = ((TabHost) home.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(2);
        // the badge wraps the service tab's indicator in a frame
        click(tab instanceof TextView ? tab : ((ViewGroup) tab).getChildAt(0));
        while (AppHost.nextStarted(home) != null) {
            // the due-date prompt of a new user is not part of these jobs
        }
        return home;
    }

    /** The row of the first of my services. */
    private static View service(HomeUI home) {
        // The wait for layout_advance means a package row has been bound; the row used is at
        // position 1, not 0.
        View list = home.findViewById(R.id.my_sla_list).findViewById(R.id.recyclerView);
        AppHost.waitFor(() -> list.findViewById(R.id.layout_advance) != null);
        return row((RecyclerView) list, 1);
    }

    /** The unread badge on the home's tabs. */
    private static BadgeView badge(View view) {
        // Depth-first search that returns the first BadgeView found, or null if the tree holds
        // none.
        if (view instanceof BadgeView) {
            return (BadgeView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            BadgeView found = badge(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Submits the form of the survey page at the given URL, as the web view would. */
    private static void fillSurvey(String pageUrl) throws Exception {
        // The page is fetched directly, its form's single-quoted action URL is taken, and a body
        // is built from a fixed field plus every hidden input. For hidden inputs a=1 and b=x, the
        // body is "assess=GREEN&a=1&b=x", with the values unencoded.
        String page = new String(new URL(pageUrl).openStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher form = Pattern.compile("action='([^']+)'").matcher(page);
        assertTrue(form.find());
        StringBuilder fields = new StringBuilder("assess=GREEN");
        for (Matcher hidden = Pattern.compile("type='hidden' name='(\\w+)' value='([^']*)'").matcher(page); hidden.find(); ) {
            fields.append('&').append(hidden.group(1)).append('=').append(hidden.group(2));
        }
        HttpURLConnection post = (HttpURLConnection) new URL(form.group(1)).openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(fields.toString().getBytes(StandardCharsets.UTF_8));
        // A reply containing "state":1 is treated as the server accepting the survey.
        assertTrue(new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"state\":1"));
    }

    private static List<ChatInfo> chats(MessageUI ui) {
        ChatFragment chat = (ChatFragment) ui.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // Items are null until the chat first loads, and returning an empty list instead lets
        // size() checks poll safely.
        return chat.adapter.getItems() == null ? Collections.emptyList() : chat.adapter.getItems();
    }

    @Test
    public void myServicesQuestionsAndChat() throws Exception {
        long gid = AppHost.loggedIn("13900000701");
        StubServer server = AppHost.server();

        // An ordered package not yet paid offers to buy; buying orders again and opens the payment.
        order(gid);
        HomeUI services = serviceTab();
        View service = service(services);
        assertEquals(View.GONE, service.findViewById(R.id.layout_advance).getVisibility());
        click(service.findViewById(R.id.btn_buy));
        Intent buy = started(services);
        assertEquals("com.calvatro.gravidasafeuser.ui.BuyUI", buy.getComponent().getClassName());
        // The order id comes from the buy intent, because buying places a new order rather than
        // reusing the first.
        assertTrue(server.markPaid(buy.getLongExtra("ArgOrderId", 0)));

        // Paid: discuss first asks for the survey, then opens the package's questions.
        services = serviceTab();
        service = service(services);
        assertEquals(View.GONE, service.findViewById(R.id.btn_buy).getVisibility());
        assertEquals(services.getString(R.string.self_test_survey_not_complete_tip),
                answer(service.findViewById(R.id.btn_discuss), DialogInterface.BUTTON_POSITIVE));
        Intent survey = started(services);
        assertEquals("孕妇问卷", survey.getStringExtra(SimpleUI.ARG_TITLE));
        // The survey is submitted straight to the server, after which a second discuss tap skips
        // the prompt and opens the questions.
        fillSurvey(survey.getBundleExtra(SimpleUI.ARG_BUNDLE).getString("ArgURL"));
        click(service.findViewById(R.id.btn_discuss));
        SimpleUI questions = open(SimpleUI.class, started(services));
        // Questions of a package this phone has not stored: asking does nothing.
        SimpleUI.startActivity(services, "问题", SlaDetailFragment.class.getName(), SlaDetailFragment.buildArguments(SLA + 100));
        SimpleUI unknown = open(SimpleUI.class, started(services));
        // clickMenuItem returns false until the menu exists, so it is repeated until it succeeds;
        // for an unknown package the tap then starts nothing.
        AppHost.waitFor(() -> shadowOf(unknown).clickMenuItem(R.id.action_quiz));
        assertNull(AppHost.nextStarted(unknown));

        // Ask in QuizUI: an empty question is refused, a question is listed.
        AppHost.waitFor(() -> shadowOf(questions).clickMenuItem(R.id.action_quiz) && shadowOf(questions).peekNextStartedActivity() != null);
        QuizUI quiz = open(QuizUI.class, started(questions));
        // The action_settings item sends the question.
        shadowOf(quiz).clickMenuItem(R.id.action_settings);
        assertNotNull(((TextView) quiz.findViewById(R.id.et_content)).getError());
        ((TextView) quiz.findViewById(R.id.et_content)).setText("孕32周腿抽筋怎么办？");
        shadowOf(quiz).clickMenuItem(R.id.action_settings);
        AppHost.waitFor(quiz::isFinishing);
        // Row 0 holds the newest question.
        View question = row(hosted(questions), 0);
        AppHost.waitFor(() -> text(question, R.id.tv_content).equals("孕32周腿抽筋怎么办？"));

        // The chat: the question, then a text and a picture, newest first; empty text is not sent.
        click(question);
        MessageUI chat = open(MessageUI.class, started(questions));
        AppHost.waitFor(() -> chats(chat).size() == 1);
        TextView input = (TextView) chat.findViewById(R.id.et_content);
        // Whitespace-only input hides the send button, so an empty text cannot be sent.
        input.setText("   ");
        assertEquals(View.GONE, chat.findViewById(R.id.btn_send).getVisibility());
        input.setText("晚上抽得厉害");
        click(chat.findViewById(R.id.btn_send));
        AppHost.waitFor(() -> chats(chat).size() == 2);
        // Sending clears the input.
        assertEquals("", input.getText().toString());
        click(chat.findViewById(R.id.btn_plus));
        RecyclerView more = (RecyclerView) chat.findViewById(R.id.gv_more);
        AppHost.waitFor(() -> more.getVisibility() == View.VISIBLE);
        // A picture gone from the gallery by the time it is read sends nothing.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return new MatrixCursor(columns); }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String where, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
        // Row 0 of the extra panel opens the picture picker.
        click(row(more, 0));
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        AppHost.idleFor(200);
        assertEquals(2, chats(chat).size());
        click(row(more, 0));
        // The second pick uses a real JPEG file, which is uploaded and shown.
        File picture = new File(chat.getCacheDir(), "leg.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        AppHost.waitFor(() -> chats(chat).size() == 3);
        List<ChatInfo> shown = chats(chat);
        // Newest first: the picture at 0, the text at 1, the question at 2; the picture's content
        // is its uploaded URL on the server.
        assertEquals(MediaType.PICTURE, shown.get(0).getMediaType());
        assertTrue(shown.get(0).getContent().startsWith(server.baseUrl()));
        assertEquals("晚上抽得厉害", shown.get(1).getContent());
        assertEquals("孕32周腿抽筋怎么办？", shown.get(2).getContent());
        View pictureRow = row(hosted(chat), 0);
        assertEquals(View.GONE, pictureRow.findViewById(R.id.tv_content).getVisibility());
        click(pictureRow.findViewById(R.id.iv_content));
        // Tapping the picture starts a viewer with the picture's URL as the first path in
        // "keyFilePath".
        assertEquals(shown.get(0).getContent(), started(chat).getStringArrayListExtra("keyFilePath").get(0));

        // Call from the chat: confirmed, then the server's answer is shown.
        answer(row(more, 2), DialogInterface.BUTTON_POSITIVE);
        AppHost.waitFor(() -> ShadowToast.showedToast("已为您预约电话咨询，请留意医生来电"));

        // Call from the service row: confirmed, placed, and the waiting dialog closes with the answer.
        assertTrue(answer(service.findViewById(R.id.btn_call), DialogInterface.BUTTON_POSITIVE).endsWith("孕期全程管家"));
        assertEquals("已为您预约电话咨询，请留意医生来电", waited());

        // Past its end date the package offers to buy again.
        server.endSla(gid, SLA);
        services = serviceTab();
        service = service(services);
        assertEquals("已过期", text(service, R.id.tv_activity));
        assertEquals(services.getString(R.string.service_past_due_tip),
                answer(service.findViewById(R.id.btn_call), DialogInterface.BUTTON_POSITIVE));
        Intent again = started(services);
        assertEquals("com.calvatro.gravidasafeuser.ui.MavinDetailUI", again.getComponent().getClassName());
        assertEquals(SLA, again.getLongExtra("ArgSlaId", 0));
        assertTrue(again.getBooleanExtra("ArgCanBuy", false));
        // The chat is reopened with the counseling id of the earlier chat; an expired package
        // shows a notice whose tap opens the same detail screen and closes the chat.
        MessageUI.start(services, chat.getIntent().getLongExtra("ArgCounselingId", 0));
        MessageUI expired = open(MessageUI.class, started(services));
        TextView notice = (TextView) expired.findViewById(R.id.tv_pass_due);
        assertEquals("该套餐已过期，点击重新购买。", notice.getText().toString());
        click(notice);
        assertEquals(again.getComponent(), started(expired).getComponent());
        assertTrue(expired.isFinishing());
    }

    /** What the Getui client hands the app for a push: its receiver's broadcast with the payload. */
    private static void push(int type, String data) {
        // The payload wraps data as {"type":t,"data":d} with d inserted raw, so data must already
        // be JSON text, as in push(9, "\"...\""). The task and message ids come from the type, so
        // pushes of the same type share them.
        Intent intent = new Intent("com.igexin.sdk.action.YOUR_GETUI_APPID").putExtra("action", 10001)
                .putExtra("taskid", "task" + type).putExtra("messageid", "msg" + type)
                .putExtra("payload", ("{\"type\":" + type + ",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // The idle lets the receiver's work run before the test checks its effects.
        AppHost.idleFor(50);
    }

    private static String chatPush(long gid, CounselingInfo c, int type, String content) {
        // The content is placed between quotes unescaped, so it must not contain quotes or
        // backslashes.
        return "{\"type\":" + type + ",\"content\":\"" + content + "\",\"counselingId\":" + c.getId()
                + ",\"slaId\":" + c.getSlaId() + ",\"gravidaId\":" + gid + ",\"senderId\":" + c.getDoctorId() + "}";
    }

    /** Whether the app runs in the foreground, as the system reports it. */
    private static void foreground(boolean shown) {
        // The system is made to report a single running process with the app's package name, at
        // foreground or background importance.
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo();
        app.processName = RuntimeEnvironment.getApplication().getPackageName();
        app.pkgList = new String[]{app.processName};
        app.importance = shown ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(app));
    }

    /** The notification on show, or null; it is taken off the shade. */
    private static Notification notification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first notification is returned, and cancelAll clears the shade, so the next
        // call sees only notifications posted after this one.
        Notification shown = shadowOf(manager).getAllNotifications().isEmpty() ? null : shadowOf(manager).getAllNotifications().get(0);
        manager.cancelAll();
        return shown;
    }

    private static Intent opens(Notification notification) {
        // The intent saved in the notification's PendingIntent, i.e. the screen a tap would open.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** The package's questions, as the server lists them to the app. */
    private static List<CounselingInfo> counselings(long gid) {
        // Filled only on success, like order().
        return call(r -> ApiClient.newInstance().getCounselingList(gid, SLA, new ApiListCallback<CounselingInfo>() {
            @Override
            public void success(ApiState state, String msg, List<CounselingInfo> data) {
                r[0] = data;
            }
        }));
    }

    @Test
    public void pushReceipt() throws Exception {
        long gid = AppHost.loggedIn("13900000702");
        StubServer server = AppHost.server();
        server.markPaid(order(gid));
        List<String> rung = new ArrayList<>();
        // Each data source handed to the media player is recorded, so the list's size counts
        // ringtone plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            rung.add(source.toString());
            return new ShadowMediaPlayer.MediaInfo();
        });
        // A question is created directly through the API; the server answers with a success
        // message.
        String asked = call(r -> ApiClient.newInstance().replyChatWithoutId(gid, SLA, 1, MediaType.TEXT, "胎动少了正常吗？", new ApiCallback() {
            @Override
            public void success(ApiState state, String msg) {
                r[0] = msg;
            }
        }));
        assertEquals("提问成功", asked);
        CounselingInfo question = counselings(gid).get(0);
        HomeUI services = serviceTab();
        View service = service(services);
        // With nothing unread, the service row's counter and the tab badge are both hidden.
        assertEquals(View.GONE, service.findViewById(R.id.tv_notify).getVisibility());
        BadgeView badge = badge(services.findViewById(android.R.id.tabhost));
        assertEquals(View.GONE, badge.getVisibility());

        // In the background: the doctor's reply is saved, counted on the service row and the home,
        // and announced by a notification that opens the home screen.
        foreground(false);
        // The server gets the doctor's message first, so the chat's reload finds it; the push only
        // announces it.
        server.doctorSay(question.getId(), "TEXT", "胎动减少请及时就医");
        push(1, chatPush(gid, question, GetuiChat.Type.CHAT, "胎动减少请及时就医"));
        // The push is saved to the local database as one GetuiChat record.
        assertEquals(1, LiteOrmDatabase.getInstance().queryCount(QueryBuilder.create(GetuiChat.class)));
        AppHost.waitFor(() -> service.findViewById(R.id.tv_notify).getVisibility() == View.VISIBLE);
        // The row's counter shows the unread count followed by the common_item string.
        assertEquals("1" + services.getString(R.string.common_item), text(service, R.id.tv_notify));
        AppHost.waitFor(() -> "1".equals(badge.getText().toString()));
        Notification reply = notification();
        assertEquals("胎动减少请及时就医", shadowOf(reply).getContentText());
        assertEquals(HomeUI.class.getName(), opens(reply).getComponent().getClassName());

        // In the foreground, with the chat open: a ringtone, no notification; the doctor's link shows
        // on the left, the user's question on the right, and opens its page.
        foreground(true);
        // Opening the chat marks the reply as read, which hides both the row counter and the
        // badge.
        MessageUI.start(services, question.getId());
        MessageUI chat = open(MessageUI.class, started(services));
        AppHost.waitFor(() -> chats(chat).size() == 2);
        AppHost.waitFor(() -> service.findViewById(R.id.tv_notify).getVisibility() == View.GONE && badge.getVisibility() == View.GONE);
        // A link message's content is JSON with a title and a URL; the push itself carries only a
        // placeholder text.
        String link = "{\"title\":\"孕晚期胎动\",\"url\":\"" + server.baseUrl() + "/gs/page/article.html?id=1\"}";
        server.doctorSay(question.getId(), "URL", link);
        push(1, chatPush(gid, question, GetuiChat.Type.CHAT, "[链接]"));
        AppHost.waitFor(() -> chats(chat).size() == 3);
        // In the foreground with the chat open, the push rings once and posts no notification.
        assertNull(notification());
        assertEquals(1, rung.size());
        RecyclerView messages = (RecyclerView) hosted(chat).getView().findViewById(R.id.recyclerView);
        // View type 0 is a doctor's message and type 1 is the user's; the newest link is at row 0
        // and the question is at row 2.
        assertEquals(0, messages.getAdapter().getItemViewType(0));
        assertEquals(1, messages.getAdapter().getItemViewType(2));
        View linkRow = row(messages, 0);
        assertEquals("孕晚期胎动", text(linkRow, R.id.tv_content));
        // A link row shows its title as text, hides the image, and opens a web screen when tapped.
        assertEquals(View.GONE, linkRow.findViewById(R.id.iv_content).getVisibility());
        click(linkRow.findViewById(R.id.tv_content));
        assertEquals(GSWebFragment.class.getName(), started(chat).getStringExtra(SimpleUI.ARG_NAME));

        // The doctor closes the question: "not resolved" and "resolved" each reach the server.
        push(1, chatPush(gid, question, GetuiChat.Type.CLOSE, "问题已解答"));
        // Answering not resolved keeps the chat open and shows a toast; a second close push
        // answered resolved finishes the chat and marks the question expired on the server.
        answerPrompt(DialogInterface.BUTTON_NEGATIVE);
        AppHost.waitFor(() -> ShadowToast.showedToast("已通知医生继续为您解答"));
        push(1, chatPush(gid, question, GetuiChat.Type.CLOSE, "问题已解答"));
        answerPrompt(DialogInterface.BUTTON_POSITIVE);
        AppHost.waitFor(chat::isFinishing);
        assertTrue(counselings(gid).get(0).isExpire());

        // A close the server refuses, for a question it no longer has, leaves the chat open and
        // tells no list that the question is gone.
        List<Integer> sent = new ArrayList<>();
        // The handler records every message dispatched under 10601, so an empty list shows that
        // nothing was sent there.
        Handler lists = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                sent.add(msg.what);
            }
        };
        MessageDispatcher.register(10601, lists);
        // A local copy saved under an id the server does not have, and set not expired, gives a
        // chat whose close the server refuses.
        CounselingInfo gone = LiteOrmDatabase.getInstance().queryById(question.getId(), CounselingInfo.class);
        gone.setId(question.getId() + 100);
        gone.setExpire(false);
        LiteOrmDatabase.getInstance().save(gone);
        MessageUI.start(services, gone.getId());
        MessageUI refused = open(MessageUI.class, started(services));
        push(1, chatPush(gid, gone, GetuiChat.Type.CLOSE, "问题已解答"));
        answerPrompt(DialogInterface.BUTTON_POSITIVE);
        AppHost.waitFor(() -> ShadowToast.showedToast("咨询不存在"));
        // After the refusal the chat stays open and no message is dispatched.
        assertTrue(!refused.isFinishing() && sent.isEmpty());

        // A link for the message list is stored; a web link and any other push are notifications.
        push(5, "{\"title\":\"孕妇学校\",\"content\":\"本周六开课\",\"url\":\"" + server.baseUrl() + "/gs/page/notice.html?id=1\"}");
        assertEquals("孕妇学校", LiteOrmDatabase.getInstance().query(QueryBuilder.create(GetuiLink.class)).get(0).getTitle());
        assertNull(notification());
        foreground(false);
        // In the background, a type 4 push becomes a notification that opens a web screen titled
        // with the push's content.
        push(4, "{\"title\":\"活动\",\"content\":\"孕期营养讲座\",\"url\":\"" + server.baseUrl() + "/gs/page/notice.html?id=1\"}");
        Intent web = opens(notification());
        assertEquals(GSWebFragment.class.getName(), web.getStringExtra(SimpleUI.ARG_NAME));
        assertEquals("孕期营养讲座", web.getStringExtra(SimpleUI.ARG_TITLE));
        // Data given as a plain JSON string becomes the text of a notification that opens the home
        // screen.
        push(9, "\"系统维护通知\"");
        Notification plain = notification();
        assertEquals("系统维护通知", shadowOf(plain).getContentText());
        assertEquals(HomeUI.class.getName(), opens(plain).getComponent().getClassName());
    }

    /** Answers the "resolved?" prompt of the chat. */
    private static void answerPrompt(int button) {
        // The wait asks for a showing AlertDialog, because the prompt appears only after the close
        // push has been handled.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }
}
