/*
 * Robolectric tests that drive the home screen end to end: the tabs, the due-date screen, the day
 * pager, the list sections, the tools screens and the push links. Each test calls `home()`, which
 * resets the process through `AppHost`, logs a user in, optionally stores a due date, and builds
 * `HomeUI`. The tests then act only through clicks, key events, refresh listeners and receiver
 * calls. They poll `AppHost.waitFor` until asynchronous loads from `AppHost.server()` show up in
 * views. Helpers find fragments, rows, pager pages and badges, and check which activity, and which
 * `SimpleUI`-hosted fragment, an action started.
 */
package com.calvatro.gravidasafeuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TabHost;
import android.widget.TextView;

import com.calvatro.gravidasafeuser.adapter.MainItemAdapter;
import com.calvatro.gravidasafeuser.common.enums.AssessType;
import com.calvatro.gravidasafeuser.common.enums.PeriodType;
import com.calvatro.gravidasafeuser.common.enums.Stage;
import com.calvatro.gravidasafeuser.common.helper.DatumHelper;
import com.calvatro.gravidasafeuser.common.model.GetuiLink;
import com.calvatro.gravidasafeuser.common.model.ItemInfo;
import com.calvatro.gravidasafeuser.common.model.SurveyInfo;
import com.calvatro.gravidasafeuser.common.ui.GSWebFragment;
import com.calvatro.gravidasafeuser.common.ui.ShareFavorFragment;
import com.calvatro.gravidasafeuser.common.ui.SimpleUI;
import com.calvatro.gravidasafeuser.fragment.MainFragment;
import com.calvatro.gravidasafeuser.fragment.MainListFragment;
import com.calvatro.gravidasafeuser.fragment.ToolsFragment;
import com.calvatro.gravidasafeuser.main.GravidaManager;
import com.calvatro.gravidasafeuser.main.MessageReceiver;
import com.calvatro.gravidasafeuser.ui.DatumUI;
import com.calvatro.gravidasafeuser.ui.HomeUI;
import com.calvatro.gravidasafeuser.ui.MainMsgUI;
import com.calvatro.gravidasafeuser.viewholder.MainHeadViewHolder;
import com.calvatro.gravidasafeuser.viewholder.MainHorizontalViewHolder;
import com.calvatro.gravidasafeuser.viewholder.MainMsgViewHolder;
import com.calvatro.gravidasafeuser.viewholder.PregnancyViewHolder;
import com.veltenor.lykit.db.LiteOrmDatabase;
import com.veltenor.lykit.ui.BadgeView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** J7 home screen, J8 due date and day pager, J9 home sections and tools, J10 push links and badges. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Formats in the default time zone, so in the first test, which switches the zone to UTC,
     * dates are UTC calendar days, as the app's stored due dates must be.
     */
    private static String day(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /**
     * The current instant shifted by whole days in the default zone, so `day(today(279))` is the
     * date 279 days from now, e.g. the expected due date for a last period of today.
     */
    private static Calendar today(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, plusDays);
        return c;
    }

    /** A logged-in user's home screen; a non-null due date is set first, through the app. */
    private static HomeUI home(String phone, String due) throws Exception {
        AppHost.newProcess(); // each test is a run of its own
        AppHost.loggedIn(phone);
        // The wait below keeps the activity from being built before the stored due date changes;
        // otherwise it could still see no due date and prompt for one.
        if (due != null) {
            GravidaManager.getInstance().updateDueDate(due, Stage.Gravida);
            AppHost.waitFor(() -> due.equals(GravidaManager.getInstance().getGravidaInfo().getDueDate()));
        }
        // `setup()` runs create, start, post-create, resume and visible. The short idle then lets
        // posted work such as the initial loads and any started intent happen.
        HomeUI home = Robolectric.buildActivity(HomeUI.class).setup().get();
        AppHost.idleFor(100);
        return home;
    }

    private static Fragment mainChild(HomeUI home, int id) {
        // `MainFragment` is looked up by its class name as tag, the same tag the tab host uses for
        // it; its sections live in its child fragment manager, keyed by container id.
        Fragment main = home.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
        return main.getChildFragmentManager().findFragmentById(id);
    }

    /**
     * The unchecked cast takes its type from the assignment at the call site, so a wrong view type
     * fails there with a `ClassCastException`.
     */
    private static <T extends View> T find(View root, int id) {
        return (T) root.findViewById(id);
    }

    /**
     * `performClick` runs the listener synchronously; the idle afterwards lets posted work run,
     * such as fragment transactions, dialogs and started intents.
     */
    private static void click(View view) {
        view.performClick();
        AppHost.idleFor(10);
    }

    /**
     * Both halves are sent because an activity tracks Back from the key-down and acts on it only
     * on the key-up.
     */
    private static void back(Activity ui) {
        ui.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ui.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppHost.idleFor(10);
    }

    /** The badge's text on a view, or null while the badge is hidden. */
    private static String badge(View target) {
        // The badge is a sibling of the target in the same parent, so the target must already sit
        // in a frame; for a tab this is the frame that `indicators` unwraps.
        ViewGroup frame = (ViewGroup) target.getParent();
        for (int i = 0; i < frame.getChildCount(); i++) {
            View v = frame.getChildAt(i);
            if (v instanceof BadgeView) {
                return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : null;
            }
        }
        // Reached only when the parent holds no `BadgeView`, unlike a hidden badge, which returns
        // null.
        throw new AssertionError("no badge");
    }

    /** The row holder at an adapter position, scrolled into view. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A holder exists only for laid-out rows, so the list is scrolled first. The lookup
        // returns null until layout has run, hence the wait before reading it.
        list.scrollToPosition(position);
        AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The page of the day pager at a position, once it shows the reference data. */
    private static PregnancyViewHolder page(ViewPager pager, int position) {
        // One-element array so the lambda can hand back what it found; the last matching child
        // wins, since the loop does not stop at a match.
        PregnancyViewHolder[] found = new PregnancyViewHolder[1];
        AppHost.waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                // Only pages within the pager's offscreen limit are attached, so a position far
                // from the current item never matches and the wait runs out.
                PregnancyViewHolder h = (PregnancyViewHolder) pager.getChildAt(i).getTag();
                // Position p shows 279 − p days to the due date, so position 69 must read 210
                // days. The intro check also waits for the day's reference text to arrive.
                if (h.passDue.getText().toString().equals("距预产期\n" + (279 - position) + "天")
                        && h.intro.getText().length() > 0) {
                    found[0] = h;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static Intent started(Activity from, Class<?> type) {
        // `nextStarted` yields null when nothing was started (the second test asserts that), so a
        // missing start fails here with a null dereference rather than an assertion message.
        Intent intent = AppHost.nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Bundle args(Intent simpleUi, Class<?> fragment) {
        // `SimpleUI` names the fragment it hosts in `ARG_NAME` and carries its arguments in
        // `ARG_BUNDLE`; this checks the first and returns the second.
        assertEquals(fragment.getName(), simpleUi.getStringExtra(SimpleUI.ARG_NAME));
        return simpleUi.getBundleExtra(SimpleUI.ARG_BUNDLE);
    }

    @Test
    public void homeTabsFirstRunDueDateDayPagerAndDoubleBackExit() throws Exception {
        // "Today" must be the local date in any zone; in UTC, counting UTC days less one missed it.
        TimeZone zone = TimeZone.getDefault();
        // Changes JVM-wide state; the outer `finally` puts the previous zone back so later tests
        // see their usual default.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            HomeUI home = home("13900000701", null);
            // J7: a user with no due date gets the due date screen first, without a way back.
            Intent datumIntent = started(home, DatumUI.class);
            assertFalse(datumIntent.getBooleanExtra("ArgNeedBack", true));

            TabHost tabs = find(home.getWindow().getDecorView(), android.R.id.tabhost);
            ViewGroup container = find(home.getWindow().getDecorView(), R.id.home_container);
            List<View> indicators = indicators(home);
            // Clicking from the last tab to the first ends on tab 0, which the assertion after the
            // loop expects to be `MainFragment`.
            for (int i = indicators.size() - 1; i >= 0; i--) {
                click(indicators.get(i));
                assertEquals(i, tabs.getCurrentTab());
                Fragment shown = home.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag());
                assertTrue(shown.isResumed());
                // Exactly one child means a switch detaches the previous tab's view instead of
                // stacking it.
                assertEquals(1, container.getChildCount());
                assertEquals(shown.getView(), container.getChildAt(0));
            }
            assertEquals(MainFragment.class.getName(), tabs.getCurrentTabTag());

            DatumUI datum = Robolectric.buildActivity(DatumUI.class, datumIntent).setup().get();
            // Opened with `ArgNeedBack` false, so Back is ignored and the user cannot leave
            // without a due date.
            back(datum);
            assertFalse(datum.isFinishing());

            // J8: a last-period date becomes the due date 279 days on.
            click(find(datum.getSupportActionBar().getCustomView(), R.id.rb_last));
            assertEquals(datum.getString(R.string.home_datum_last), ((TextView) find(datum.getWindow().getDecorView(), R.id.tv_tip)).getText().toString());
            // A last period 69 days ago puts today at position 69 of the pager, and 69 + 279 days
            // on gives the expected due date checked below.
            Calendar lmp = today(-69);
            ((DatePicker) find(datum.getWindow().getDecorView(), R.id.datePicker)).updateDate(
                    lmp.get(Calendar.YEAR), lmp.get(Calendar.MONTH), lmp.get(Calendar.DAY_OF_MONTH));
            click(find(datum.getWindow().getDecorView(), R.id.btn_save));
            AppHost.waitFor(datum::isFinishing);
            // A second tap before the screen has gone sends the same due date again.
            int toasts = ShadowToast.shownToastCount();
            click(find(datum.getWindow().getDecorView(), R.id.btn_save));
            // The second save is seen only through a new toast, counted against the total taken
            // before the tap.
            AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
            // Moves `lmp` itself to the due date, 279 days after the chosen day, for the
            // comparison with the stored value.
            lmp.add(Calendar.DAY_OF_YEAR, 279);
            String due = GravidaManager.getInstance().getGravidaInfo().getDueDate();
            assertEquals(day(lmp), due);
            // Today is day 70 of the pregnancy: week 10, the early period.
            assertEquals("孕10周0天", DatumHelper.due2Title(due));
            assertEquals(PeriodType.EARLY, DatumHelper.due2PeriodType(due));

            // The pager opens on today's page, with that day's reference from the server.
            View head = mainChild(home, R.id.banner).getView();
            ViewPager pager = find(head, R.id.viewPager);
            // The pager opens on today asynchronously, so the position is polled rather than read
            // once.
            AppHost.waitFor(() -> pager.getCurrentItem() == 69);
            // Titles pair the day as month and day with the pregnancy week.
            assertEquals(new SimpleDateFormat("MM月dd日", Locale.CHINA).format(today(0).getTime()) + "\n10周",
                    pager.getAdapter().getPageTitle(69).toString());
            PregnancyViewHolder today = page(pager, 69);
            assertTrue(today.intro.getText().toString().startsWith("孕10周"));
            // The today button is hidden while the pager already shows today and appears once it
            // moves away, as checked after the swipe.
            assertEquals(View.GONE, find(head, R.id.btn_today).getVisibility());

            // Swiping to the next day shows day 71 (week 11), and "today" brings the pager back.
            pager.setCurrentItem(70);
            AppHost.idleFor(100);
            assertTrue(page(pager, 70).intro.getText().toString().startsWith("孕11周"));
            assertEquals(View.VISIBLE, find(head, R.id.btn_today).getVisibility());
            click(find(head, R.id.btn_today));
            AppHost.waitFor(() -> pager.getCurrentItem() == 69);

            // Tapping the intro opens the day's detail, which its close button dismisses.
            click(page(pager, 69).intro);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(pager.getAdapter().getPageTitle(69).toString(), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
            click(dialog.findViewById(R.id.btn_close));
            assertFalse(dialog.isShowing());

            // J7: one back only shows the hint; a second within 2 s ends the app.
            AppHost.idleFor(2100); // the test clock starts near 0, a device's far past 2 s
            back(home);
            assertFalse(home.isFinishing());
            assertEquals(home.getString(R.string.common_double_click_back_home), ShadowToast.getTextOfLatestToast());
            // 500 ms keeps the second press inside the 2 s window, so it ends the app rather than
            // showing the hint again.
            AppHost.idleFor(500);
            System.setSecurityManager(new SecurityManager() {
                // Allowing every other permission keeps installing this manager, and the rest of
                // the test, from being refused.
                @Override
                public void checkPermission(Permission perm) {
                }

                // Turns `System.exit` into an exception, so the test thread survives and the catch
                // below proves an exit was requested.
                @Override
                public void checkExit(int status) {
                    throw new SecurityException("exit");
                }
            });
            try {
                back(home);
                fail("the app did not end");
            } catch (SecurityException expected) {
                assertTrue(home.isFinishing());
            } finally {
                // Always removed, even when the exit never came, so later tests run without it.
                System.setSecurityManager(null);
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void homeSectionsReloadAndOpenTheirPagesAndTools() throws Exception {
        // A due date 100 days ahead is in the future, so the home screen has no reason to prompt
        // for one.
        String due = day(today(100));
        HomeUI home = home("13900000702", due);
        assertNull(AppHost.nextStarted(home)); // a due date is set: no prompt
        // The due date screen opened from the profile starts at the due date: saving keeps it.
        DatumUI datum = Robolectric.buildActivity(DatumUI.class,
                new Intent(home, DatumUI.class).putExtra("ArgNeedBack", true)).setup().get();
        click(find(datum.getWindow().getDecorView(), R.id.btn_save));
        AppHost.waitFor(datum::isFinishing);
        assertEquals(due, GravidaManager.getInstance().getGravidaInfo().getDueDate());
        MainListFragment list = (MainListFragment) mainChild(home, R.id.main_list);
        RecyclerView rows = find(list.getView(), R.id.recyclerView);
        // 12 rows, by the breakdown below: 1 + 3 hot topics, 1 + 1 surveys, 1 + 1 tools, 1 + 2 + 1
        // guides. That puts the section heads at 0, 4, 6 and 8.
        AppHost.waitFor(() -> list.adapter.getItemCount() == 12);
        // hot topics (head + 3), surveys (head + grid), tools (head + grid), guides (head + 2, foot)
        List<String> heads = new ArrayList<>();
        for (int p : new int[]{0, 4, 6, 8}) {
            heads.add(((MainHeadViewHolder) row(rows, p)).title.getText().toString());
        }
        assertEquals(List.of("热门话题", "自我评估", "孕期健康管理", "孕期指南"), heads);

        // A hot topic opens its page, for this user.
        click(row(rows, 1).itemView);
        Intent topic = started(home, SimpleUI.class);
        assertEquals("二胎妈妈经验谈", topic.getStringExtra(SimpleUI.ARG_TITLE));
        assertTrue(args(topic, ShareFavorFragment.class).getString("ArgURL")
                .endsWith("/page/topic.html?id=1&gravidaId=" + GravidaManager.getInstance().getGravidaId()));

        // Pull to refresh reloads: a survey answered on its page now shows its result.
        MainItemAdapter surveys = (MainItemAdapter) ((MainHorizontalViewHolder) row(rows, 5)).recyclerView.getAdapter();
        assertNull(((SurveyInfo) surveys.getItem(1).object).getAssess());
        // Answers survey 102 on the test server directly, as its web page would, so only the
        // refresh can bring the result into the list.
        HttpURLConnection post = (HttpURLConnection) new URL(AppHost.server().baseUrl() + "/gs/survey/submit").openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            // A form body that names this user, so the result lands on the user whose list is
            // reloaded.
            out.write(("gravidaId=" + GravidaManager.getInstance().getGravidaId() + "&surveyId=102&assess=RED&version=1")
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
        SwipeRefreshLayout refresh = find(list.getView(), R.id.refreshLayout);
        // The listener is read from the layout's private field and called directly, which stands
        // in for a pull gesture Robolectric cannot perform.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        AppHost.waitFor(() -> {
            // The row and its adapter are fetched anew on each poll, since the reload may rebind
            // the row with a new adapter.
            ItemInfo item = ((MainItemAdapter) ((MainHorizontalViewHolder) row(rows, 5)).recyclerView.getAdapter()).getItem(1);
            return ((SurveyInfo) item.object).getAssess() == AssessType.RED;
        });
        // Waits for the layout to be enabled again, so the next clicks land on a list that has
        // finished reloading.
        AppHost.waitFor(refresh::isEnabled);

        // "More" on the tools opens the pregnancy-care tools; on the surveys, the assessment history.
        click(((MainHeadViewHolder) row(rows, 6)).areaMore);
        // The tools "more" and the surveys "more" both open `ToolsFragment`, told apart only by
        // `ArgToolsType`: 1 here, 0 for the surveys.
        assertEquals(1, args(started(home, SimpleUI.class), ToolsFragment.class).getInt("ArgToolsType"));
        click(((MainHeadViewHolder) row(rows, 4)).areaMore);
        Intent history = started(home, SimpleUI.class);
        assertEquals("评估历史", history.getStringExtra(SimpleUI.ARG_TITLE));
        assertEquals(0, args(history, ToolsFragment.class).getInt("ArgToolsType"));

        // The history lists the survey groups; a survey opens its page.
        SimpleUI tools = Robolectric.buildActivity(SimpleUI.class, history).setup().get();
        RecyclerView toolRows = find(tools.getWindow().getDecorView(), R.id.recyclerView);
        AppHost.waitFor(() -> toolRows.getAdapter().getItemCount() == 6); // 2 groups: 2 + 1 surveys, a foot
        // Row 2 is the second survey of the first group, after its head at 0 and the first survey
        // at 1.
        click(row(toolRows, 2).itemView);
        Intent survey = started(tools, SimpleUI.class);
        assertEquals("孕期情绪自评", survey.getStringExtra(SimpleUI.ARG_TITLE));
        assertTrue(args(survey, GSWebFragment.class).getString("ArgURL")
                .endsWith("/page/survey.html?id=102&gravidaId=" + GravidaManager.getInstance().getGravidaId()));

        // Switched to the last period without touching the date: a last period is not in the
        // future, so the date falls back to today, and the due date is 279 days on.
        DatumUI lastPeriod = Robolectric.buildActivity(DatumUI.class,
                new Intent(home, DatumUI.class).putExtra("ArgNeedBack", true)).setup().get();
        click(find(lastPeriod.getSupportActionBar().getCustomView(), R.id.rb_last));
        click(find(lastPeriod.getWindow().getDecorView(), R.id.btn_save));
        AppHost.waitFor(lastPeriod::isFinishing);
        assertEquals(day(today(279)), GravidaManager.getInstance().getGravidaInfo().getDueDate());
    }

    /**
     * The data object is nested as a JSON string under "data", beside the numeric type; the
     * receiver is handed the bytes under "payload" and the action value under "action".
     */
    private static void push(int type, JSONObject data) throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("action", 10001);
        extras.putByteArray("payload", new JSONObject().put("type", type).put("data", data.toString()).toString().getBytes());
        // Calls the receiver directly with the application context, with no broadcast, so it
        // handles the push on the test thread.
        new MessageReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent().putExtras(extras));
    }

    @Test
    public void pushLinksShowWithBadgesAndClosingClearsThem() throws Exception {
        HomeUI home = home("13900000703", day(today(100)));
        View msg = find(mainChild(home, R.id.banner).getView(), R.id.btn_msg);
        // Tab 2 is the service tab, whose indicator sits in a frame with its badge.
        View serviceTab = indicators(home).get(2);
        assertNull(badge(msg));

        // J10: links from the push receiver are counted on the header's message button.
        String url = AppHost.server().baseUrl() + "/gs/page/topic.html?id=2";
        push(5, new JSONObject().put("title", "产检提醒").put("content", "明天上午产检").put("url", url));
        push(5, new JSONObject().put("title", "新消息").put("content", "欢迎使用孕安"));
        // Two type-5 pushes give a count of 2; the type-1 push that follows counts only on the
        // service tab.
        AppHost.waitFor(() -> "2".equals(badge(msg)));
        // A chat push counts on the service tab.
        push(1, new JSONObject().put("content", "医生回复了您").put("counselingId", 1).put("slaId", 1).put("type", 1));
        AppHost.waitFor(() -> "1".equals(badge(serviceTab)));

        click(msg);
        MainMsgUI links = Robolectric.buildActivity(MainMsgUI.class, started(home, MainMsgUI.class)).setup().get();
        RecyclerView rows = find(links.getWindow().getDecorView(), R.id.recyclerView);
        AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Rows are newest first, so the second link pushed is at position 0.
        MainMsgViewHolder newest = (MainMsgViewHolder) row(rows, 0);
        assertEquals("新消息", newest.title.getText().toString());
        assertEquals(View.GONE, newest.detail.getVisibility()); // no URL, no detail
        MainMsgViewHolder withUrl = (MainMsgViewHolder) row(rows, 1);
        assertEquals("明天上午产检", withUrl.content.getText().toString());
        click(withUrl.detail);
        // The link's URL is passed on unchanged to a web page in `SimpleUI`.
        assertEquals(url, args(started(links, SimpleUI.class), GSWebFragment.class).getString("ArgURL"));

        // Closing clears the links and the badge.
        click(find(links.getWindow().getDecorView(), R.id.btn_close));
        assertTrue(links.isFinishing());
        AppHost.waitFor(() -> badge(msg) == null);
        // Closing deletes the stored `GetuiLink` records as well, not only the badge, so the count
        // starts again from zero.
        assertEquals(0, LiteOrmDatabase.getInstance().queryCount(GetuiLink.class));

        // The badge shows at most 99.
        for (int i = 0; i < 100; i++) {
            push(5, new JSONObject().put("title", "通知" + i).put("content", "内容"));
        }
        AppHost.waitFor(() -> "99".equals(badge(msg)));
    }

    /** The home tabs' indicators, in tab order; the badge wraps one in a frame. */
    private static List<View> indicators(HomeUI home) {
        TabHost tabs = find(home.getWindow().getDecorView(), android.R.id.tabhost);
        List<View> indicators = new ArrayList<>();
        for (int i = 0; i < tabs.getTabWidget().getTabCount(); i++) {
            View tab = tabs.getTabWidget().getChildTabViewAt(i);
            // A tab view that is not a `TextView` is taken to be the frame added for a badge, with
            // the indicator as its first child.
            indicators.add(tab instanceof TextView ? tab : ((ViewGroup) tab).getChildAt(0));
        }
        return indicators;
    }
}
