/*
 * Handles filing a complaint against an order. onLoadData requests the gravida's order list.
 * Tapping area_sla opens a popup built from orders, and the options menu's action_complaint
 * submits the complaint. A submission needs a complaint option and non-blank text, which are sent
 * with slaId and the gravida id through ApiClient. As the user types, a counter shows the length
 * of the text box.
 */
package com.calvatro.gravidasafeuser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.trinea.android.common.util.ListUtils;
import cn.trinea.android.common.util.StringUtils;

import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.GravidaInfo;
import com.calvatro.gravidasafeuser.common.model.OrderInfo;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

import java.util.List;

public class ComplaintUI extends GSActivity implements View.OnClickListener {
    /**
     * complaintOption, orders and slaId are package-private and never assigned in this class;
     * submitComplaint and showOrderMenu only read them.
     */
    String complaintOption;
    List<OrderInfo> orders;
    long slaId;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_char)
    TextView mTvChar;
    @Bind(R.id.et_content)
    TextView mEtContent;

    private void showOrderMenu() {
        // Nothing is shown when the order list is null or empty.
        if (!ListUtils.isEmpty(orders)) {
            PopupMenu menu = new PopupMenu(getContext(), mTvTitle);
            menu.setOnMenuItemClickListener(new ComplaintOrderMenuListener(this));
            menu.inflate(R.menu.menu_complaint_order);
            Menu subMenu = menu.getMenu();
            for (int i = 0; i < orders.size(); i++) {
                OrderInfo info = orders.get(i);
                // Each item id is the order's index in orders, so the id can index back into the
                // list. The label appends characters 8 to 11 of the order code, so for code
                // "ABCDEFGH1234XY" the label ends in " - 1234".
                subMenu.add(0, i, 0, info.getTitle() + " - " + info.getCode().substring(8, 12));
            }
            menu.show();
        }
    }

    public static void start(Context c) {
        c.startActivity(new Intent(c, ComplaintUI.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complaint, menu);
        return true;
    }

    private void submitComplaint() {
        // The option is checked before the text, so at most one error shows at a time; the text is
        // trimmed first, so whitespace alone counts as empty.
        if (StringUtils.isEmpty(complaintOption)) {
            mTvTitle.setError(getText(R.string.service_complaint_tip_select_content));
            mTvTitle.requestFocus();
        } else {
            String otherDesc = mEtContent.getText().toString().trim();
            if (StringUtils.isEmpty(otherDesc)) {
                mEtContent.setError(getText(R.string.service_complaint_hint));
                mEtContent.requestFocus();
            } else {
                showWaitingDialog();
                GravidaInfo info = GravidaManager.getInstance().getGravidaInfo();
                ApiClient.newInstance().complain(slaId, info.getId(), complaintOption, otherDesc,
                        new ComplaintSubmitCallback(this));
            }
        }
    }

    @Override
    @OnClick(R.id.area_sla)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.area_sla:
                showOrderMenu();
                break;
        }
    }

    @OnTextChanged(R.id.et_content)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Formats the content box's current length into setting_text_char_hint.
        mTvChar.setText(getString(R.string.setting_text_char_hint, mEtContent.length()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_complaint);
    }

    @Override
    protected void onLoadData(Bundle localBundle) {
        super.onLoadData(localBundle);
        showWaitingDialog();
        ApiClient.newInstance().getOrderList(GravidaManager.getInstance().getGravidaId(),
                new ComplaintOrdersCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_complaint is consumed here, and every other item goes to the superclass.
        boolean handle = false;
        if (item.getItemId() == R.id.action_complaint) {
            handle = true;
            submitComplaint();
        } else {
            handle = super.onOptionsItemSelected(item);
        }
        return handle;
    }

}
