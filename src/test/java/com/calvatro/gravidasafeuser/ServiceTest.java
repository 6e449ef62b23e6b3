/*
 * Runs the service-tab journeys end to end under Robolectric. Each test logs in its own phone
 * number through AppHost, opens HomeUI on the 服务 tab, then follows the screens the app starts by
 * building each activity from the intent AppHost reports. Lists, popups and toasts fill in after
 * asynchronous work, so checks poll through AppHost.waitFor. The rows helper lays the RecyclerView
 * out by hand so its children exist to be read. Native graphics lets Bitmap encode real pixels,
 * which the JpegOfYuv shadow needs for camera frames.
 */
package com.calvatro.gravidasafeuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calvatro.gravidasafeuser.fragment.CategoryListFragment;
import com.calvatro.gravidasafeuser.fragment.StoreListFragment;
import com.calvatro.gravidasafeuser.common.ui.QRCodeUI;
import com.calvatro.gravidasafeuser.ui.BuyUI;
import com.calvatro.gravidasafeuser.ui.ComplaintUI;
import com.calvatro.gravidasafeuser.ui.DoctorDetailUI;
import com.calvatro.gravidasafeuser.ui.DoctorUI;
import com.calvatro.gravidasafeuser.ui.HomeUI;
import com.calvatro.gravidasafeuser.ui.MavinDetailUI;
import com.calvatro.gravidasafeuser.ui.ShopUI;
import com.calvatro.gravidasafeuser.ui.StoreDetailUI;
import com.calvatro.gravidasafeuser.wxapi.WXPayEntryActivity;
import com.alipay.sdk.app.PayTask;
import com.galtevik.lib.core.camera.CameraController;
import com.galtevik.lib.core.camera.CameraManager;
import com.galtevik.lib.core.scan.CameraScanner;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.veltenor.lykit.app.MessageDispatcher;
import com.veltenor.sdk.pay.PayResult;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** The service tab: J15 shop, J16 detail, order and pay, J17 doctors, J20 complaint, J21 QR scan. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ServiceTest.JpegOfYuv.class)
public class ServiceTest {

    /** The camera frame's JPEG, which Robolectric does not make: the frame's luminance as a grey image. */
    @Implements(YuvImage.class)
    public static class JpegOfYuv {
        /**
         * The YuvImage this shadow belongs to; its size and data are what gets encoded.
         */
        @RealObject
        YuvImage image;

        /**
         * The rect argument is not used: the whole frame is encoded from only its first width
         * times height bytes, which in NV21 are the luminance plane.
         */
        @Implementation
        protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
            int[] grey = new int[image.getWidth() * image.getHeight()];
            for (int i = 0; i < grey.length; i++) {
                // Multiplying by 0x010101 spreads one luminance byte into red, green and blue, and
                // 0xff000000 makes the pixel opaque; byte 0x80 gives 0xff808080. Masking with 0xff
                // keeps bytes above 127 from going negative and flooding the alpha bits.
                grey[i] = 0xff000000 | (image.getYuvData()[i] & 0xff) * 0x010101;
            }
            // Bitmap.compress writes the JPEG to the stream, and its result is returned as the
            // shadow's.
            return Bitmap.createBitmap(grey, image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
    }

    /** A new user's home screen, on its service tab. */
    private static HomeUI serviceTab(String phone) {
        // Logging in before the activity is built makes HomeUI open for that user; each test
        // passes a different number.
        AppHost.loggedIn(phone);
        HomeUI home = Robolectric.buildActivity(HomeUI.class).setup().get();
        // Pops every screen HomeUI started on creation; nextStarted gives null once none are left.
        while (AppHost.nextStarted(home) != null) {
            // the due-date prompt of a new user is not part of these jobs
        }
        // The tab is found by its visible label, not by an id.
        withText(home.findViewById(android.R.id.tabhost), "服务").performClick();
        AppHost.idleFor(10);
        return home;
    }

