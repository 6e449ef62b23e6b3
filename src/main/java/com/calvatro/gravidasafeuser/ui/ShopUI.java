/*
 * Shows a shop screen with a ViewPager and two labels: one opens a category menu and the other a
 * sort menu. onEventMainThread stores the category, the selected code and the sort type from a
 * CategoryQuery and updates both labels, and showFavesMenu later reads the stored category to
 * build its items. Menu choices and tab or page changes go to listener classes that receive this
 * activity. Message 10401 schedules ShopUiFinishTask half a second later.
 */
package com.calvatro.gravidasafeuser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.util.SparseArray;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.trinea.android.common.util.ArrayUtils;
import cn.trinea.android.common.util.StringUtils;

import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.enums.SortType;
import com.calvatro.gravidasafeuser.common.model.CategoryInfo;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.event.CategoryQuery;

import java.lang.ref.WeakReference;

public class ShopUI extends GSActivity {

    /**
     * Each id here is registered in onCreate and matched in handleMessage.
     */
    private final static int[] messageIds = new int[]{10401};

    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    @Bind(R.id.tv_faves)
    TextView mTvFaves;

    @Bind(R.id.tv_filter)
    TextView mTvFilter;

    /**
     * Created in onInitData with an initial capacity of 2; weak references let the fragments be
     * collected while still keyed here.
     */
    SparseArray<WeakReference<Fragment>> fragmentRefs;

    private PopupMenu favesMenu;

    private PopupMenu filterMenu;

    RadioGroup tabGroup;

    /**
     * The last category from a CategoryQuery; it stays null until one arrives, and while it is
     * null the faves menu does not open.
     */
    CategoryInfo category;

    String categoryCode;

    /**
     * Null means no sort is chosen, and the filter label then shows its default text.
     */
    SortType sortType;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ShopUI.class));
    }

    @OnClick({R.id.tv_faves, R.id.tv_filter})
    public void onClick(View view) {
        // Uses the action bar's themed context so the popup follows the bar's styling, and falls
        // back to the activity's context when there is no action bar.
        Context context;
        if (getSupportActionBar() == null) {
            context = getContext();
        } else {
            context = getSupportActionBar().getThemedContext();
        }
        switch (view.getId()) {
            case R.id.tv_faves:
                // A new menu is built on each click, so the items showFavesMenu adds never pile up
                // from earlier opens.
                favesMenu = new PopupMenu(context, mTvFaves);
                favesMenu.inflate(R.menu.menu_faves_mavin);
                showFavesMenu();
                break;
            case R.id.tv_filter:
                filterMenu = new PopupMenu(context, mTvFilter);
                filterMenu.inflate(R.menu.menu_filter);
                showFilterMenu();
                break;
        }
    }

    private void showFavesMenu() {
        // Without a stored category the menu is built but never shown, so the click does nothing
        // visible.
        if (favesMenu == null || category == null) {
            return;
        }
        Menu menu = favesMenu.getMenu();
        // Item id 0 is the "all" entry and child i gets id i+1: for three children the ids are 0
        // to 3, and id 3 stands for children[2].
        menu.add(0, 0, 0, R.string.common_all);
        for (int i = 0; i < category.getChildren().length; i++) {
            menu.add(0, i + 1, 0, category.getChildren()[i].getCategoryName());
        }
        favesMenu.show();
        // The listener is set after show(), which still works because selections only arrive on a
        // later user tap.
        favesMenu.setOnMenuItemClickListener(new ShopUiCategoryMenuListener(this));
    }

    /**
     * filterMenu is non-null here because onClick creates it just before the call.
     */
    private void showFilterMenu() {
        filterMenu.setOnMenuItemClickListener(new ShopUiSortMenuListener(this));
        filterMenu.show();
    }

    @Override
    protected void onInitData(Intent intent) {
        super.onInitData(intent);
        fragmentRefs = new SparseArray<WeakReference<Fragment>>(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_goods);
        // Subscribes to the ids in messageIds so handleMessage receives them.
        registerMessages(messageIds);
    }

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setCustomView(R.layout.segment_goods);
            bar.setDisplayShowCustomEnabled(true);
            bar.setDisplayShowTitleEnabled(false);
            // The tab RadioGroup sits in the action bar's custom view, so it is looked up only
            // when an action bar exists.
            tabGroup = (RadioGroup) bar.getCustomView().findViewById(R.id.rg_tab);
        }
        mViewPager.setAdapter(new ShopUiPagerAdapter(this, getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new ShopUiPageChangeListener(this));
        tabGroup.setOnCheckedChangeListener(new ShopUiCheckedChangeListener(this));
    }

    @Override
    protected boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 10401:
                // Consumes 10401 by running ShopUiFinishTask on this activity's handler 500 ms
                // later; other messages go to the superclass.
                getHandler().postDelayed(new ShopUiFinishTask(this), 500);
                return true;
        }
        return super.handleMessage(msg);
    }

    public void onEventMainThread(CategoryQuery query) {
        // Null queries and null types are ignored, and only the Category type is acted on.
        if (query == null || query.type == null) {
            return;
        }
        switch (query.type) {
            case Category: {
                // All three values are replaced together, so a query without a sort type clears an
                // earlier one.
                category = query.category;
                categoryCode = query.keyword;
                sortType = query.sortType;
                if (sortType == null) {
                    mTvFilter.setText(R.string.filter_list);
                } else {
                    mTvFilter.setText(sortType.getName());
                }
                // Falls back to the "all" label when there is no category, no children or no code
                // to match.
                if (category == null || ArrayUtils.isEmpty(category.getChildren()) || StringUtils.isEmpty(categoryCode)) {
                    mTvFaves.setText(R.string.common_all);
                    break;
                }
                // For example, code "B" with children coded "A" and "B" shows B's name; when no
                // child matches, the label keeps its previous text. The inner break leaves only
                // the loop.
                for (CategoryInfo child : category.getChildren()) {
                    if (child.getCategoryCode().equals(categoryCode)) {
                        mTvFaves.setText(child.getCategoryName());
                        break;
                    }
                }
                break;
            }
        }
    }
}
