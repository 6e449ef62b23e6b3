/*
 * Fills the BuyUI header with a store service record loaded by id. The base query task runs the
 * lookup, and the generic onPostExecute casts its result to StoreServiceInfo and passes it to the
 * typed overload, which writes the image, title and price into the owning screen's views.
 */
package com.calvatro.gravidasafeuser.ui;

import android.net.Uri;

import cn.trinea.android.common.util.StringUtils;

import com.veltenor.lykit.task.QueryByIdTask;
import com.veltenor.lykit.util.KeyboardUtils;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.helper.MoneyHelper;
import com.calvatro.gravidasafeuser.common.model.StoreServiceInfo;

class BuyServiceTask extends QueryByIdTask {
	final BuyUI ui;

	BuyServiceTask(BuyUI ui, BuyUI owner, Class modelClass) {
		super(owner, modelClass);
		this.ui = ui;
	}

	protected void onPostExecute(StoreServiceInfo result) {
		BuyUI activity = (BuyUI) ownerRef.get();
		// The owner is read back from ownerRef, and the views change only if KeyboardUtils.isAlive
		// accepts it and the result is non-null.
		if (KeyboardUtils.isAlive(activity)) {
			if (result != null) {
				// An empty image URL keeps whatever the avatar view already shows.
				if (!StringUtils.isEmpty(result.getImgUrl())) {
					activity.mIvAvatar.setImageURI(Uri.parse(result.getImgUrl()));
				}
				activity.mTvName.setText(result.getTitle());

				// The text is the resource label, a full-width colon, then the amount as formatted
				// by MoneyHelper.
				activity.mTvMoney.setText(ui.getString(R.string.service_order_money)
						+ "："
						+ MoneyHelper.parseMoney(ui.getContext(), result.getMoney()));
			}
		}
	}

	/**
	 * The result must be a StoreServiceInfo or null, or the cast throws.
	 */
	@Override
	protected void onPostExecute(Object result) {
		onPostExecute((StoreServiceInfo) result);
	}
}
