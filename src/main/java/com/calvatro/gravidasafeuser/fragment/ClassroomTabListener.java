/*
 * Keeps ClassroomFragment's pager in step with its radio tabs by using the checked button's id
 * directly as the pager item index, so each button's id must equal its page position.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.widget.RadioGroup;

class ClassroomTabListener implements RadioGroup.OnCheckedChangeListener {
    final ClassroomFragment fragment;

    ClassroomTabListener(ClassroomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        fragment.mViewPager.setCurrentItem(checkedId);
    }
}
