/*
 * Activity that shows tabs over a ViewPager, one page per Bundle in the list given to
 * startActivity. Each Bundle names its fragment class under ArgFragmentName and its tab label
 * under ArgTabName, and is also handed to that fragment as its arguments. onInitData builds the
 * adapter from the intent, and onInitView, which needs mAdapter already set, attaches it to the
 * pager. When a TabLayout is available, onInitView also links the tabs to the pager.
 */
package com.calvatro.gravidasafeuser.common.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;

import butterknife.Bind;

import com.veltenor.lykit.ui.BaseFragmentPagerAdapter;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.Constants;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SimpleTabLayoutUI extends GSActivity implements Constants {

    /**
     * For example, two bundles labelled "A" and "B" give two fixed tabs titled A and B, each
     * hosting the fragment class its bundle names.
     */
    public static void startActivity(Context context, String title, ArrayList<Bundle> bundleList) {
        Intent intent = new Intent(context, SimpleTabLayoutUI.class);
        intent.putExtra(ARG_TITLE, title);
        intent.putParcelableArrayListExtra(ARG_FRAGMENT_ARG_LIST, bundleList);
        context.startActivity(intent);
    }

    private final static String ARG_TITLE = "ArgTitle";
    private final static String ARG_FRAGMENT_ARG_LIST = "ArgFragmentArgList";
    private String mTitle;

    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    private SimpleAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_simple_tablayout);
    }

    @Override
    protected void onInitData(Intent intent) {
        super.onInitData(intent);

        ArrayList<Bundle> bundleList = null;
        // If the intent or the list extra is missing, bundleList stays null and the adapter is
        // built with null.
        if (intent != null) {
            mTitle = intent.getStringExtra(ARG_TITLE);
            bundleList = intent.getParcelableArrayListExtra(ARG_FRAGMENT_ARG_LIST);
        }

        mAdapter = new SimpleAdapter(getContext(), getSupportFragmentManager(), bundleList);
    }

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);

        setTitle(mTitle);
        mViewPager.setAdapter(mAdapter);
        TabLayout tabLayout = getTabLayout();
        // Tabs are linked only when getTabLayout returns one; otherwise the pager still works
        // without them.
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(mViewPager);
            tabLayout.setTabsFromPagerAdapter(mAdapter);
            // Fixed mode shares the width among all tabs instead of letting them scroll.
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    private static class SimpleAdapter extends BaseFragmentPagerAdapter<Bundle> {

        /**
         * Caches created fragments by page position through weak references. A page's fragment is
         * reused while it is still held elsewhere and built again once it has been collected.
         */
        private SparseArray<WeakReference<Fragment>> mSparseArray;

        public SimpleAdapter(Context context, FragmentManager fm, List<Bundle> dataList) {
            super(context, fm, dataList);
            // Initial capacity equals the page count.
            mSparseArray = new SparseArray<>(getCount());
        }

        @Override
        protected Fragment getItem(Bundle bundle, int position) {
            Fragment fragment = null;
            if (bundle != null) {
                WeakReference<Fragment> weakReference = mSparseArray.get(position);
                if (weakReference != null)
                    fragment = weakReference.get();
                // Example: the first request for position 1 finds no cached reference, so it
                // instantiates the class named in bundle 1 and caches it; a later request returns
                // that same instance while it is alive.
                if (fragment == null) {
                    fragment = Fragment.instantiate(getContext(),
                            bundle.getString("ArgFragmentName"),
                            bundle);
                    mSparseArray.put(position, new WeakReference<>(fragment));
                }
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(Bundle bundle, int position) {
            // A null bundle gives a null title instead of throwing.
            return bundle == null ? null : bundle.getString("ArgTabName");
        }
    }
}
