/*
 * Loads an SlaInfo by id and fills MavinDetailUI with it. The generic onPostExecute casts the
 * result, and the typed overload stores it in the screen's slaInfo field. It then sets the title,
 * avatar, leader name, specialty and price, and puts in a list adapter built from the same record.
 */
package com.calvatro.gravidasafeuser.ui;

import android.support.v7.widget.LinearLayoutManager;

import com.veltenor.lykit.task.QueryByIdTask;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.adapter.MavinAdapter;
import com.calvatro.gravidasafeuser.common.helper.MoneyHelper;
import com.calvatro.gravidasafeuser.common.model.SlaInfo;
import com.facebook.common.util.UriUtil;

class MavinDetailSlaTask extends QueryByIdTask {
	final MavinDetailUI ui;

	MavinDetailSlaTask(MavinDetailUI ui, MavinDetailUI owner, Class modelClass) {
		super(owner, modelClass);
		this.ui = ui;
	}

	protected void onPostExecute(SlaInfo result) {
		// The record is stored before the null check, so a null result also clears any earlier
		// slaInfo.
		ui.slaInfo = result;

		if (ui.slaInfo != null) {
			MavinDetailUI activity = (MavinDetailUI) ownerRef.get();
			// The views are filled only if ownerRef still returns the screen.
			if (activity != null) {
				activity.setTitle(ui.slaInfo.getTitle());
				activity.mIvAvatar.setImageURI(UriUtil.parseUriOrNull(ui.slaInfo.getHeadImg()));
				activity.mTvName.setText(ui.getString(R.string.service_leader) + "：" + ui.slaInfo.getDoctorName());
				activity.mTvSpecialty.setText(ui.getString(R.string.service_special) + "："
						+ ui.slaInfo.getFeature());
				activity.mTvMoney.setText(ui.getString(R.string.service_price) + "："
						+ MoneyHelper.parseMoney(ui.getContext(), ui.slaInfo.getMoney()));
				// With this constructor, LinearLayoutManager lays the adapter's rows out
				// vertically.
				activity.mRecyclerView.setLayoutManager(new LinearLayoutManager(ui.getContext()));
				activity.mRecyclerView.setAdapter(new MavinAdapter(ui.getContext(),ui.slaInfo));
			}
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		onPostExecute((SlaInfo) result);
	}
}
