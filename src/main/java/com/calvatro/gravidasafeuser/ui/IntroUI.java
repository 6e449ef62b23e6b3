/*
 * Runs the first-launch intro. shouldShow and start share one boolean preference, and start writes
 * it before the activity opens. onInitView relies on the bound pager and button: it hides the
 * toolbar, fills the pager with one text page per entry of R.array.intro_pages, and labels the
 * button for page 0. Each page change relabels the button, and a tap on it simply finishes the
 * activity.
 */
package com.calvatro.gravidasafeuser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnPageChange;
import cn.trinea.android.common.util.PreferencesUtils;

import com.veltenor.lykit.ui.BaseViewPagerAdapter;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;

import java.util.Arrays;

/**
 * 引导页: a few pages to swipe, then one button that enters the app. It shows by itself until it
 * has been started once.
 */
public class IntroUI extends GSActivity {

    public static boolean shouldShow(Context context) {
        // A missing key reads as false here, so a fresh install gets true until start has stored
        // the flag.
        return !PreferencesUtils.getBoolean(context, "KeyIntroShown");
    }

    public static void start(Context context) {
        // The flag is saved before the launch, so the intro counts as shown even if the user backs
        // out at once.
        PreferencesUtils.putBoolean(context, "KeyIntroShown", true);
        context.startActivity(new Intent(context, IntroUI.class));
    }

    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.bt_enter)
    Button mBtEnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_intro);
    }

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);
        if (getToolbar() != null) {
            getToolbar().setVisibility(View.GONE);
        }
        mViewPager.setAdapter(new IntroPagerAdapter(getContext()));
        // The pager does not report its first page when the adapter is set, so page 0's label is
        // set by hand; with a single page, that already shows intro_enter.
        onPageSelected(0);
    }

    @OnPageChange(R.id.viewPager)
    public void onPageSelected(int position) {
        // Only the last page shows intro_enter. With 3 pages, positions 0 and 1 show intro_skip
        // and position 2 shows intro_enter; an empty array gives count 0, so position 0 never
        // matches and the button shows skip.
        mBtEnter.setText(position == mViewPager.getAdapter().getCount() - 1 ? R.string.intro_enter : R.string.intro_skip);
    }

    @OnClick(R.id.bt_enter)
    public void onClick(View view) {
        // Skip and enter do the same thing: they close this activity.
        finish();
    }

    /**
     * One page per string of R.array.intro_pages, in array order.
     */
    static class IntroPagerAdapter extends BaseViewPagerAdapter<String> {

        IntroPagerAdapter(Context context) {
            super(context, Arrays.asList(context.getResources().getStringArray(R.array.intro_pages)));
        }

        @Override
        public View buildView(String item, int position, View recycleView, ViewGroup parent) {
            // Inflates a new page on every call instead of reusing recycleView; attachToRoot is
            // false, so the caller adds the page to the pager.
            TextView page = (TextView) getInflater().inflate(R.layout.item_intro_page, parent, false);
            page.setText(item);
            return page;
        }
    }
}
