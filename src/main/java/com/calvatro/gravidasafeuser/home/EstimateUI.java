/*
 * Lets the user rate one order from one to five stars, add a written comment, and send both.
 * initData reads the order id from the launch intent. initView wires the star boxes and the text
 * field, and onCheckedChanged keeps the boxes filled from the first up to the tapped one while it
 * records the chosen EstimateType and its tip text. submitEstimate is reached from the options
 * menu; it checks that a rating and text exist, then passes the token, order id, rating and text
 * to OrderManager with a callback bound to this activity.
 */
package com.calvatro.gravidasafeuser.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.veltenor.lykit.util.TextUtil;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.enums.EstimateType;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.main.AccountManager;
import com.calvatro.gravidasafeuser.main.OrderManager;

/**
 * 发表评价界面
 */
public class EstimateUI extends GSActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * 根据id订单
     */
    private long orderId;
    /**
     * Five boxes used as one star bar; onCheckedChanged keeps them checked as a prefix, so star N
     * checked means stars 1 to N-1 are checked too.
     */
    private CheckBox star1, star2, star3, star4, star5;
    TextView charCount;
    EditText contentEdit;
    private TextView tipText;

    /**
     * Stays null until a star is first tapped, and submitEstimate refuses to send while it is
     * null.
     */
    private EstimateType estimateType;

    /**
     * 开始评价界面
     *
     * @param ctx     当前UI
     * @param orderId 订单id
     */
    public static void start(Context ctx, long orderId) {
        Intent intent = new Intent(ctx, EstimateUI.class);
        // The key "ArgOrderId" must match the one read in initData, or the order id arrives as its
        // default of 0.
        intent.putExtra("ArgOrderId", orderId);
        ctx.startActivity(intent);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // When the extra is absent, the id falls back to 0.
            orderId = getIntent().getLongExtra("ArgOrderId", 0);
        }
    }

    @Override
    protected void initView() {
        tipText = (TextView) findViewById(R.id.tv_tip);
        contentEdit = (EditText) findViewById(R.id.et_content);
        charCount = (TextView) findViewById(R.id.tv_char);
        // The watcher and the editor action listener below both receive this activity, so they can
        // reach its fields and methods.
        contentEdit.addTextChangedListener(new ReviewTextWatcher(this));

        star1 = (CheckBox) findViewById(R.id.rb_star1);
        star2 = (CheckBox) findViewById(R.id.rb_star2);
        star3 = (CheckBox) findViewById(R.id.rb_star3);
        star4 = (CheckBox) findViewById(R.id.rb_star4);
        star5 = (CheckBox) findViewById(R.id.rb_star5);

        star1.setOnCheckedChangeListener(this);
        star2.setOnCheckedChangeListener(this);
        star3.setOnCheckedChangeListener(this);
        star4.setOnCheckedChangeListener(this);
        star5.setOnCheckedChangeListener(this);

        contentEdit.setOnEditorActionListener(new EstimateEditorActionListener(this));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each setChecked call that really changes a box fires this listener again, so nested
        // calls run, but the outer call writes estimateType and the tip last and so decides the
        // result. Tapping star N checks stars 1 to N-1, sets star N to the tapped state and clears
        // the stars above it.
        switch (buttonView.getId()) {

            case R.id.rb_star1: {
                // Star 1 is forced back to checked, so tapping it never leaves the bar empty; the
                // rating stays ONE and every higher star is cleared.
                star1.setChecked(true);
                star2.setChecked(false);
                star3.setChecked(false);
                star4.setChecked(false);
                star5.setChecked(false);
                estimateType = EstimateType.ONE;
                tipText.setText(R.string.service_estimate_tip_verybad);
                break;
            }
            case R.id.rb_star2: {
                star1.setChecked(true);
                star2.setChecked(isChecked);
                star3.setChecked(false);
                star4.setChecked(false);
                star5.setChecked(false);
                // If the tapped star ended unchecked, the rating drops by one; for example,
                // unchecking star 2 gives ONE with the very-bad tip.
                if (buttonView.isChecked()) {
                    estimateType = EstimateType.TOW;
                    tipText.setText(R.string.service_estimate_tip_bad);
                } else {
                    estimateType = EstimateType.ONE;
                    tipText.setText(R.string.service_estimate_tip_verybad);
                }
                break;
            }
            case R.id.rb_star3: {
                star1.setChecked(true);
                star2.setChecked(true);
                star3.setChecked(isChecked);
                star4.setChecked(false);
                star5.setChecked(false);
                if (buttonView.isChecked()) {
                    estimateType = EstimateType.THREE;
                    tipText.setText(R.string.service_estimate_tip_normal);
                } else {
                    estimateType = EstimateType.TOW;
                    tipText.setText(R.string.service_estimate_tip_bad);
                }
                break;
            }
            case R.id.rb_star4: {
                star1.setChecked(true);
                star2.setChecked(true);
                star3.setChecked(true);
                star4.setChecked(isChecked);
                star5.setChecked(false);
                if (buttonView.isChecked()) {
                    estimateType = EstimateType.FOUR;
                    tipText.setText(R.string.service_estimate_tip_good);
                } else {
                    estimateType = EstimateType.THREE;
                    tipText.setText(R.string.service_estimate_tip_normal);
                }
                break;
            }
            case R.id.rb_star5: {
                star1.setChecked(true);
                star2.setChecked(true);
                star3.setChecked(true);
                star4.setChecked(true);
                star5.setChecked(isChecked);
                // For example, unchecking a checked star 5 leaves stars 1 to 4 checked and gives
                // FOUR with the good tip.
                if (buttonView.isChecked()) {
                    estimateType = EstimateType.FIVE;
                    tipText.setText(R.string.service_estimate_tip_verygood);
                } else {
                    estimateType = EstimateType.FOUR;
                    tipText.setText(R.string.service_estimate_tip_good);
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_estimate);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_estimate, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item with id action_settings is the submit action on this screen.
        if (item.getItemId() == R.id.action_settings) {
            submitEstimate();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 提交评价
     */
    final void submitEstimate() {
        // A rating must be chosen before anything is sent; only a toast is shown and no request is
        // made.
        if (estimateType == null) {
            showToast(R.string.service_estimate_error1);
            return;
        }
        // Trimming means a comment of only spaces is reduced before the empty check below.
        String content = contentEdit.getText().toString().trim();
        //内容不能为空
        if (TextUtil.isEmpty((CharSequence) content)) {
            contentEdit.setError(getText(R.string.service_estimate_error2));
            contentEdit.requestFocus();
            return;
        }
        // The waiting dialog opens before the asynchronous request, and the callback is handed
        // this activity for the reply.
        showWaitingDialog();
        OrderManager.getInstance().estimateOrder(AccountManager.getInstance().getToken(),
                orderId, estimateType, content, new EstimateCallback(this)
        );
    }

}
