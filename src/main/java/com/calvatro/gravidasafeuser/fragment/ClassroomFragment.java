/*
 * Shows the classroom categories. onLoadData requests the CLASSROOM category tree for the current
 * gravida and hands the result to ClassroomCategoryCallback. populateSegments runs from onResume
 * and does nothing until category is set and has children. Then it puts one segment button per
 * child into a custom action bar view, loads the same children into the ViewPager and hides the
 * empty state. Swiping pages checks the matching segment, and ClassroomTabListener receives
 * segment changes. Tapping the empty state reloads, and the search menu item opens SearchUI.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import cn.trinea.android.common.util.ArrayUtils;

import com.veltenor.lykit.util.ArrayHelper;
import com.veltenor.lykit.widget.state.StateView;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.adapter.CategoryRemarkPagerAdapter;
import com.calvatro.gravidasafeuser.common.enums.CategoryType;
import com.calvatro.gravidasafeuser.common.model.CategoryInfo;
import com.calvatro.gravidasafeuser.common.ui.TabFragment;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;
import com.calvatro.gravidasafeuser.ui.SearchUI;

import java.util.Arrays;

/**
 * 课堂
 */
public class ClassroomFragment extends TabFragment {

    @Bind(R.id.classroom_empty)
    StateView mEmptyDelegate;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Null until populateSegments builds it from the action bar's custom view; once set, the guard
     * in populateSegments keeps later calls from rebuilding.
     */
    RadioGroup segmentGroup;

    /**
     * Category tree read by populateSegments; while it is null, nothing is built.
     */
    CategoryInfo category;
    private CategoryRemarkPagerAdapter pagerAdapter;

    final void populateSegments() {
        if (segmentGroup == null && category != null && !ArrayUtils.isEmpty(category.getChildren())) {

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setCustomView(R.layout.tab_classroom);
                actionBar.setDisplayShowCustomEnabled(true);
                segmentGroup = (RadioGroup) actionBar.getCustomView().findViewById(R.id.segment);
                segmentGroup.setOnCheckedChangeListener(new ClassroomTabListener(this));
            }

            // Background depends on position; with 3 children, index 0 gets the left style and
            // starts checked, 1 the middle and 2 the right; a single child gets only the left
            // style.
            for (int i = 0; i < ArrayHelper.size(category.getChildren()); i++) {
                CategoryInfo child = ArrayHelper.getItem(category.getChildren(), i);
                // A null child is skipped but still uses up its index, so the ids of the remaining
                // buttons match their page positions.
                if (child != null) {
                    RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.segment_classroom_item, null);
                    radioButton.setText(child.getCategoryName());
                    if (i == 0) {
                        radioButton.setBackgroundResource(R.drawable.segment_left_selector);
                        radioButton.setChecked(true);
                    } else if (ArrayHelper.size(category.getChildren()) - 1 == i) {
                        radioButton.setBackgroundResource(R.drawable.segment_right_selector);
                    } else {
                        radioButton.setBackgroundResource(R.drawable.segment_mid_selector);
                    }

                    // The button id is set to its child index, which lets
                    // segmentGroup.check(position) pick the segment for a page.
                    radioButton.setId(i);

                    segmentGroup.addView(radioButton);
                }
            }

            // Pages come from the same children array, so page i matches segment id i, and a swipe
            // checks the segment of the new page.
            if (segmentGroup != null) {
                mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        segmentGroup.check(position);
                    }
                });
            }
            // The pager's items are set only after the segments exist, from the same children
            // array.
            pagerAdapter.setItems(Arrays.asList(category.getChildren()));
            pagerAdapter.notifyDataSetChanged();
            mEmptyDelegate.setState(StateView.State.Hidden);
        }
    }

    @OnClick(R.id.classroom_empty)
    public void onClick(View v) {
        // Reloads with no saved state, sending the category request again.
        onLoadData(null);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_classroom);
        // Enables the options menu that holds the search item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_classroom, menu);
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        pagerAdapter = new CategoryRemarkPagerAdapter(getContext(), getChildFragmentManager());
    }

    @Override
    protected void onInitView(View rootView) {
        super.onInitView(rootView);
        // The title is cleared; the action bar gets the segment custom view once populateSegments
        // runs.
        mToolbar.setTitle("");
        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onLoadData(Bundle savedInstanceState) {
        super.onLoadData(savedInstanceState);
        ApiClient.getInstance().getCategoryInfo(CategoryType.CLASSROOM, String.valueOf(GravidaManager.getInstance().getGravidaId()), new ClassroomCategoryCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                SearchUI.start(getContext());
                break;
        }

        // After starting search, the item still goes to the base class, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; after segments exist the segmentGroup check turns this into a
        // no-op.
        populateSegments();
    }

}
