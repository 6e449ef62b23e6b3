/*
 * Holds one row of the service list and routes taps by SLA state and by which view was tapped.
 * With no end date, the buy button submits an order and any other tap opens the service detail
 * page in its first mode. With an expired SLA, call asks the user to buy again, discuss opens the
 * counseling list, and other taps open the detail page. An active SLA sends call and discuss
 * through a survey check first, and the row opens the detail page in its second mode.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.trinea.android.common.util.StringUtils;

import com.veltenor.lykit.ui.BaseActivity;
import com.veltenor.lykit.ui2.ItemViewHolder;
import com.veltenor.lykit.util.ResourceUtils;
import com.veltenor.lykit.util2.DialogUtils;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.enums.OrderType;
import com.calvatro.gravidasafeuser.common.model.SlaInfo;
import com.calvatro.gravidasafeuser.common.ui.SimpleUI;
import com.calvatro.gravidasafeuser.fragment.SlaDetailFragment;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;
import com.calvatro.gravidasafeuser.ui.MavinDetailUI;

public class ServiceViewHolder extends ItemViewHolder implements View.OnClickListener {

    @Bind(R.id.layout_advance)
    public View advance;

    @Bind(R.id.btn_buy)
    public Button buy;

    @Bind(R.id.iv_avatar)
    public ImageView avatar;

    @Bind(R.id.tv_activity)
    public TextView activity;

    @Bind(R.id.tv_title)
    public TextView title;

    @Bind(R.id.tv_leader)
    public TextView leader;

    @Bind(R.id.tv_specialty)
    public TextView specialty;

    @Bind(R.id.tv_money)
    public TextView money;

    @Bind(R.id.tv_notify)
    public TextView notify;

    @Bind(R.id.btn_call)
    public View call;

    @Bind(R.id.btn_discuss)
    public View discuss;

    public ServiceViewHolder(View itemView) {
        super(itemView);
        // The row itself is also a click target. Its view id matches none of the button cases, so
        // row taps always fall to the default branch of each switch.
        itemView.setOnClickListener(this);
    }

    /**
     * Checks the survey answer for the current gravida id. SelfTestCallback receives the button
     * id, context and SLA, so the response handler knows which button and which service started
     * the check.
     */
    private static void checkSurvey(Context context, int buttonId, SlaInfo sla) {
        ApiClient.newInstance().checkSurveyAnswer(GravidaManager.getInstance().getGravidaId(), null,
                new SelfTestCallback(buttonId, context, sla));
    }

    @Override
    @OnClick({R.id.btn_buy, R.id.btn_call, R.id.btn_discuss})
    public void onClick(View v) {
        // The tapped view must carry an SlaInfo tag, otherwise the tap is ignored. Buttons and row
        // read their own tags, so each one needs the SLA set on it.
        if (v.getTag() instanceof SlaInfo) {
            final SlaInfo sla = (SlaInfo) v.getTag();
            final int id = v.getId();
            // An empty or null end date is treated as not yet bought. For example, a tap on
            // btn_call here opens MavinDetailUI with true, not the survey check.
            if (StringUtils.isEmpty(sla.getEndDate())) {
                switch (id) {
                    case R.id.btn_buy:
                        ((BaseActivity) v.getContext()).showWaitingDialog();
                        ApiClient.newInstance().submitOrder(GravidaManager.getInstance().getGravidaId(),
                                sla.getId(), OrderType.SLA, new SlaOrderCallback(this, v, sla));
                        break;
                    default:
                        MavinDetailUI.start(v.getContext(), sla.getId(), true);
                        break;
                }
            } else if (sla.isExpire()) {
                switch (id) {
                    case R.id.btn_call:
                        // Offers to buy again. The positive button goes through
                        // SlaDetailClickListener with the tapped view and SLA, and cancel just
                        // closes the dialog.
                        DialogUtils.createAlertBuilder(v.getContext())
                                .setTitle(R.string.common_tip)
                                .setMessage(R.string.service_past_due_tip)
                                .setNegativeButton(R.string.common_cancel, null)
                                .setPositiveButton(R.string.common_buy, new SlaDetailClickListener(this, v, sla))
                                .show();
                        break;
                    // Even when expired, discuss still opens the SLA's counseling list, titled
                    // from a string resource.
                    case R.id.btn_discuss:
                        SimpleUI.startActivity(v.getContext(), ResourceUtils.getString(v.getContext(),
                                        R.string.service_counsling_list),
                                SlaDetailFragment.class.getName(), SlaDetailFragment.buildArguments(sla.getId()));
                        break;
                    default:
                        MavinDetailUI.start(v.getContext(), sla.getId(), true);
                        break;
                }
            } else {// not expired
                switch (id) {
                    case R.id.btn_call:
                    case R.id.btn_discuss:
                        // call and discuss share this path; the button id passed on keeps them
                        // apart once the survey check answers.
                        checkSurvey(v.getContext(), id, sla);
                        break;
                    default:
                        // The detail page gets false only for an active SLA; the other two states
                        // pass true.
                        MavinDetailUI.start(v.getContext(), sla.getId(), false);
                        break;
                }
            }
        }
    }
}
