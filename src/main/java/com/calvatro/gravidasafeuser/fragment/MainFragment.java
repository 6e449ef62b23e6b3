package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.ui.TabFragment;

public class MainFragment extends TabFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_main);
    }

    @Override
    protected void onInitView(View rootView) {
        super.onInitView(rootView);
        // This tab shows no toolbar.
        mToolbar.setVisibility(View.GONE);
        // mBanner's id serves as the container for FetalReferenceFragment.
        getChildFragmentManager()
                .beginTransaction()
                .replace(
                        mBanner.getId(),
                        Fragment.instantiate(getContext(), FetalReferenceFragment.class.getName())
                )
                .commit();
        // The container is made visible only after the fragment has been placed in it.
        mBanner.setVisibility(View.VISIBLE);
    }

}
