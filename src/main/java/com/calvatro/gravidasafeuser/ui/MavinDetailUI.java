/*
 * Detail screen for one custom service item, identified by an id passed in the launch intent
 * together with a flag saying whether it can be bought. On view setup it shows or hides the buy
 * area and starts a task that loads the SlaInfo for that id. A click on the buy area shows a
 * waiting dialog and submits an order through ApiClient. It registers for message 10401 and, on
 * receiving it, posts MavinDetailFinishRunnable with a 500 ms delay.
 */
package com.calvatro.gravidasafeuser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.enums.OrderType;
import com.calvatro.gravidasafeuser.common.model.SlaInfo;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

/**
 * 月嫂详情
 *
 */
public class MavinDetailUI extends GSActivity implements View.OnClickListener {


    /**
     * These ids are passed to registerMessages in onCreate; handleMessage handles the one id
     * listed here and passes all others to the base class.
     */
    private static final int[] messageIds = new int[]{
            10401,
    };

    @Bind(R.id.iv_avatar)
    SimpleDraweeView mIvAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_specialty)
    TextView mTvSpecialty;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.area_buy)
    View mAreaBuy;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * 定制项目id
     */
    long slaId;
    /**
     * 定制项目信息
     */
    SlaInfo slaInfo;
    /**
     * 是否可购买
     */
    private boolean canBuy;


    /**
     * 启动页面
     *
     * @param context 上下文
     */
    public static void start(Context context, long slaId, boolean canBuy) {
        Intent intent = new Intent(context, MavinDetailUI.class);
        intent.putExtra("ArgSlaId", slaId);
        intent.putExtra("ArgCanBuy", canBuy);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_mavin_detail);
        registerMessages(messageIds);
    }

    @Override
    protected void onInitData(Intent intent) {
        super.onInitData(intent);
        if (intent != null) {
            // Without the extras, slaId falls back to 0 and canBuy to false, so the buy area stays
            // hidden.
            slaId = intent.getLongExtra("ArgSlaId", 0);
            canBuy = intent.getBooleanExtra("ArgCanBuy", false);
        }
    }

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);
        refreshView();
    }

    /**
     * Reads slaId and canBuy, so both must already be set from the intent when this runs.
     */
    private void refreshView() {
        if (canBuy) {
            mAreaBuy.setVisibility(View.VISIBLE);

        } else {
            mAreaBuy.setVisibility(View.GONE);
        }

        new MavinDetailSlaTask(this, this, SlaInfo.class).execute(slaId);

    }


    @Override
    @OnClick(R.id.area_buy)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.area_buy:
                showWaitingDialog();
                // The order uses the id from GravidaManager.getGravidaId() and this screen's
                // slaId, with type SLA, and the callback receives the result.
                ApiClient.newInstance().submitOrder(GravidaManager.getInstance().getGravidaId(), slaId, OrderType.SLA, new MavinDetailOrderCallback(this));
                break;
        }
    }


    /**
     * 处理消息
     *
     * @param msg 消息内容
     * @return 处理结果
     */
    @Override
    protected boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 10401: {
                // Returning true marks 10401 as handled, so the base class never sees it.
                getHandler().postDelayed(new MavinDetailFinishRunnable(this), 500);
                return true;
            }
        }
        return super.handleMessage(msg);
    }
}
