/*
 * Robolectric tests that drive the classroom tab of the home screen and every screen reached from
 * it: article groups and banners, note boards, reply and comment screens, publishing a note with
 * pictures, and search. Each test starts from classroom(), which returns the tab's fragment once
 * its segment group has buttons. Child fragments are then found by type and by the category name
 * in their arguments. A screen started by a tap is read back as an intent and built with open(),
 * which first checks that the intent names the expected activity. Web pages are fetched straight
 * from the URL the web view last loaded, and lists are read only after their row count reaches an
 * exact value, because rows arrive asynchronously.
 */
package com.calvatro.gravidasafeuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.calvatro.gravidasafeuser.adapter.CategoryRemarkPagerAdapter;
import com.calvatro.gravidasafeuser.common.model.CategoryInfo;
import com.calvatro.gravidasafeuser.common.ui.ShareFavorFragment;
import com.calvatro.gravidasafeuser.common.ui.SimpleUI;
import com.calvatro.gravidasafeuser.fragment.ArticleFragment;
import com.calvatro.gravidasafeuser.fragment.CategoryArticleFragment;
import com.calvatro.gravidasafeuser.fragment.CategoryNoteFragment;
import com.calvatro.gravidasafeuser.fragment.CommentFragment;
import com.calvatro.gravidasafeuser.fragment.ClassroomFragment;
import com.calvatro.gravidasafeuser.ui.HomeUI;
import com.calvatro.gravidasafeuser.ui.IssuePublishUI;
import com.calvatro.gravidasafeuser.ui.IssueUI;
import com.calvatro.gravidasafeuser.ui.SearchUI;
import com.google.gson.Gson;
import com.veltenor.lykit.ui.BannerFragment;
import com.veltenor.sdk.share.ShareSdkSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


