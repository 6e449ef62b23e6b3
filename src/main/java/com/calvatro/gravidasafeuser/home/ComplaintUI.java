/*
 * Screen for filing a complaint about one of the user's orders. initView shows a waiting dialog
 * and requests the user's orders, and a tap on the order area opens a popup that lists them. The
 * complaint menu action submits only when a complaint type has been selected and the trimmed text
 * is not empty. It then sends the order id, the gravida id, the selection and the text to
 * OrderManager. The text watcher, the menu listener and the callbacks are separate classes, and
 * each is given this activity.
 */
package com.calvatro.gravidasafeuser.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.veltenor.lykit.util.CollectionUtils;
import com.veltenor.lykit.util.DialogUtils;
import com.veltenor.lykit.util.StringUtils;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.GravidaInfo;
import com.calvatro.gravidasafeuser.common.model.OrderInfo;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.main.AccountManager;
import com.calvatro.gravidasafeuser.main.OrderManager;

import java.util.List;

public class ComplaintUI extends GSActivity implements View.OnClickListener {

    TextView contentView;

    TextView charCountView;

    TextView titleView;

    /**
     * This must be non-empty before submitComplaint sends anything; no method shown in this class
     * assigns it.
     */
    String selectedContent;

    /**
     * Sent as the order id of the complaint; it stays 0 unless it is set outside this class.
     */
    long orderId;

    List<OrderInfo> orders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_complaint);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complaint, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.action_complaint: {
                submitComplaint();
                handled = true;
                break;
            }
        }

        // Any item other than the complaint action falls back to the superclass result.
        if (!handled) {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.et_content);
        charCountView = (TextView) findViewById(R.id.tv_char);

        contentView.addTextChangedListener(new ComplaintTextWatcher(this));
        findViewById(R.id.area_sla).setOnClickListener(this);

        // The orders list stays null until the request fills it, and until then a tap on the order
        // area does nothing.
        showWaitingDialog();
        OrderManager.getInstance().getOrders(AccountManager.getInstance().getUserId(), new ComplaintOrdersCallback(this));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ComplaintUI.class);
        context.startActivity(intent);
    }

    private void submitComplaint() {
        if (StringUtils.isEmpty(selectedContent)) {
            // The error is placed on the title view, because the selection is made through the
            // popup that is anchored to it.
            titleView.setError(getText(R.string.service_complaint_tip_select_content));
            titleView.requestFocus();
        } else {
            // The text is trimmed, so text made only of whitespace counts as empty and is
            // rejected.
            String content = contentView.getText().toString().trim();
            if (StringUtils.isEmpty(content)) {
                contentView.setError(getText(R.string.service_complaint_hint));
                contentView.requestFocus();
            } else {
                showWaitingDialog();
                // The account must have gravida info loaded here, because its id is read without a
                // check.
                GravidaInfo gravidaInfo = AccountManager.getInstance().getGravidaInfo();
                OrderManager.getInstance().submitComplaint(orderId, gravidaInfo.getId(), selectedContent, content, new ComplaintSubmitCallback(this));
            }
        }
    }

    private void showOrderMenu() {
        // A null or empty order list means the tap opens no menu.
        if (!CollectionUtils.isEmpty(orders)) {
            Context context = DialogUtils.wrapContext(getContext());
            PopupMenu popupMenu = new PopupMenu(context, titleView);
            popupMenu.setOnMenuItemClickListener(new ComplaintOrderMenuListener(this));
            popupMenu.inflate(R.menu.menu_complaint_order);

            Menu menu = popupMenu.getMenu();
            // Each menu item id equals the order's index in orders, which lets a picked item be
            // matched to orders.get(id).
            for (int i = 0; i < orders.size(); i++) {
                OrderInfo order = orders.get(i);
                StringBuilder builder = new StringBuilder();
                builder.append(order.getTitle()).append(" - ");
                // Characters 8 to 11 of the order code are shown, so a code of "ABCDEFGH1234XY"
                // gives "1234"; a code shorter than 12 characters throws
                // StringIndexOutOfBoundsException.
                builder.append(order.getCode().substring(8, 12));
                menu.add(Menu.NONE, i, Menu.NONE, builder.toString());
            }

            popupMenu.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.area_sla: {
                showOrderMenu();
                break;
            }
        }
    }
}
