/*
 * Generic host activity. Callers pass a title, a fragment class name and an argument Bundle.
 * onInitView sets the title and puts a new instance of that fragment, with the Bundle as its
 * arguments, into R.id.fragment. startActivityForResult uses the same extras but launches with the
 * given request code, so the caller can receive a result.
 */
package com.calvatro.gravidasafeuser.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.veltenor.lykit.ui.BaseActivity;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.Constants;

public class SimpleUI extends BaseActivity implements Constants {

    /**
     * Extra keys written by both start methods and read back in onInitData.
     */
    public static final String ARG_TITLE = "ArgTitle";
    public static final String ARG_NAME = "ArgName";
    public static final String ARG_BUNDLE = "ArgBundle";


    public static void startActivity(Context context, String title, String fragmentName, Bundle args) {
        Intent intent = new Intent(context, SimpleUI.class);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ARG_NAME, fragmentName);
        intent.putExtra(ARG_BUNDLE, args);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity act,int requestCode,String title, String fragmentName, Bundle args) {
        Intent intent = new Intent(act, SimpleUI.class);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ARG_NAME, fragmentName);
        intent.putExtra(ARG_BUNDLE, args);
        act.startActivityForResult(intent,requestCode);
    }

    private String mTitle;
	private String mFragmentName;
	private Bundle mBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_simple);
    }

    @Override
    protected void onInitData(Intent intent) {
		if (intent != null) {
			mTitle = intent.getStringExtra(ARG_TITLE);
			mFragmentName = intent.getStringExtra(ARG_NAME);
            // The Bundle travels as a Parcelable extra; a null args arrives as null and the
            // fragment gets no arguments.
            mBundle = intent.getParcelableExtra(ARG_BUNDLE);
        }
    }

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);

		setTitle(mTitle);

		// mFragmentName must name a Fragment subclass, or Fragment.instantiate throws. replace
		// drops any fragment already in the container before committing the new one.
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment,
				Fragment.instantiate(this, mFragmentName, mBundle)).commit();
    }
}
