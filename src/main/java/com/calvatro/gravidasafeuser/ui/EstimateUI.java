/*
 * Lets the user rate an order with one to five stars and a written comment, then sends both
 * through ApiClient.appraiseOrder. The order id comes in as the ArgOrderId extra, which start sets
 * and onInitData reads. The star checkboxes act as one rating bar: onCheckedChanged rewrites the
 * boxes and sets estimateType and the tip text. Submitting from the menu item or from the
 * keyboard's send action needs both a rating and non-blank text. The character counter updates on
 * each edit.
 */
package com.calvatro.gravidasafeuser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import cn.trinea.android.common.util.StringUtils;

import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.enums.EstimateType;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

/**
 * 订单评价页面。
 */
public class EstimateUI extends GSActivity implements CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.tv_char)
    TextView mTvChar;

    @Bind(R.id.tv_tip)
    TextView mTvTip;

    @Bind(R.id.rb_star1)
    CheckBox mRbStar1;
    @Bind(R.id.rb_star2)
    CheckBox mRbStar2;
    @Bind(R.id.rb_star3)
    CheckBox mRbStar3;
    @Bind(R.id.rb_star4)
    CheckBox mRbStar4;
    @Bind(R.id.rb_star5)
    CheckBox mRbStar5;

    /**
     * 评价等级
     */
    private EstimateType estimateType;

    /**
     * 评价的订单Id
     */
    private long orderId;

    /**
     * estimateType stays null until a star first changes. The rating is checked before the text,
     * so when both are missing the user sees the rating toast. Either failure returns before the
     * waiting dialog appears.
     */
    private void submit() {
        if (estimateType == null) {
            showToast(R.string.service_estimate_error1);
            return;
        }

        String content = mEtContent.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            mEtContent.setError(getText(R.string.service_estimate_error2));
            mEtContent.requestFocus();
            return;
        }
        showWaitingDialog();
        // The request carries the current gravida id from GravidaManager, the order id read at
        // start, the chosen rating and the text, together with a callback built from this screen.
        ApiClient.newInstance().appraiseOrder(GravidaManager.getInstance().getGravidaId(), orderId, estimateType, content, new EstimateApiCallback(this));
    }

    /**
     * This extra key must match the one onInitData reads; otherwise orderId stays 0.
     */
    public static void start(Context context, long orderId) {
        Intent intent = new Intent(context, EstimateUI.class);
        intent.putExtra("ArgOrderId", orderId);
        context.startActivity(intent);
    }

    //--------------------------------------------------------------
    // BEGIN UI Event Listener
    //--------------------------------------------------------------
    @Override
    @OnCheckedChanged({R.id.rb_star1, R.id.rb_star2, R.id.rb_star3, R.id.rb_star4, R.id.rb_star5})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 逻辑有点绕，慎改！！！
        switch (buttonView.getId()) {
            // CompoundButton calls this listener again each time setChecked changes a box's state.
            // So any setChecked below may run this method re-entrantly before the next line, while
            // a call that leaves a box unchanged does not re-enter.
            case R.id.rb_star1:
                // Star one always ends checked, because every case sets it. Unchecking it
                // re-enters here through this call, so once a star has been touched the rating
                // never falls below ONE.
                mRbStar1.setChecked(true);
                mRbStar2.setChecked(false);
                mRbStar3.setChecked(false);
                mRbStar4.setChecked(false);
                mRbStar5.setChecked(false);
                estimateType = EstimateType.ONE;
                mTvTip.setText(R.string.service_estimate_tip_verybad);
                break;
            case R.id.rb_star2:
                mRbStar1.setChecked(true);
                mRbStar2.setChecked(isChecked);
                mRbStar3.setChecked(false);
                mRbStar4.setChecked(false);
                mRbStar5.setChecked(false);
                // Example: with only star one checked, checking star two arrives with isChecked
                // true. None of the setChecked calls changes a state, buttonView.isChecked() is
                // true, and the rating becomes TOW. Tapping star two again gives ONE, so
                // unchecking the highest checked star lowers the rating by one step.
                if (buttonView.isChecked()) {
                    estimateType = EstimateType.TOW;
                    mTvTip.setText(R.string.service_estimate_tip_bad);
                } else {
                    estimateType = EstimateType.ONE;
                    mTvTip.setText(R.string.service_estimate_tip_verybad);
                }
                break;
            // Stars three to five follow the same pattern. The calls force the lower stars on and
            // the higher stars off, and the tapped star's state chooses between its own level and
            // the level below.
            case R.id.rb_star3:
                mRbStar1.setChecked(true);
                mRbStar2.setChecked(true);
                mRbStar3.setChecked(isChecked);
                mRbStar4.setChecked(false);
                mRbStar5.setChecked(false);
                if (buttonView.isChecked()) {
                    estimateType = EstimateType.THREE;
                    mTvTip.setText(R.string.service_estimate_tip_normal);
                } else {
                    estimateType = EstimateType.TOW;
                    mTvTip.setText(R.string.service_estimate_tip_bad);
                }
                break;
            case R.id.rb_star4:
                mRbStar1.setChecked(true);
                mRbStar2.setChecked(true);
                mRbStar3.setChecked(true);
                mRbStar4.setChecked(isChecked);
                mRbStar5.setChecked(false);
                if (buttonView.isChecked()) {
                    estimateType = EstimateType.FOUR;
                    mTvTip.setText(R.string.service_estimate_tip_good);
                } else {
                    estimateType = EstimateType.THREE;
                    mTvTip.setText(R.string.service_estimate_tip_normal);
                }
                break;
            case R.id.rb_star5:
                mRbStar1.setChecked(true);
                mRbStar2.setChecked(true);
                mRbStar3.setChecked(true);
                mRbStar4.setChecked(true);
                mRbStar5.setChecked(isChecked);
                if (buttonView.isChecked()) {
                    estimateType = EstimateType.FIVE;
                    mTvTip.setText(R.string.service_estimate_tip_verygood);
                } else {
                    estimateType = EstimateType.FOUR;
                    mTvTip.setText(R.string.service_estimate_tip_good);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_estimate, menu);
        return true;
    }

    @OnEditorAction(R.id.et_content)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Submits on the keyboard's send action. Returning false leaves the action unconsumed, so
        // the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            submit();
        }
        return false;
    }

    @OnTextChanged(R.id.et_content)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The count is read from mEtContent after the change, not from s, and is formatted with
        // setting_text_char_hint.
        mTvChar.setText(getString(R.string.setting_text_char_hint, mEtContent.length()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        // The action_settings item acts as submit on this screen and returns true to consume the
        // selection. Other items go to the superclass.
        if (item.getItemId() == R.id.action_settings) {
            submit();
            ret = true;
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    //--------------------------------------------------------------
    // END UI Event Listener
    //--------------------------------------------------------------

    //--------------------------------------------------------------
    // BEGIN Activity Lifecycle Methods
    //--------------------------------------------------------------
    @Override
    protected void onInitData(Intent intent) {
        super.onInitData(intent);
        // A missing ArgOrderId extra leaves orderId at 0, the default given to getLongExtra.
        if (getIntent() != null) {
            orderId = getIntent().getLongExtra("ArgOrderId", 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_estimate);
    }
    //--------------------------------------------------------------
    // END Activity Lifecycle Methods
    //--------------------------------------------------------------
}
