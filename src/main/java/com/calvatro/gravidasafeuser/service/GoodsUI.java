/*
 * Hosts the goods and package pages in a ViewPager whose tabs are a RadioGroup placed in the
 * action bar's custom view. initView connects the pager adapter, a page change listener and a tab
 * change listener, and each of them is given this activity. onCreate sets the layout and registers
 * message 10401, which handleMessage answers by posting GoodsRefreshTask 500 ms later.
 */
package com.calvatro.gravidasafeuser.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.widget.RadioGroup;

import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;

/**
 * 产品套餐列表
 */
public class GoodsUI extends GSActivity {
    GoodsPagerHelper pagerHelper;
    /**
     * Registered in onCreate; handleMessage consumes this id and hands every other id to the
     * superclass.
     */
    private static final int[] messageIds = new int[]{
            10401
    };

    ViewPager pager;

    RadioGroup tabGroup;

    GoodsFragment contentFragment;

    /**
     * 启动
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GoodsUI.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setCustomView(R.layout.segment_goods);
            ab.c(true);
            ab.b(false);

            // The tab group is looked up in the action bar's segment_goods custom view, not in the
            // activity's content layout.
            tabGroup = (RadioGroup) ab.getCustomView().findViewById(R.id.rg_tab);
        }

        pager = (ViewPager) findViewById(R.id.viewPager);
        // The pager adapter and both listeners take this activity, and pager and tabGroup are
        // package-visible fields.
        pager.setAdapter(new GoodsPagerAdapter(this, getSupportFragmentManager()));
        pager.a(new GoodsPageChangeListener(this));
        tabGroup.setOnCheckedChangeListener(new GoodsTabChangeListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_goods);
        registerMessages(messageIds);
    }

    @Override
    protected boolean handleMessage(Message msg) {
        boolean handled;
        switch (msg.what) {
            case 10401:
                // The refresh runs 500 ms later instead of at once, and the message is reported as
                // handled.
                getHandler().postDelayed(new GoodsRefreshTask(this), 500);
                handled = true;
                break;
            default:
                handled = super.handleMessage(msg);
        }

        return handled;
    }
}
