/*
 * Binds IntroUI's pager and enter button and connects them to onPageSelected and onClick through
 * IntroPageChangeListener and IntroClickListener. Each view is looked up once and used both for
 * its field and for its listener. The description strings appear only in the error raised when a
 * view is missing or has the wrong type.
 */
package com.calvatro.gravidasafeuser.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.calvatro.gravidasafeuser.R;

public class IntroUI$$ViewBinder<T extends IntroUI> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T ui, final Object source) {
        View view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager' and method 'onPageSelected'");
        ui.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
        ((ViewPager) view).addOnPageChangeListener(new IntroPageChangeListener(this, ui));
        view = finder.findRequiredView(source, R.id.bt_enter, "field 'mBtEnter' and method 'onClick'");
        ui.mBtEnter = finder.castView(view, R.id.bt_enter, "field 'mBtEnter'");
        // setOnClickListener replaces any click listener the button already had.
        view.setOnClickListener(new IntroClickListener(this, ui));
    }

    @Override
    public void unbind(final T ui) {
        ui.mViewPager = null;
        ui.mBtEnter = null;
    }
}