    /**
     * Depth-first search returning the first TextView, or subclass, whose text equals the given
     * one, or null when the tree has none.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen the given one opened last, of the given type, built and shown. */
    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        // Fails unless the most recent started intent targets the expected class, so a screen
        // opened out of turn shows up as a failed assertion.
        Intent intent = AppHost.nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(Activity ui, int id) {
        ui.findViewById(id).performClick();
        // Idling after the click lets the work the click posted run before the test looks again.
        AppHost.idleFor(10);
    }

    /** Picks the item at the given position of the popup that opened last. */
    private static void pick(int position) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the listener the app set on the popup with the chosen item, counted from zero, so
        // it is handled as a tap would be without the popup being drawn.
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(position));
        AppHost.idleFor(10);
    }

    /** The texts of the given view in every row the list shows. */
    private static List<String> rows(View root, int id) {
        RecyclerView view = root.findViewById(R.id.recyclerView);
        // RecyclerView only makes child views for rows inside its laid-out area, so it is measured
        // and laid out at 480 by 4000 pixels; rows below 4000 would not be read.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            TextView text = view.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static void waitRows(View root, List<String> titles) {
        // The list is laid out again on each poll, so rows that arrive later are seen; the order
        // must match as well.
        AppHost.waitFor(() -> rows(root, R.id.tv_title).equals(titles));
    }

    /** The list of the shop's page showing the given kind of fragment. */
    private static View page(ShopUI shop, Class<?> type) {
        // getFragments can hold null entries; the class must match exactly, so a subclass would
        // not be found.
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
            if (f != null && f.getClass() == type) {
                return f.getView();
            }
        }
        throw new AssertionError(type);
    }

    /** Pulls the list down, as a finger does: the spinner turns and the list is told. */
    private static SwipeRefreshLayout pull(View list) throws Exception {
        SwipeRefreshLayout layout = list.findViewById(R.id.refreshLayout);
        // The refresh listener sits in the private field mListener and is read by reflection, so
        // the refresh starts as it would after a drag, without touch events.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on first, as a drag would do, so the app's listener can see it and
        // turn it off.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        return layout;
    }

    /** Pulls the list down and waits until the refresh has come back. */
    private static void pullToRefresh(View list) throws Exception {
        SwipeRefreshLayout layout = pull(list);
        // The app disables the layout while it loads, so a disabled layout right after the pull
        // shows a load began, and enabled again means the data came back.
        assertFalse(layout.isEnabled());
        AppHost.waitFor(layout::isEnabled);
    }

    @Test
    public void shopListsPackagesAndStoresByCategoryAndSort() throws Exception {
        HomeUI home = serviceTab("13900000101");
        click(home, R.id.btn_sla);
        ShopUI shop = opened(home, ShopUI.class);
        TextView category = (TextView) shop.findViewById(R.id.tv_faves), sort = (TextView) shop.findViewById(R.id.tv_filter);
        View packages = page(shop, CategoryListFragment.class);
        waitRows(packages, List.of("孕期全程管家", "孕晚期关怀包", "营养咨询月卡", "产后康复计划"));

        click(shop, R.id.tv_filter);
        // Sort item 1, the second, is price from high to low, and the packages reorder to match.
        pick(1);
        assertEquals("价格从高到低", sort.getText().toString());
        waitRows(packages, List.of("孕期全程管家", "产后康复计划", "孕晚期关怀包", "营养咨询月卡"));
        // A hospital keeps the order; a refresh keeps both.
        click(shop, R.id.tv_faves);
        pick(1);
        assertEquals("市妇幼保健院", category.getText().toString());
        waitRows(packages, List.of("孕期全程管家", "营养咨询月卡"));
        pullToRefresh(packages);
        // Read at once, without a wait, to show the refresh kept both the filter and the sort.
        assertEquals(List.of("孕期全程管家", "营养咨询月卡"), rows(packages, R.id.tv_title));

        // The store page brings its own categories, and sorts by rating.
        ((RadioButton) shop.getSupportActionBar().getCustomView().findViewById(R.id.rb_store)).setChecked(true);
        AppHost.idleFor(10);
        View stores = page(shop, StoreListFragment.class);
        waitRows(stores, List.of("早孕产检套餐", "四维彩超", "产后上门护理", "产后盆底康复", "待产包"));
        // The store page's categories arrive asynchronously and reset the label to 全部, hence the
        // wait.
        AppHost.waitFor(() -> "全部".equals(category.getText().toString()));
        click(shop, R.id.tv_filter);
        pick(3);
        waitRows(stores, List.of("四维彩超", "早孕产检套餐", "产后盆底康复", "产后上门护理", "待产包"));
        click(shop, R.id.tv_faves);
        pick(2);
        assertEquals("月子护理", category.getText().toString());
        waitRows(stores, List.of("产后盆底康复", "产后上门护理"));
        pullToRefresh(stores);
        assertEquals(List.of("产后盆底康复", "产后上门护理"), rows(stores, R.id.tv_title));

        // Without a network a pull says so, and its spinner stops.
        ConnectivityManager net = (ConnectivityManager) shop.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored afterwards; setting null makes the
        // app see none.
        NetworkInfo connected = net.getActiveNetworkInfo();
        Shadows.shadowOf(net).setActiveNetworkInfo(null);
        // pull turned the spinner on, so finding it off straight away shows the app refused the
        // refresh.
        assertFalse(pull(stores).isRefreshing());
        waitToast("网络不可用，请检查网络设置");
        Shadows.shadowOf(net).setActiveNetworkInfo(connected);
    }

    /** Taps the row of the list whose title is the given one. */
    private static void tapRow(View root, String title) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // Called only for its layout, so the rows are child views before they are searched; the
        // texts it returns are unused.
        rows(root, R.id.tv_title);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_title);
            if (text != null && title.equals(text.getText().toString())) {
                list.getChildAt(i).performClick();
                AppHost.idleFor(10);
                return;
            }
        }
        throw new AssertionError(title);
    }

    private static String text(Activity ui, int id) {
        return ((TextView) ui.findViewById(id)).getText().toString();
    }

    private static void waitToast(String text) {
        // Only the latest toast counts, so a toast left from earlier with the same text would pass
        // at once unless ShadowToast is reset.
        AppHost.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The WeChat answer the stand-in started from the buy screen, handled by the app's pay entry. */
    private static WXPayEntryActivity weChatAnswer(BuyUI buy) {
        // A lambda cannot assign a local variable, so the intent it finds is kept in a one-element
        // array.
        Intent[] answer = new Intent[1];
        // Each poll pops one started intent; the first non-null one ends the wait.
        AppHost.waitFor(() -> (answer[0] = AppHost.nextStarted(buy)) != null);
        assertEquals(WXPayEntryActivity.class.getName(), answer[0].getComponent().getClassName());
        return Robolectric.buildActivity(WXPayEntryActivity.class, answer[0]).setup().get();
    }

    @Test
    public void packageAndStoreServiceAreOrderedPaidAndComplainedAbout() throws Exception {
        HomeUI home = serviceTab("13900000102");
        // The doctor list is opened first so the test can check that a payment closes it as well.
        click(home, R.id.btn_doctor);
        DoctorUI doctors = opened(home, DoctorUI.class);
        click(home, R.id.btn_sla);
        ShopUI shop = opened(home, ShopUI.class);
        View packages = page(shop, CategoryListFragment.class);
        waitRows(packages, List.of("孕期全程管家", "孕晚期关怀包", "营养咨询月卡", "产后康复计划"));
        tapRow(packages, "孕期全程管家");

        // J16: the package's leader, services and price, read back from the local database.
        MavinDetailUI detail = opened(shop, MavinDetailUI.class);
        AppHost.waitFor(() -> text(detail, R.id.tv_name).equals("负责专家：王丽华"));
        assertEquals("价格：1999.0元", text(detail, R.id.tv_money));
        View content = detail.findViewById(android.R.id.content);
        assertEquals(List.of("王丽华"), rows(content, R.id.tv_name));
        assertTrue(rows(content, R.id.tv_title).containsAll(List.of("服务内容", "早孕产检套餐", "四维彩超")));
        click(detail, R.id.area_buy);
        // An array, so the lambdas below can read the buy screen that is replaced later in the
        // test.
        BuyUI[] buy = new BuyUI[1];
        AppHost.waitFor(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        buy[0] = opened(detail, BuyUI.class);
        // Kept so the server can be told later that this order is paid; 0 when the extra is
        // absent.
        long orderId = buy[0].getIntent().getLongExtra("ArgOrderId", 0);
        AppHost.waitFor(() -> text(buy[0], R.id.tv_money).equals("订单金额：1999.0元"));
        assertEquals("孕期全程管家", text(buy[0], R.id.tv_name));

        // Both providers answer unpaid, and the screen says so.
        click(buy[0], R.id.area_buy);
        // The first attempt uses the provider selected by default, before WeChat is chosen; its
        // 用户取消 toast is the memo a cancelled Alipay answer carries, as the last test parses it.
        waitToast("用户取消");
        ((RadioButton) buy[0].findViewById(R.id.rb_wxpay)).setChecked(true);
        click(buy[0], R.id.area_buy);
        // The pay entry finishes after handling the answer, while the unpaid result leaves the buy
        // screen open for another try.
        assertTrue(weChatAnswer(buy[0]).isFinishing());
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(buy[0].isFinishing());
        // Paid: message 10401 closes the buy flow and the doctor list.
        WXAPIFactory.setNextErrCode(0);
        click(buy[0], R.id.area_buy);
        weChatAnswer(buy[0]);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        AppHost.server().markPaid(orderId);
        // Once the server marks the order paid, idling lets the app learn of it; only then do all
        // four screens finish.
        AppHost.idleFor(600);
        assertTrue(buy[0].isFinishing() && detail.isFinishing() && shop.isFinishing() && doctors.isFinishing());

        // The same from a store service's detail, paid with Alipay.
        click(home, R.id.btn_sla);
        shop = opened(home, ShopUI.class);
        ((RadioButton) shop.getSupportActionBar().getCustomView().findViewById(R.id.rb_store)).setChecked(true);
        AppHost.idleFor(10);
        View stores = page(shop, StoreListFragment.class);
        AppHost.waitFor(() -> rows(stores, R.id.tv_title).contains("四维彩超"));
        tapRow(stores, "四维彩超");
        StoreDetailUI store = opened(shop, StoreDetailUI.class);
        AppHost.waitFor(() -> text(store, R.id.tv_name).equals("四维彩超"));
        assertEquals("简介：孕22至26周胎儿畸形筛查", text(store, R.id.tv_summary));
        // The description comes from the HTML last passed to loadDataWithBaseURL, which the
        // WebView shadow records.
        String page = Shadows.shadowOf((WebView) store.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("<body><p>四维彩超一次，附电子报告。</p></body>"));
        click(store, R.id.area_buy);
        AppHost.waitFor(() -> Shadows.shadowOf(store).peekNextStartedActivity() != null);
        buy[0] = opened(store, BuyUI.class);
        AppHost.waitFor(() -> text(buy[0], R.id.tv_money).equals("订单金额：599.0元"));
        // Queues Alipay's answer for the next payment: status 9000, success true and a sign, the
        // form the last test treats as paid.
        PayTask.setNextResult("resultStatus={9000};memo={};result={out_trade_no=\"1\"&success=\"true\"&sign_type=\"RSA\"&sign=\"s\"}");
        // Clears the earlier 支付成功 toast, so the wait below cannot pass on the WeChat payment's
        // message.
        ShadowToast.reset();
        click(buy[0], R.id.area_buy);
        waitToast("支付成功");
        AppHost.waitFor(buy[0]::isFinishing);
        assertTrue(store.isFinishing() && shop.isFinishing());

        // J20: a complaint about one of the orders; an empty text is refused.
        Shadows.shadowOf(home).clickMenuItem(R.id.action_complaint);
        ComplaintUI complaint = opened(home, ComplaintUI.class);
        // The latest popup before this screen's own is kept, so a new one can be recognised.
        PopupMenu before = ShadowPopupMenu.getLatestPopupMenu();
        // The orders are there once the order popup opens.
        AppHost.waitFor(() -> {
            // Clicked again on each poll, since the order popup only opens once the orders have
            // loaded.
            click(complaint, R.id.area_sla);
            return ShadowPopupMenu.getLatestPopupMenu() != before;
        });
        // Two orders, one for each purchase paid above.
        assertEquals(2, ShadowPopupMenu.getLatestPopupMenu().getMenu().size());
        pick(1);
        assertTrue(text(complaint, R.id.tv_title).startsWith("孕期全程管家 - "));
        // With no text the field gets an error and the screen stays open.
        Shadows.shadowOf(complaint).clickMenuItem(R.id.action_complaint);
        assertNotNull(((TextView) complaint.findViewById(R.id.et_content)).getError());
        assertFalse(complaint.isFinishing());
        ((TextView) complaint.findViewById(R.id.et_content)).setText("医生回复太慢");
        Shadows.shadowOf(complaint).clickMenuItem(R.id.action_complaint);
        AppHost.waitFor(complaint::isFinishing);
    }

    @Test
    public void doctorsAreFilteredOpenedAndFollowed() throws Exception {
        HomeUI home = serviceTab("13900000103");
        click(home, R.id.btn_doctor);
        DoctorUI doctors = opened(home, DoctorUI.class);
        View list = doctors.findViewById(R.id.doctor_list);
        AppHost.waitFor(() -> rows(list, R.id.tv_name).equals(List.of("王丽华", "李敏", "张建国", "陈静", "刘芳")));
        // The hospital and grade popups, once their categories are loaded.
        PopupMenu before = ShadowPopupMenu.getLatestPopupMenu();
        AppHost.waitFor(() -> {
            click(doctors, R.id.tv_faves);
            return ShadowPopupMenu.getLatestPopupMenu() != before;
        });
        // Hospital item 2 is 市第一人民医院, which has two of the five doctors.
        pick(2);
        assertEquals("市第一人民医院", text(doctors, R.id.tv_faves));
        AppHost.waitFor(() -> rows(list, R.id.tv_name).equals(List.of("张建国", "刘芳")));
        click(doctors, R.id.tv_filter);
        // The grade filter narrows the hospital's doctors further, down to one.
        pick(1);
        assertEquals("主任医师", text(doctors, R.id.tv_filter));
        AppHost.waitFor(() -> rows(list, R.id.tv_name).equals(List.of("张建国")));

        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        // The row clicked above is child 1 because child 0 has no tv_name; otherwise rows would
        // have listed two names.
        DoctorDetailUI detail = opened(doctors, DoctorDetailUI.class);
        assertEquals("张建国", text(detail, R.id.tv_name));
        assertEquals("市第一人民医院", text(detail, R.id.tv_hospital));
        // The packages this doctor leads, listed in the detail's R.id.fragment container.
        waitRows(detail.findViewById(R.id.fragment), List.of("孕晚期关怀包"));
        TextView follow = (TextView) detail.findViewById(R.id.btn_follow);
        assertTrue(follow.isEnabled());
        follow.performClick();
        // Following is asynchronous; the button is disabled only once it has succeeded.
        AppHost.waitFor(() -> !follow.isEnabled());
        assertEquals("已追随", follow.getText().toString());
        // Stored: the list reloads, and the doctor opens as followed.
        AppHost.waitFor(() -> {
            ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
            // Each poll opens the doctor anew and builds a fresh detail screen; earlier polls may
            // still come before the list has reloaded.
            Intent again = AppHost.nextStarted(doctors);
            return !Robolectric.buildActivity(DoctorDetailUI.class, again).setup().get().findViewById(R.id.btn_follow).isEnabled();
        });
    }

    @Test
    public void qrScanSendsTheDecodedText() throws Exception {
        HomeUI home = serviceTab("13900000104");
        Shadows.shadowOf(home).clickMenuItem(R.id.action_qrcode);
        QRCodeUI scan = opened(home, QRCodeUI.class);
        assertEquals("扫描医生或科室二维码，获得更多服务", text(scan, R.id.tv_note));
        List<Object> results = new ArrayList<>();
        // The dispatcher holds its handlers weakly: this one is kept until the result is in.
        Handler receiver = new Handler(Looper.getMainLooper(), msg -> results.add(msg.obj));
        // Each message sent under 10002 adds its obj to results.
        MessageDispatcher.register(10002, receiver);
        // The preview opens on Robolectric's camera once the surface is there.
        SurfaceView preview = (SurfaceView) scan.findViewById(R.id.capture_preview_view);
        // surfaceCreated is called by hand on each callback registered on the preview's holder,
        // which is what opens the camera.
        for (SurfaceHolder.Callback callback : Shadows.shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // The camera is reached through the private fields mQRCodeScanSupport and cameraManager
        // and the private getCamera method; renaming any of them breaks this test.
        Field scanner = QRCodeUI.class.getDeclaredField("mQRCodeScanSupport"), manager = CameraScanner.class.getDeclaredField("cameraManager");
        Method camera = CameraController.class.getDeclaredMethod("getCamera");
        camera.setAccessible(true);
        manager.setAccessible(true);
        scanner.setAccessible(true);
        Camera open = (Camera) camera.invoke(((CameraManager) manager.get(scanner.get(scan))).getController());
        assertTrue(Shadows.shadowOf(open).isPreviewing());

        // A frame showing a QR code, as NV21 luminance with neutral colour.
        Camera.Size size = open.getParameters().getPreviewSize();
        // The code takes three quarters of the shorter side and is centred: a 640 by 480 preview
        // gives side 360, with margins of 140 left and right and 60 above and below.
        int side = Math.min(size.width, size.height) * 3 / 4;
        BitMatrix code = new QRCodeWriter().encode("gs://doctor/3", BarcodeFormat.QR_CODE, side, side);
        // NV21 has width times height luminance bytes followed by half as many chroma bytes, so
        // 640 by 480 needs 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral for the chroma bytes; every luminance byte is overwritten below.
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // cx and cy place the pixel inside the centred code; outside it the range check
                // fails and the pixel is light.
                int cx = x - (size.width - side) / 2, cy = y - (size.height - side) / 2;
                boolean dark = cx >= 0 && cy >= 0 && cx < side && cy < side && code.get(cx, cy);
                frame[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        // Hands the frame to the scanner's preview callback, as a camera would.
        Shadows.shadowOf(open).invokePreviewCallback(frame);
        AppHost.waitFor(() -> !results.isEmpty());
        // Marks the point up to which receiver must stay reachable, so it cannot be collected
        // while only the dispatcher's weak reference holds it.
        java.lang.ref.Reference.reachabilityFence(receiver);
        assertEquals(List.of("gs://doctor/3"), results);
    }

    /** Alipay's answer counts as paid only with status 9000, success "true" and a sign. */
    @Test
    public void alipayResultIsPaidOnlyWhenAlipaySaysSo() {
        // Each later case breaks one part of the paid answer: success false, status 8000, or no
        // sign.
        assertTrue(new PayResult("resultStatus={9000};memo={};result={out_trade_no=\"1\"&success=\"true\"&sign_type=\"RSA\"&sign=\"s\"}").isPaySuccess());
        PayResult cancelled = new PayResult("resultStatus={6001};memo={用户取消};result={}");
        assertFalse(cancelled.isPaySuccess());
        // The memo is taken from the braces after memo=.
        assertEquals("用户取消", cancelled.getMemo());
        assertFalse(new PayResult("resultStatus={9000};memo={};result={out_trade_no=\"1\"&success=\"false\"&sign=\"s\"}").isPaySuccess());
        assertFalse(new PayResult("resultStatus={8000};memo={正在处理中};result={success=\"true\"&sign=\"s\"}").isPaySuccess());
        assertFalse(new PayResult("resultStatus={9000};memo={};result={success=\"true\"}").isPaySuccess());
    }
}
