/*
 * Drives the app's Me tab, the screens it opens and the settings screen through Robolectric,
 * checking both what the screens show and what the server keeps afterwards. Each test logs in a
 * fresh phone number with AppHost, builds HomeUI, taps the Me tab, and follows each screen the app
 * asks to start by reading that intent with AppHost.nextStarted and building the activity with
 * open. Data the screens need, such as notes, orders and favourites, is created first through
 * ApiClient, using answer, ask or tell to wait for each reply. The static helpers find views by
 * id, text or type, and they poll lists until rows appear, because results arrive asynchronously.
 * GravidaManager is a shared singleton, so the @Before method logs out any user left from an
 * earlier test.
 */
package com.calvatro.gravidasafeuser;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatro.gravidasafeuser.common.enums.EstimateType;
import com.calvatro.gravidasafeuser.common.enums.MediaType;
import com.calvatro.gravidasafeuser.common.enums.OrderType;
import com.calvatro.gravidasafeuser.common.helper.MoneyHelper;
import com.calvatro.gravidasafeuser.common.model.CollectInfo;
import com.calvatro.gravidasafeuser.common.model.GravidaInfo;
import com.calvatro.gravidasafeuser.common.model.OrderInfo;
import com.calvatro.gravidasafeuser.common.network.ApiDataCallback;
import com.calvatro.gravidasafeuser.common.network.ApiCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;
import com.calvatro.gravidasafeuser.common.ui.SimpleTabLayoutUI;
import com.calvatro.gravidasafeuser.common.ui.SimpleUI;
import com.calvatro.gravidasafeuser.fragment.MeFragment;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;
import com.calvatro.gravidasafeuser.main.SplashUI;
import com.calvatro.gravidasafeuser.ui.DatumUI;
import com.calvatro.gravidasafeuser.ui.EditProfileUI;
import com.calvatro.gravidasafeuser.ui.EstimateUI;
import com.calvatro.gravidasafeuser.ui.FeedbackUI;
import com.calvatro.gravidasafeuser.ui.HomeUI;
import com.calvatro.gravidasafeuser.ui.IntroUI;
import com.calvatro.gravidasafeuser.ui.LoginUI;
import com.calvatro.gravidasafeuser.ui.MyQRCode;
import com.calvatro.gravidasafeuser.ui.SettingUI;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.galtevik.lib.core.scan.QrDecoder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veltenor.lykit.db.ImageCacheDirs;
import com.veltenor.lykit.util.Md5Utils;
import com.veltenor.lykit.util.TimeAgoFormatter;