/** J11-J14: the classroom tab, its articles and boards, comments, publishing a note, search. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomTest {

    /** Logs a new user in, opens the home screen and taps its classroom tab; waits for the segments. */
    private static ClassroomFragment classroom(String phone) throws Exception {
        // Each test passes its own phone number, so users do not share server-side state such as
        // favourites or replies.
        AppHost.loggedIn(phone);
        HomeUI home = Robolectric.buildActivity(HomeUI.class).setup().get();
        // Draining every intent the home screen started during setup means later nextStarted calls
        // see only what the test itself triggers.
        while (AppHost.nextStarted(home) != null) {
            // the due-date prompt of a new user is left unanswered
        }
        // The classroom tab is tapped.
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTabByTag(ClassroomFragment.class.getName());
        // The tab switch builds the fragment only after the main looper runs, so the lookup below
        // would find nothing without this idle.
        AppHost.idleFor(10);
        ClassroomFragment f = (ClassroomFragment) home.getSupportFragmentManager().findFragmentByTag(ClassroomFragment.class.getName());
        // Both checks are needed: segment() returns null until the fragment has a view, and the
        // group's buttons are added some time after the view exists.
        AppHost.waitFor(() -> segment(f) != null && segment(f).getChildCount() > 0);
        return f;
    }

    /** The classroom's segments, in its toolbar. */
    private static RadioGroup segment(Fragment f) {
        // Returning null instead of throwing lets waitFor conditions poll this before the
        // fragment's view is created.
        return f.getView() == null ? null : (RadioGroup) f.getView().findViewById(R.id.segment);
    }

    /** The child fragment of the given type whose category has the given name. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(FragmentManager fm, Class<T> type, String category) {
        // The first matching fragment in the manager's order wins; the category name is read from
        // the CategoryInfo stored under "ArgCategoryInfo" in the fragment's arguments.
        for (Fragment x : fm.getFragments()) {
            if (type.isInstance(x) && category.equals(((CategoryInfo) x.getArguments().getSerializable("ArgCategoryInfo")).getCategoryName())) {
                return (T) x;
            }
        }
        // Failing with the category's name, rather than returning null, makes a missing page fail
        // at the lookup instead of at some later dereference.
        throw new AssertionError("no page " + category);
    }

    /**
     * Unlike page(), this returns null when nothing matches, so it can serve directly as a waitFor
     * condition.
     */
    private static <T extends Fragment> T child(FragmentManager fm, Class<T> type) {
        for (Fragment x : fm.getFragments()) {
            if (type.isInstance(x)) return type.cast(x);
        }
        return null;
    }

    /** A list waits for its rows, scrolls to its end and waits until its next page is there. */
    private static void scrollToEnd(RecyclerView list) {
        // The count is taken before scrolling and the wait asks for strictly more. In j11, for
        // example, 12 rows (head, ten articles, foot) become 13 once the eleventh article loads.
        // The list must not be empty, or the scroll target would be -1.
        int before = list.getAdapter().getItemCount();
        list.smoothScrollToPosition(before - 1);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() > before);
    }

    /** Pulls a list's refresh layout down: the refresh it starts, as a user's pull would. */
    private static void pull(View fragmentView) throws Exception {
        View layout = fragmentView.findViewById(R.id.refreshLayout);
        // Reflection reads the private mListener field and calls onRefresh directly, starting the
        // same refresh without simulating the gesture; it depends on the support library keeping
        // that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checking the component before building turns a wrong screen into a clear assertion
        // failure; the intent must be explicit, or getComponent() returns null.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String menuTitle(AppCompatActivity ui, int id) {
        // Idling first lets the toolbar menu be rebuilt after a state change before its title is
        // read.
        AppHost.idleFor(10);
        return ((Toolbar) ui.findViewById(R.id.toolbar)).getMenu().findItem(id).getTitle().toString();
    }

    /** The page a web screen loads, fetched as its web view would. */
    private static String pageOf(SimpleUI web) throws Exception {
        AppHost.idleFor(10);
        // The page is fetched over the network from the loaded URL, so that URL must point at a
        // server the test JVM can reach.
        String url = Shadows.shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Taps the page's link whose text is the given one; returns the screen it starts. */
    private static Intent tapLink(SimpleUI web, String text) throws Exception {
        // The link text is placed into the pattern unescaped, and only single-quoted href
        // attributes match; group 1 captures the href.
        Matcher m = Pattern.compile("<a href='([^']*)'>" + text + "</a>").matcher(pageOf(web));
        assertTrue(m.find());
        WebView view = (WebView) web.findViewById(R.id.webview);
        // A true result means the app's WebViewClient handled the URL itself, by starting a screen
        // that nextStarted then returns.
        assertTrue(Shadows.shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, m.group(1)));
        return AppHost.nextStarted(web);
    }

    /** Writes a reply on the comment screen the intent opens; returns that screen. */
    private static SimpleUI reply(Intent intent, String text) {
        // Each call builds a fresh activity from the same intent, which is why j12 can try an
        // empty reply and then a real one with one intent.
        SimpleUI comment = open(SimpleUI.class, intent);
        ((TextView) comment.findViewById(R.id.et_content)).setText(text);
        // The screen is returned unfinished so the caller can check either the input error or
        // whether it finishes after sending.
        Shadows.shadowOf(comment).clickMenuItem(R.id.action_send);
        return comment;
    }

    private static String lastLoaded(SimpleUI web) {
        return Shadows.shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** Taps the row of a list dialog that shows, as a user picks it. */
    private static void pickInDialog(int position) {
        AppHost.idleFor(10);
        // The latest dialog is assumed to be a list AlertDialog; the item is clicked with a null
        // view, using the position as both position and id.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, position, position);
        AppHost.idleFor(10);
    }

    /** Adds a picture from the gallery on the publishing screen: the add slot, "gallery", a photo. */
    private static void addPicture(IssueUI issue, RecyclerView pics, String name) throws Exception {
        // The add slot is always the last row, so its position is the count minus one: 1 row with
        // no pictures, 4 after three pictures.
        int before = pics.getAdapter().getItemCount();
        AppHost.idleFor(100);
        pics.findViewHolderForAdapterPosition(before - 1).itemView.performClick();
        // Row 1 of the source dialog is the gallery entry.
        pickInDialog(1);
        // The photo file is written only after the dialog pick and before the result is delivered;
        // a 64 by 48 bitmap is saved as JPEG so the app has a real image to read.
        File photo = new File(issue.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Taking the pending request intent consumes it, so receiveResult answers exactly the pick
        // this method started.
        Intent pick = Shadows.shadowOf(issue).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(issue).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppHost.waitFor(() -> pics.getAdapter().getItemCount() == before + 1);
    }

    /** The texts of a list's first rows, once it has the given number of rows. */
    private static List<String> texts(RecyclerView list, int first, int count, int id) {
        // The row count must equal count exactly, so a list that holds more rows never passes. The
        // idle lets view holders bind, because findViewHolderForAdapterPosition returns null for
        // rows that are not laid out.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == count);
        AppHost.idleFor(100);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < first; i++) {
            r.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return r;
    }

    @Test
    public void j11ArticlesBannerShareAndFavourite() throws Exception {
        ClassroomFragment f = classroom("13900000011");
        // Away to another tab and back: the segments are still there.
        TabHost tabHost = (TabHost) f.getActivity().findViewById(android.R.id.tabhost);
        // Switching to another tab and back to index 1 checks that the segments survive the
        // fragment being detached and attached again.
        tabHost.setCurrentTab(3);
        AppHost.idleFor(100);
        tabHost.setCurrentTab(1);
        AppHost.idleFor(100);
        RadioGroup segment = segment(f);
        assertTrue(segment.isShown());
        assertEquals(3, segment.getChildCount());
        assertEquals("孕期知识", ((TextView) segment.getChildAt(1)).getText().toString());
        // A group that comes without a remark is shown as a list of its articles.
        CategoryRemarkPagerAdapter groups = new CategoryRemarkPagerAdapter(f.getContext(), f.getChildFragmentManager());
        groups.setItems(List.of(new Gson().fromJson("{\"categoryCode\":\"CR04\",\"categoryName\":\"胎教\"}", CategoryInfo.class)));
        assertTrue(groups.getItem(0) instanceof ArticleFragment);
        // A group page opened with no group loads the banners of all groups.
        SimpleUI.startActivity(f.getContext(), "课堂", CategoryArticleFragment.class.getName(), null);
        // The intent is taken from the hosting activity because SimpleUI.startActivity started the
        // screen from the fragment's context.
        SimpleUI all = open(SimpleUI.class, AppHost.nextStarted(f.getActivity()));
        AppHost.waitFor(() -> child(all.getSupportFragmentManager().findFragmentById(R.id.fragment).getChildFragmentManager(), BannerFragment.class) != null);
        segment.getChildAt(1).performClick();
        AppHost.idleFor(10);
        ViewPager pager = (ViewPager) f.getView().findViewById(R.id.viewPager);
        // Tapping segment button 1 moves the pager to page 1.
        assertEquals(1, pager.getCurrentItem());
        // A swipe moves the segment along.
        pager.setCurrentItem(2);
        // The assertion compares a radio button id with a page index, so it holds only while the
        // buttons' ids equal their positions.
        assertEquals(2, segment.getCheckedRadioButtonId());
        pager.setCurrentItem(1);

        ArticleFragment article = page(f.getChildFragmentManager(), ArticleFragment.class, "孕期知识");
        // The group's own banners, and a tap on one opens its page.
        AppHost.waitFor(() -> child(article.getChildFragmentManager(), BannerFragment.class) != null);
        View banner = child(article.getChildFragmentManager(), BannerFragment.class).getView();
        AppHost.idleFor(10);
        // Banner pages are tagged with their index; tags 0 and 1 exist and tag 2 does not, so this
        // group has exactly two banners.
        View first = banner.findViewWithTag(0);
        assertNotNull(first);
        assertTrue(banner.findViewWithTag(1) != null && banner.findViewWithTag(2) == null);
        first.performClick();
        Intent bannerPage = AppHost.nextStarted(f.getActivity());
        assertEquals("孕早期必读", bannerPage.getStringExtra("ArgTitle"));
        assertEquals(ShareFavorFragment.class.getName(), bannerPage.getStringExtra("ArgName"));

        // Its own articles, ten a page: head row, ten, foot row; then the eleventh.
        RecyclerView list = (RecyclerView) article.getView().findViewById(R.id.recyclerView);
        // 12 is the head row, the first ten articles and the foot row.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 12);
        scrollToEnd(list);
        assertEquals(13, list.getAdapter().getItemCount());
        // That was the last page: at the end again, the list says there is no more.
        View more = article.getView().findViewById(R.id.loadMoreView);
        // The load-more view hides once the last page has arrived; returning to the top and
        // scrolling to row 12 again shows it with its spinner hidden and no new rows, which is the
        // no-more state.
        AppHost.waitFor(() -> more.getVisibility() == View.GONE);
        list.scrollToPosition(0);
        AppHost.idleFor(100);
        list.smoothScrollToPosition(12);
        AppHost.waitFor(() -> more.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, more.findViewById(android.R.id.progress).getVisibility());
        assertEquals(13, list.getAdapter().getItemCount());
        // A pull reloads only the first page, so the count drops back from 13 to 12.
        pull(article.getView());
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 12);

        // An article opens its page.
        list.scrollToPosition(1);
        AppHost.idleFor(100);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("如何数胎动", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.performClick();
        Intent intent = AppHost.nextStarted(f.getActivity());
        assertEquals("如何数胎动", intent.getStringExtra("ArgTitle"));
        SimpleUI web = open(SimpleUI.class, intent);
        AppHost.idleFor(10);
        String url = Shadows.shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The page URL carries the article id plus a gravidaId parameter for the logged-in user.
        assertTrue(url, url.contains("/page/article.html?id=3&gravidaId="));

        // Share hands the article to the share stand-in.
        Shadows.shadowOf(web).clickMenuItem(R.id.action_share);
        assertSame(web, ShareSdkSetup.socialService.getLastShareActivity());
        assertTrue(ShareSdkSetup.socialService.getAppWebSite().endsWith("/page/article.html?id=3"));

        // Favourite toggles, and the server keeps it: a new page of the same article knows.
        AppHost.waitFor(() -> "收藏".equals(menuTitle(web, R.id.action_favor)));
        Shadows.shadowOf(web).clickMenuItem(R.id.action_favor);
        AppHost.waitFor(() -> "取消收藏".equals(menuTitle(web, R.id.action_favor)));
        // A second screen built from the same intent reads the favourite state anew from the
        // server; toggling it back leaves the article as it was.
        SimpleUI again = open(SimpleUI.class, intent);
        AppHost.waitFor(() -> "取消收藏".equals(menuTitle(again, R.id.action_favor)));
        Shadows.shadowOf(again).clickMenuItem(R.id.action_favor);
        AppHost.waitFor(() -> "收藏".equals(menuTitle(again, R.id.action_favor)));
    }

    @Test
    public void j12BoardNotePageReplyAndArticleComment() throws Exception {
        ClassroomFragment f = classroom("13900000012");
        // The first group holds the boards, as tabs; a board lists its notes, newest on top.
        CategoryArticleFragment boards = page(f.getChildFragmentManager(), CategoryArticleFragment.class, "妈妈圈");
        AppHost.waitFor(() -> child(boards.getChildFragmentManager(), BannerFragment.class) != null);
        TabLayout tabs = (TabLayout) boards.getView().findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("孕期交流", tabs.getTabAt(0).getText().toString());
        CategoryNoteFragment board = page(boards.getChildFragmentManager(), CategoryNoteFragment.class, "孕期交流");
        RecyclerView list = (RecyclerView) board.getView().findViewById(R.id.recyclerView);
        // Three notes, with the newest at row 0.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 3);
        AppHost.idleFor(100);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("孕12周建档经历分享", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        // A note opens its page, whose reply link opens the reply screen.
        row.performClick();
        SimpleUI note = open(SimpleUI.class, AppHost.nextStarted(f.getActivity()));
        assertTrue(lastLoaded(note).contains("/page/note.html?id=1&gravidaId="));
        Intent replyScreen = tapLink(note, "回复帖子");
        assertEquals(CommentFragment.class.getName(), replyScreen.getStringExtra("ArgName"));
        // An empty reply is refused before any request.
        SimpleUI comment = reply(replyScreen, "  ");
        assertNotNull(((TextView) comment.findViewById(R.id.et_content)).getError());
        assertTrue(!comment.isFinishing());
        comment = reply(replyScreen, "我也是十二周建档的");
        SimpleUI sent = comment;
        AppHost.waitFor(sent::isFinishing);
        // After a reply is sent, the note page is refreshed in place by running loadReply()
        // through a javascript URL, which becomes its last loaded URL.
        AppHost.waitFor(() -> "javascript:loadReply()".equals(lastLoaded(note)));
        // Reopening with the note's own intent fetches the page again from the server, proving the
        // reply was stored.
        SimpleUI reloaded = open(SimpleUI.class, note.getIntent());
        assertTrue(pageOf(reloaded).contains("我也是十二周建档的"));
        // The page links to its board, which lists its notes.
        Intent boardScreen = tapLink(reloaded, "去孕期交流");
        assertEquals("孕期交流", boardScreen.getStringExtra("ArgTitle"));
        RecyclerView boardList = (RecyclerView) open(SimpleUI.class, boardScreen).findViewById(R.id.recyclerView);
        // One title is read out of a board that must list exactly three notes.
        assertEquals("孕12周建档经历分享", texts(boardList, 1, 3, R.id.tv_title).get(0));

        // The same for a comment on an article.
        segment(f).getChildAt(1).performClick();
        AppHost.idleFor(10);
        RecyclerView articles = (RecyclerView) page(f.getChildFragmentManager(), ArticleFragment.class, "孕期知识").getView().findViewById(R.id.recyclerView);
        AppHost.waitFor(() -> articles.getAdapter().getItemCount() == 12);
        AppHost.idleFor(100);
        articles.findViewHolderForAdapterPosition(2).itemView.performClick();
        SimpleUI article = open(SimpleUI.class, AppHost.nextStarted(f.getActivity()));
        Intent commentScreen = tapLink(article, "写评论");
        // A truly empty comment is refused the same way as the whitespace reply above.
        comment = reply(commentScreen, "");
        assertNotNull(((TextView) comment.findViewById(R.id.et_content)).getError());
        SimpleUI sent2 = reply(commentScreen, "数胎动很有用");
        AppHost.waitFor(sent2::isFinishing);
        AppHost.waitFor(() -> "javascript:loadReply()".equals(lastLoaded(article)));
        assertTrue(pageOf(open(SimpleUI.class, article.getIntent())).contains("数胎动很有用"));
    }

    @Test
    public void j13PublishNoteWithPicturesIntoBoard() throws Exception {
        ClassroomFragment f = classroom("13900000013");
        CategoryArticleFragment boards = page(f.getChildFragmentManager(), CategoryArticleFragment.class, "妈妈圈");
        CategoryNoteFragment board = page(boards.getChildFragmentManager(), CategoryNoteFragment.class, "产后恢复");
        RecyclerView notes = (RecyclerView) board.getView().findViewById(R.id.recyclerView);
        // This board holds two notes before publishing, so three afterwards proves the new note
        // landed here.
        AppHost.waitFor(() -> notes.getAdapter().getItemCount() == 2);

        IssueUI.start(f.getActivity());
        IssueUI issue = open(IssueUI.class, AppHost.nextStarted(f.getActivity()));
        // A note needs a title.
        issue.findViewById(R.id.btn_next).performClick();
        assertNotNull(((TextView) issue.findViewById(R.id.et_title)).getError());
        // A refused next step starts no screen.
        assertEquals(null, AppHost.nextStarted(issue));
        ((TextView) issue.findViewById(R.id.et_title)).setText("产后第一次出门");
        ((TextView) issue.findViewById(R.id.et_content)).setText("带宝宝去公园晒太阳");
        // Three pictures are uploaded, and the first is removed again.
        RecyclerView pics = (RecyclerView) issue.findViewById(R.id.recyclerView);
        // Only the add slot is there at first.
        assertEquals(1, pics.getAdapter().getItemCount());
        addPicture(issue, pics, "a.jpg");
        addPicture(issue, pics, "b.jpg");
        addPicture(issue, pics, "c.jpg");
        // Tapping a picture row opens a dialog, and its row 0 removes that picture: 4 rows become
        // 3, two pictures plus the add slot.
        pics.findViewHolderForAdapterPosition(0).itemView.performClick();
        pickInDialog(0);
        assertEquals(3, pics.getAdapter().getItemCount());

        // The next screen offers the boards, the first one chosen; another is chosen and published.
        issue.findViewById(R.id.btn_next).performClick();
        IssuePublishUI publish = open(IssuePublishUI.class, AppHost.nextStarted(issue));
        RecyclerView chips = (RecyclerView) publish.findViewById(R.id.recyclerView);
        // One chip per board; each chip's tv_title view is a CheckBox.
        AppHost.waitFor(() -> chips.getAdapter().getItemCount() == 3);
        AppHost.idleFor(100);
        CheckBox first = (CheckBox) chips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        CheckBox second = (CheckBox) chips.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title);
        assertTrue(first.isChecked());
        assertEquals("产后恢复", second.getText().toString());
        // Checking the second chip unchecks the first, so exactly one board is chosen.
        second.performClick();
        AppHost.idleFor(100);
        assertTrue(!((CheckBox) chips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).isChecked());
        publish.findViewById(R.id.btn_publish).performClick();
        // Publishing closes both the publish screen and the editing screen behind it.
        AppHost.waitFor(() -> publish.isFinishing() && issue.isFinishing());

        // That board reloads and lists the note with its two pictures.
        AppHost.waitFor(() -> notes.getAdapter().getItemCount() == 3);
        AppHost.idleFor(100);
        View row = notes.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("产后第一次出门", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_img2).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.iv_img3).getVisibility());
    }

    @Test
    public void j14SearchHistoryHotWordsAndResults() throws Exception {
        ClassroomFragment f = classroom("13900000014");
        Shadows.shadowOf(f.getActivity()).clickMenuItem(R.id.action_search);
        SearchUI search = open(SearchUI.class, AppHost.nextStarted(f.getActivity()));
        RecyclerView history = (RecyclerView) search.findViewById(R.id.recyclerViewHistory);
        RecyclerView hot = (RecyclerView) search.findViewById(R.id.recyclerViewHot);
        // All six hot words must have loaded before any are read.
        List<String> hotWords = texts(hot, 6, 6, R.id.tv_tag);
        assertTrue(hotWords.toString(), hotWords.contains("孕吐") && hotWords.contains("胎动"));
        // A new user starts with no search history.
        assertEquals(0, history.getAdapter().getItemCount());

        // A word searched is kept in the history, and its results are listed.
        EditText input = (EditText) search.getSupportActionBar().getCustomView();
        // The surrounding spaces are trimmed: the results screen receives the bare word under
        // "ArgSearchContent".
        input.setText(" 胎动 ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = AppHost.nextStarted(search);
        assertEquals("胎动", results.getBundleExtra("ArgBundle").getString("ArgSearchContent"));
        RecyclerView list = (RecyclerView) open(SimpleUI.class, results).findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("如何数胎动"), texts(list, 1, 1, R.id.tv_title));
        // The history list on the still-open search screen updates once a search runs.
        assertEquals(Arrays.asList("胎动"), texts(history, 1, 1, R.id.tv_tag));

        // A hot word searches too, and goes on top of the history.
        int at = hotWords.indexOf("孕吐");
        hot.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.tv_tag).performClick();
        results = AppHost.nextStarted(search);
        list = (RecyclerView) open(SimpleUI.class, results).findViewById(R.id.recyclerView);
        List<String> found = texts(list, 2, 2, R.id.tv_title);
        assertTrue(found.toString(), found.contains("孕吐吃什么好") && found.contains("孕吐太厉害怎么办"));
        // The most recent search goes first in the history.
        assertEquals(Arrays.asList("孕吐", "胎动"), texts(history, 2, 2, R.id.tv_tag));
    }
}
