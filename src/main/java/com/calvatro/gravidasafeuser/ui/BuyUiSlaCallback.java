/*
 * Fills the buy screen's header from a query by id: onPostExecute casts the loaded entity to
 * SlaInfo and hands it to showSla, which writes avatar, title and money into the BuyUI held by the
 * task's owner reference.
 */
package com.calvatro.gravidasafeuser.ui;

import android.net.Uri;

import cn.trinea.android.common.util.StringUtils;

import com.veltenor.lykit.task.QueryByIdTask;
import com.veltenor.lykit.util.KeyboardUtils;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.helper.MoneyHelper;
import com.calvatro.gravidasafeuser.common.model.SlaInfo;

class BuyUiSlaCallback extends QueryByIdTask {
    final BuyUI ui;

    BuyUiSlaCallback(BuyUI buyUI, BuyUI owner, Class entityClass) {
        super(owner, entityClass);
        this.ui = buyUI;
    }

    protected void showSla(SlaInfo info) {
        BuyUI buyUI = (BuyUI) this.ownerRef.get();
        // Nothing is drawn if the activity is gone or the result is null; an empty head image
        // leaves the avatar untouched.
        if (KeyboardUtils.isActivityAlive(buyUI) && info != null) {
            if (!StringUtils.isEmpty(info.getHeadImg())) {
                buyUI.mIvAvatar.setImageURI(Uri.parse(info.getHeadImg()));
            }
            buyUI.mTvName.setText(info.getTitle());
            // The line reads as the order-money label, a full-width colon, then the amount
            // formatted by MoneyHelper.
            buyUI.mTvMoney.setText(new StringBuilder().append(this.ui.getString(R.string.service_order_money)).append("：").append(MoneyHelper.parseMoney(this.ui.getContext(), info.getMoney())));
        }
    }

    @Override
    protected void onPostExecute(Object entity) {
        showSla((SlaInfo) entity);
    }
}
