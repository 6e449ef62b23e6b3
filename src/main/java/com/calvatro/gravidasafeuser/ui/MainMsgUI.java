/*
 * Message list screen for stored GetuiLink records. On create it sets up the list with its
 * adapter, after creation it starts a background query for the records, and on closing it starts a
 * second background task over all of them. Clicking either the root or the close button closes the
 * screen.
 */
package com.calvatro.gravidasafeuser.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ScreenUtils;

import com.veltenor.lykit.ui.BaseActivity;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.adapter.MainMessageAdapter;
import com.calvatro.gravidasafeuser.common.model.GetuiLink;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class MainMsgUI extends BaseActivity {
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    MainMessageAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainMsgUI.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new MainMessageAdapter(getContext());
        // ButterKnife.bind must follow setContentView, because it looks views up in the layout
        // just set, and mRecyclerView is used right after.
        getDelegate().setContentView(R.layout.ui_main_msg);
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider is transparent, so it only adds 12dp of space between items.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size((int) ScreenUtils.dpToPx(getContext(), 12))
                .color(Color.TRANSPARENT)
                .build());
        mRecyclerView.setAdapter(adapter);

    }


    /*
    关闭页面后在后台处理全部消息记录
     */
    @Override
    public void finish() {
        super.finish();
        // The task starts after super.finish(), so the records are processed while the screen
        // closes; the WhereBuilder carries no conditions, so it covers every GetuiLink row.
        new MainMsgIntegerTask(this, this).execute(WhereBuilder.create(GetuiLink.class));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Records are queried by descending id, so the one with the highest id comes first.
        new MainMsgLinkListTask(this, this).execute(QueryBuilder.create(GetuiLink.class).appendOrderDescBy("id"));
    }

    @OnClick({R.id.root, R.id.btn_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
            case R.id.root:
                finish();
                break;
        }
    }
}