import org.junit.Before;
import com.calvatro.gravidasafeuser.common.model.SearchInfo;
import com.veltenor.lykit.db.LiteOrmDatabase;
import com.litesuits.orm.db.assit.QueryBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.Permission;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
/** J22-J25 and J6: the Me tab, the pages it opens, and settings, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    /** The app's state outlives a test here, so each test begins logged out, as a new user would. */
    @Before
    public void loggedOut() {
        // Logs out only when a user is logged in, so a test that ended logged out causes no extra
        // logout call.
        if (GravidaManager.getInstance().isLoggedIn()) {
            GravidaManager.getInstance().logout();
        }
    }

    /**
     * Checks that the intent names the expected activity before building it, so a wrong navigation
     * fails here with both class names shown. setup() takes the activity through create, start and
     * resume, so its views are ready on return; an intent with no component throws here.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View root(Activity ui) {
        return ui.getWindow().getDecorView();
    }

    /**
     * After the click, the test idles for 10 time units so that work the click posted has run
     * before the next check.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        AppHost.idleFor(10);
    }

    /**
     * The menu item is clicked through Robolectric's shadow, which dispatches it as a selection of
     * the options item with that id.
     */
    private static void menu(Activity ui, int id) {
        Shadows.shadowOf(ui).clickMenuItem(id);
        AppHost.idleFor(10);
    }

    /**
     * Throws if the id is missing or the view is not a TextView, which makes a layout change fail
     * loudly.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth first, with a parent before its children, and returns the first view whose
     * whole text equals the string. It returns null when nothing matches, and also when the
     * starting view is null.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = withText(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        return null;
    }

    /** The views of a type under a view, in view order. */
    private static <V> List<V> all(View v, Class<V> type, List<V> out) {
        // A matching view's children are not searched, so a view of the type nested inside another
        // of the same type is never collected.
        if (type.isInstance(v)) out.add(type.cast(v));
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), type, out);
        return out;
    }

    private static RecyclerView list(Activity ui, int index) {
        // Counts only the outermost RecyclerViews in view order, so index 0 is the first list in
        // the layout, for example the first tab's page. An index past the last list throws.
        return all(root(ui), RecyclerView.class, new ArrayList<>()).get(index);
    }

    /** The texts of one view of each row a list shows, once it shows the expected one. */
    private static List<String> column(RecyclerView list, int id, String expected) {
        // Polls until the expected text appears among the rows' views with this id; when expected
        // is null, the first poll ends the wait.
        List<String> texts = new ArrayList<>();
        AppHost.waitFor(() -> {
            // Cleared on every poll, so the returned list holds only the last poll's texts.
            // RecyclerView children are only the rows laid out at that moment, and rows without a
            // TextView under this id are skipped.
            texts.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                View t = list.getChildAt(i).findViewById(id);
                if (t instanceof TextView) texts.add(((TextView) t).getText().toString());
            }
            return expected == null || texts.contains(expected);
        });
        return texts;
    }

    private static View row(RecyclerView list, int id, String text) {
        // Waits first, so the loop below starts only once some row's view with this id shows the
        // text; withText then searches each whole row.
        column(list, id, text);
        for (int i = 0; ; i++)
            if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
    }

    /** Runs one of the app's calls to the server and waits for the answer: its state and data. */
    private static <T> Object[] answer(Consumer<ApiDataCallback<T>> call) {
        // An array, so the anonymous callback can write the results that the lambda and the caller
        // read.
        Object[] answer = new Object[2];
        call.accept(new ApiDataCallback<T>() {
            @Override
            public void success(ApiState state, String msg, T data) {
                // The data is stored before the state, because the wait below ends as soon as the
                // state is set; this order means the data is already in place when the wait
                // returns.
                answer[1] = data;
                answer[0] = state;
            }
        });
        AppHost.waitFor(() -> answer[0] != null);
        return answer;
    }

    @SuppressWarnings("unchecked")
    private static <T> T ask(Consumer<ApiDataCallback<T>> call) {
        // Fails the test unless the reply was SUCCESS; the cast is unchecked, so a reply of
        // another type fails only where the caller uses it.
        Object[] answer = answer(call);
        assertEquals(ApiState.SUCCESS, answer[0]);
        return (T) answer[1];
    }

    private static ApiState tell(Consumer<ApiCallback> call) {
        // Wraps the data-less ApiCallback so it forwards to answer's callback with null data, and
        // so reuses the same wait for the state.
        return (ApiState) answer(cb -> call.accept(new ApiCallback() {
            @Override
            public void success(ApiState state, String msg) {
                cb.success(state, msg, null);
            }
        }))[0];
    }

    /** The address of the picture a SimpleDraweeView was last asked to show. */
    private static String shownUri(View view) throws Exception {
        // Reads the controller's private data-source supplier by field name, then reads the image
        // request that the supplier holds. It therefore depends on the image library's internal
        // field names, and throws if either field is absent.
        Object supplier = field(((SimpleDraweeView) view).getController(), PipelineDraweeController.class, "mDataSourceSupplier");
        return ((ImageRequest) field(supplier, supplier.getClass(), "val$imageRequest")).getSourceUri().toString();
    }

    private static Object field(Object o, Class<?> type, String name) throws Exception {
        // getDeclaredField looks only at the exact class passed, not at its superclasses, which is
        // why callers name the declaring class, such as PipelineDraweeController, rather than the
        // object's runtime class.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Opens the home screen of the user logged in and taps its Me tab. */
    private static HomeUI home() {
        // Built without an intent, so HomeUI starts as a launch would; the tab is found by its
        // label under the tab host, not by an id.
        HomeUI home = Robolectric.buildActivity(HomeUI.class).setup().get();
        withText(home.findViewById(android.R.id.tabhost), "我的").performClick();
        AppHost.idleFor(10);
        // Drains every intent that was started, so later nextStarted calls see only screens that
        // the test's own actions open.
        while (AppHost.nextStarted(home) != null) {
            // the first-run due-date prompt and the like
        }
        return home;
    }

    private static View meTab(HomeUI home) {
        // The fragment is looked up by its class name as tag; this throws if the Me tab's fragment
        // was never added.
        return home.getSupportFragmentManager().findFragmentByTag(MeFragment.class.getName()).getView();
    }

    @Test
    public void j22ProfileCardEditDueDateAndAvatar() throws Exception {
        String phone = "13900000221";
        AppHost.loggedIn(phone);
        HomeUI home = home();
        View me = meTab(home);
        // The default name ends with the last four digits of the phone number logged in above.
        assertEquals("准妈妈0221", text(me, R.id.tv_name));
        click(me, R.id.btn_my_stage);
        Intent stage = AppHost.nextStarted(home);
        assertEquals(DatumUI.class.getName(), stage.getComponent().getClassName());
        // The due-date screen opened from the stage button is asked to show a back control.
        assertTrue(stage.getBooleanExtra("ArgNeedBack", false));

        // An empty name is refused before any request.
        click(me, R.id.area_profile);
        EditProfileUI edit = open(EditProfileUI.class, AppHost.nextStarted(home));
        assertEquals("准妈妈0221", text(root(edit), R.id.et_name));
        TextView name = (TextView) edit.findViewById(R.id.et_name);
        // A name of only spaces must be refused just as an empty one is, so the form has to check
        // the trimmed text.
        name.setText("  ");
        menu(edit, R.id.action_save);
        assertNotNull(name.getError());
        assertFalse(edit.isFinishing());

        // The due date is set in DatumUI over the form, which stays and shows it.
        click(root(edit), R.id.area_datum);
        DatumUI datum = open(DatumUI.class, AppHost.nextStarted(edit));
        Calendar due = Calendar.getInstance();
        // Puts the due date 100 days from today, so it lies in the future whatever day the test
        // runs.
        due.add(Calendar.DAY_OF_YEAR, 100);
        ((DatePicker) datum.findViewById(R.id.datePicker)).updateDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
        click(root(datum), R.id.btn_save);
        AppHost.waitFor(datum::isFinishing);
        assertFalse(edit.isFinishing());
        // Locale.ROOT keeps the digits and separators fixed, so the expected text does not depend
        // on the machine's locale.
        String dueText = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(due.getTime());
        assertEquals("预产期", text(root(edit), R.id.tv_datum_title));
        assertEquals(dueText, text(root(edit), R.id.tv_datum_value));

        // Name, birthday from the picker and address are saved; the form closes, the card follows.
        click(root(edit), R.id.area_birthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May and the field must show 1990-05-12.
        picker.updateDate(1990, 4, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idleFor(10);
        assertEquals("1990-05-12", text(root(edit), R.id.tv_birthday));
        name.setText("小安");
        ((TextView) edit.findViewById(R.id.et_address)).setText("北京市海淀区");
        menu(edit, R.id.action_save);
        AppHost.waitFor(edit::isFinishing);
        assertEquals("小安", text(me, R.id.tv_name));

        // Avatar: pick from the gallery, crop, and it is uploaded and shown.
        click(me, R.id.iv_avatar);
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is the dialog's second item, the one expected to start the gallery pick
        // asserted below.
        pick.getListView().performItemClick(null, 1, 1);
        ShadowActivity shadow = Shadows.shadowOf(home);
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File photo = new File(home.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 400 by 400 JPEG, so the crop and upload steps have image bytes to work
            // on.
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // What the crop screen does: it writes the cropped picture where it was asked to.
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Files.copy without a replace option fails if the crop target already exists, so this
        // also shows that the app asked for a new output file.
        java.nio.file.Files.copy(photo.toPath(), new File(cropped.getPath()).toPath());
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, null);
        // Waits on the head image turning non-empty, which happens only after the upload reply has
        // been stored.
        AppHost.waitFor(() -> !GravidaManager.getInstance().getGravidaInfo().getHeadImg().isEmpty());
        String url = GravidaManager.getInstance().getGravidaInfo().getHeadImg();
        assertTrue(url.startsWith(AppHost.server().baseUrl() + "/gs/files/"));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        // The avatar view must request exactly the uploaded URL, checked through the controller's
        // image request rather than through pixels.
        assertEquals(url, shownUri(me.findViewById(R.id.iv_avatar)));

        // The server keeps what was saved: a new login brings it back.
        GravidaInfo before = GravidaManager.getInstance().getGravidaInfo();
        // The password goes as the upper-cased MD5 hex of the plain text, which must match what
        // the account was created with.
        GravidaManager.getInstance().login(phone, Md5Utils.md5("secret1").toUpperCase());
        AppHost.waitFor(() -> GravidaManager.getInstance().getGravidaInfo() != before);
        GravidaInfo saved = GravidaManager.getInstance().getGravidaInfo();
        assertEquals("小安", saved.getName());
        assertEquals("1990-05-12", saved.getBirthday());
        assertEquals("北京市海淀区", saved.getAddress());
        assertEquals(dueText, saved.getDueDate());
        assertEquals(url, saved.getHeadImg());
    }

    @Test
    public void j23MyPostsRepliesFavouritesAndNotices() {
        String phone = "13900000231";
        long me = AppHost.loggedIn(phone);
        ApiClient api = ApiClient.newInstance();
        assertEquals(ApiState.SUCCESS, tell(cb -> api.addNote(me, "我的第一帖", "大家好", null, null, cb)));
        assertEquals(ApiState.SUCCESS, tell(cb -> api.addNoteReply(me, "我也是", 2, null, cb)));
        // Two favourites are created here: the notes tab below lists one note and the articles tab
        // lists one article.
        ask((ApiDataCallback<CollectInfo> cb) -> api.addCollect(me, 1, "1", cb));
        ask((ApiDataCallback<CollectInfo> cb) -> api.addCollect(me, 3, "2", cb));
        HomeUI home = home();
        View tab = meTab(home);

        // My posts: what I posted, and what I replied to; a row opens the note.
        click(tab, R.id.area_my_post);
        SimpleTabLayoutUI posts = open(SimpleTabLayoutUI.class, AppHost.nextStarted(home));
        // Tab 0 lists the user's own posts and tab 1 the notes the user replied to, which is why
        // the reply made above surfaces there under that note's title.
        assertEquals(List.of("我的第一帖"), column(list(posts, 0), R.id.tv_title, "我的第一帖"));
        assertEquals(List.of("孕吐太厉害怎么办"), column(list(posts, 1), R.id.tv_title, "孕吐太厉害怎么办"));
        row(list(posts, 0), R.id.tv_title, "我的第一帖").performClick();
        // The tapped row opens the note with its title passed as the screen title.
        assertEquals("我的第一帖", AppHost.nextStarted(posts).getStringExtra(SimpleUI.ARG_TITLE));

        // Favourites: notes and articles; a long press cancels one, and its list reloads.
        click(tab, R.id.area_my_favor);
        SimpleTabLayoutUI favors = open(SimpleTabLayoutUI.class, AppHost.nextStarted(home));
        assertEquals(List.of("如何数胎动"), column(list(favors, 1), R.id.tv_title, "如何数胎动"));
        row(list(favors, 0), R.id.tv_title, "孕12周建档经历分享").performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A null expected makes each poll return at once, so waitFor repeats until the notes tab
        // shows no rows.
        AppHost.waitFor(() -> column(list(favors, 0), R.id.tv_title, null).isEmpty());
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertTrue(withText(root(favors), "你还没有收藏过帖子").isShown());
        assertEquals(List.of("如何数胎动"), column(list(favors, 1), R.id.tv_title, "如何数胎动"));

        // Notices: the server's and my own, newest first with their age; a row opens its detail.
        click(tab, R.id.area_my_msg);
        SimpleUI notices = open(SimpleUI.class, AppHost.nextStarted(home));
        RecyclerView rows = list(notices, 0);
        // The expected order is newest first, which column reports in the rows' view order.
        assertEquals(List.of("欢迎加入孕安：", "孕妇学校开课啦：", "平台服务升级通知："), column(rows, R.id.tv_title, "平台服务升级通知："));
        // The newest notice is younger than a minute, and the next one is older, so it ends with
        // the suffix the age rule adds.
        assertEquals("刚刚", column(rows, R.id.tv_date, null).get(0));
        assertTrue(column(rows, R.id.tv_date, null).get(1).endsWith("前"));
        row(rows, R.id.tv_title, "欢迎加入孕安：").performClick();
        // The welcome notice's dialog hides its detail link, while the service notice's dialog
        // shows one that opens a web page.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.tv_detail).isShown());
        row(rows, R.id.tv_title, "平台服务升级通知：").performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_detail);
        Intent detail = AppHost.nextStarted(notices);
        assertEquals("消息详情", detail.getStringExtra(SimpleUI.ARG_TITLE));
        // The page address travels inside the bundle, so the check reads the bundle's text rather
        // than a single key.
        assertTrue(detail.getBundleExtra(SimpleUI.ARG_BUNDLE).toString().contains("/gs/page/notice.html?id=1"));
    }

    @Test
    public void j23ConsumptionRecordsRatingAndServiceRecords() {
        String phone = "13900000232";
        long me = AppHost.loggedIn(phone);
        ApiClient api = ApiClient.newInstance();
        // Two orders are placed; only the SLA one is marked paid, so the list must show a rating
        // button on it alone.
        OrderInfo sla = ask((ApiDataCallback<OrderInfo> cb) -> api.submitOrder(me, 3, OrderType.SLA, cb));
        ask((ApiDataCallback<OrderInfo> cb) -> api.submitOrder(me, 1, OrderType.STORE, cb));
        assertTrue(AppHost.server().markPaid(sla.getId()));
        // A question and then a call, which the service records list later shows newest first.
        assertEquals(ApiState.SUCCESS, tell(cb -> api.replyChatWithoutId(me, 3, 2, MediaType.TEXT, "孕期饮食怎么安排？", cb)));
        assertEquals(ApiState.SUCCESS, tell(cb -> api.startCall(me, 3, cb)));
        HomeUI home = home();
        View tab = meTab(home);

        // Consumption records: an unpaid order cannot be rated, a paid one can.
        click(tab, R.id.area_consume);
        SimpleUI orders = open(SimpleUI.class, AppHost.nextStarted(home));
        RecyclerView rows = list(orders, 0);
        // The STORE order, submitted after the SLA one, is listed first.
        assertEquals(List.of("早孕产检套餐", "营养咨询月卡"), column(rows, R.id.tv_title, "营养咨询月卡"));
        assertFalse(row(rows, R.id.tv_title, "早孕产检套餐").findViewById(R.id.btn_evaluate).isShown());
        View paid = row(rows, R.id.tv_title, "营养咨询月卡");
        // The expected text comes from the same MoneyHelper rule, which timeAgoAndMoneyRules
        // checks directly: 100 gives 1.0元 and 1250 gives 12.5元.
        assertEquals(MoneyHelper.parseMoney(orders, 29900), text(paid, R.id.tv_money));
        assertEquals("去评价", text(paid, R.id.btn_evaluate));
        click(paid, R.id.btn_evaluate);
        Intent rate = AppHost.nextStarted(orders);
        // The rating screen receives the paid order's id, compared with the id the server returned
        // when the order was submitted.
        assertEquals(sla.getId(), rate.getLongExtra("ArgOrderId", 0));
        EstimateUI estimate = open(EstimateUI.class, rate);
        View form = root(estimate);

        // A rating without a star, or without words, is refused.
        menu(estimate, R.id.action_settings);
        // Saving with no star chosen shows a toast and keeps the screen open.
        assertEquals("请选择评价星级", ShadowToast.getTextOfLatestToast());
        click(form, R.id.rb_star4);
        assertEquals("满意", text(form, R.id.tv_tip));
        // Tapping star 4 checks stars 1 to 4 and leaves star 5 unchecked.
        for (int id : new int[]{R.id.rb_star1, R.id.rb_star2, R.id.rb_star3, R.id.rb_star4, R.id.rb_star5})
            assertEquals(id != R.id.rb_star5, ((CheckBox) form.findViewById(id)).isChecked());
        menu(estimate, R.id.action_settings);
        assertNotNull(((TextView) form.findViewById(R.id.et_content)).getError());
        assertFalse(estimate.isFinishing());

        // A rating is stored once; the list reloads and shows the order rated.
        ((TextView) form.findViewById(R.id.et_content)).setText("很专业");
        // The counter counts characters, and the three-character reply gives 3.
        assertEquals("已输入3字", text(form, R.id.tv_char));
        menu(estimate, R.id.action_settings);
        AppHost.waitFor(estimate::isFinishing);
        // The list reloads on its own after the screen closes; the wait ends once the row's button
        // shows the rated label.
        AppHost.waitFor(() -> "已评价".equals(text(row(rows, R.id.tv_title, "营养咨询月卡"), R.id.btn_evaluate)));
        View rated = row(rows, R.id.tv_title, "营养咨询月卡").findViewById(R.id.btn_evaluate);
        assertFalse(rated.isEnabled());
        rated.performClick();
        AppHost.idleFor(10);
        // The disabled button must start nothing, and the server also refuses a second rating of
        // the same order with FAILED.
        assertEquals(null, AppHost.nextStarted(orders));
        assertEquals(ApiState.FAILED, tell(cb -> api.appraiseOrder(me, sla.getId(), EstimateType.FIVE, "再评一次", cb)));

        // Service records: the question and the call.
        click(tab, R.id.area_service);
        SimpleUI records = open(SimpleUI.class, AppHost.nextStarted(home));
        RecyclerView list = list(records, 0);
        // Both records belong to the same package, and the call, made after the question, is
        // listed first.
        assertEquals(List.of("营养咨询月卡", "营养咨询月卡"), column(list, R.id.tv_title, "营养咨询月卡"));
        assertEquals(List.of("电话咨询", "图文咨询"), column(list, R.id.tv_content, "图文咨询"));
    }

    @Test
    public void j24SettingsAndJ6Logout() throws Exception {
        AppHost.loggedIn("13900000241");
        HomeUI home = home();
        menu(home, R.id.action_setting);
        SettingUI settings = open(SettingUI.class, AppHost.nextStarted(home));
        View page = root(settings);
        click(page, R.id.area_intro);
        assertEquals(IntroUI.class.getName(), AppHost.nextStarted(settings).getComponent().getClassName());

        // Help, terms and about are pages the server serves.
        int[] areas = {R.id.area_help, R.id.area_term_of_service, R.id.area_about_us};
        // Each entry pairs the expected screen title with the page name in the server path, in the
        // same order as areas.
        String[][] pages = {{"帮助", "help"}, {"服务条款", "protocol"}, {"关于我们", "about"}};
        for (int i = 0; i < areas.length; i++) {
            click(page, areas[i]);
            SimpleUI web = open(SimpleUI.class, AppHost.nextStarted(settings));
            assertEquals(pages[i][0], web.getIntent().getStringExtra(SimpleUI.ARG_TITLE));
            WebView view = all(root(web), WebView.class, new ArrayList<>()).get(0);
            String url = Shadows.shadowOf(view).getLastLoadedUrl();
            assertEquals(AppHost.server().baseUrl() + "/gs/page/" + pages[i][1] + ".html", url);
            // A web link opens in the page; a link of another kind does not, web address inside or not.
            WebViewClient links = Shadows.shadowOf(view).getWebViewClient();
            // Both calls go through the page's own WebViewClient; the last loaded URL proves the
            // fragment link loaded in the page and that the mailto link did not, although its
            // query holds a web address.
            links.shouldOverrideUrlLoading(view, url + "#top");
            links.shouldOverrideUrlLoading(view, "mailto:help@example.com?body=http://example.com/faq");
            assertEquals(url + "#top", Shadows.shadowOf(view).getLastLoadedUrl());
            // Fetches the same page directly, so the check also covers that the server really
            // serves it.
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(200, http.getResponseCode());
            assertTrue(new String(http.getInputStream().readAllBytes(), UTF_8).contains("<title>"));
        }

        // Feedback: an empty one is refused; one with text is sent and the screen closes.
        click(page, R.id.area_feedback);
        FeedbackUI feedback = open(FeedbackUI.class, AppHost.nextStarted(settings));
        TextView content = (TextView) feedback.findViewById(R.id.et_content);
        menu(feedback, R.id.action_commit);
        assertNotNull(content.getError());
        content.setText("希望增加夜间模式");
        // The counter shows 8 for this feedback text, one per character.
        assertEquals("已输入8字", text(root(feedback), R.id.tv_char));
        menu(feedback, R.id.action_commit);
        AppHost.waitFor(feedback::isFinishing);

        // Clear cache empties the local data and the image cache and says so; other files stay.
        File cached = new File(ImageCacheDirs.getInstance().getFilesDir(), "image/cached.jpg");
        File kept = new File(ImageCacheDirs.getInstance().getFilesDir(), "notes.txt");
        // createNewFile returns false for a file that already exists, so this requires both files
        // to be new and the image subdirectory to exist.
        assertTrue(cached.createNewFile() && kept.createNewFile());
        SearchInfo word = new SearchInfo();
        word.setWord("胎动");
        LiteOrmDatabase.getInstance().save(word);
        // The database must hold exactly the one search word saved here, so that the count of zero
        // afterwards shows the clear removed it.
        assertEquals(1, LiteOrmDatabase.getInstance().queryCount(QueryBuilder.create(SearchInfo.class)));
        click(page, R.id.area_smash_cache);
        ProgressDialog waiting = (ProgressDialog) ShadowDialog.getLatestDialog();
        AppHost.waitFor(() -> !waiting.isShowing());
        // The same progress dialog is reused to report success, and it stops showing once the
        // clear is done.
        assertEquals("缓存清除成功！", Shadows.shadowOf(waiting).getMessage().toString());
        assertFalse(cached.exists());
        assertTrue(kept.exists());
        assertEquals(0, LiteOrmDatabase.getInstance().queryCount(QueryBuilder.create(SearchInfo.class)));

        // J6: logout leads to the login screen, where back leaves the app.
        click(page, R.id.btn_logout);
        assertTrue(settings.isFinishing());
        assertTrue(home.isFinishing());
        assertFalse(GravidaManager.getInstance().isLoggedIn());
        LoginUI login = open(LoginUI.class, AppHost.nextStarted(settings));
        SecurityManager system = System.getSecurityManager();
        // The replacement manager allows every permission, so it can be installed and removed
        // again, but it turns System.exit into an exception that carries the exit status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Reached only if back returned without trying to exit.
            fail("back did not leave the app");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally, so later tests never run with exits blocked.
            System.setSecurityManager(system);
        }

        // The next start asks for login.
        AppHost.newProcess();
        // Drains the intents the earlier screens started, so the check below sees only what the
        // splash screen asks for.
        while (AppHost.nextStarted(login) != null) {
            // what the screens before asked for
        }
        SplashUI splash = Robolectric.buildActivity(SplashUI.class).setup().get();
        // Idles 1600 time units, long enough for the splash screen's delayed navigation to run.
        AppHost.idleFor(1600);
        assertEquals(LoginUI.class.getName(), AppHost.nextStarted(splash).getComponent().getClassName());
        assertFalse(GravidaManager.getInstance().isLoggedIn());
    }

    @Test
    public void j25MyQrCode() throws Exception {
        AppHost.loggedIn("13900000251");
        HomeUI home = home();
        String avatar = AppHost.server().baseUrl() + "/gs/files/f8bbd0.png";
        // Sets a known avatar URL and waits for it to be stored before the QR screen opens, so
        // that screen shows this URL.
        GravidaManager.getInstance().updateHeadImg(avatar);
        AppHost.waitFor(() -> avatar.equals(GravidaManager.getInstance().getGravidaInfo().getHeadImg()));
        menu(home, R.id.action_qrcode);
        MyQRCode qr = open(MyQRCode.class, AppHost.nextStarted(home));
        assertEquals(avatar, shownUri(qr.findViewById(R.id.iv_avatar)));
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        // Decodes the rendered QR bitmap, whose text is Base64 of a JSON object.
        String text = new QrDecoder.DecoderBuilder().build().decodeBitmap(code);
        JsonObject json = JsonParser.parseString(new String(Base64.decode(text, Base64.DEFAULT), UTF_8)).getAsJsonObject();
        assertEquals(GravidaManager.getInstance().getGravidaId(), json.get("gravidaId").getAsLong());
        // The timestamp must lie within 60 seconds of now, so a code that is stale or has no time
        // fails.
        assertTrue(Math.abs(System.currentTimeMillis() - json.get("timestamp").getAsLong()) < 60000);
    }

    /** The rules the lists show their dates and amounts by. */
    @Test
    public void timeAgoAndMoneyRules() {
        Context c = RuntimeEnvironment.getApplication();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long now = System.currentTimeMillis();
        // Ages in seconds, each a few seconds past a boundary, so that run time and the
        // milliseconds the format drops cannot change the bucket. For example, 3590 s is 59.8
        // minutes and shows as 59分钟前, 7205 s shows 2小时前, 2505605 s is 29 days, 2592005 s is 30
        // days and shows 1个月前, and 31536005 s is 365 days and shows 1年前.
        String[][] cases = {{"30", "刚刚"}, {"61", "1分钟前"}, {"3590", "59分钟前"}, {"7205", "2小时前"},
                {"2505605", "29天前"}, {"2592005", "1个月前"}, {"31536005", "1年前"}};
        for (String[] x : cases) {
            String time = f.format(new Date(now - Long.parseLong(x[0]) * 1000));
            assertEquals(x[0], x[1], TimeAgoFormatter.formatTimeAgo(c, time, "yyyy-MM-dd HH:mm:ss"));
        }
        // A time one hour ahead is returned unchanged, and so is text that does not parse with the
        // pattern.
        String later = f.format(new Date(now + 3600000));
        assertEquals(later, TimeAgoFormatter.formatTimeAgo(c, later, "yyyy-MM-dd HH:mm:ss"));
        assertEquals("昨天", TimeAgoFormatter.formatTimeAgo(c, "昨天", "yyyy-MM-dd HH:mm:ss"));
        // Amounts are in hundredths and are divided by 100, keeping at least one decimal: 1250
        // gives 12.5元 and 100 gives 1.0元.
        assertEquals("12.5元", MoneyHelper.parseMoney(c, 1250));
        assertEquals("1.0元", MoneyHelper.parseMoney(c, 100));
    }
}
