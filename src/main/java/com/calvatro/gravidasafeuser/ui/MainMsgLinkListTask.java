package com.calvatro.gravidasafeuser.ui;

import cn.trinea.android.common.util.ListUtils;

import com.veltenor.lykit.task.QueryTask;
import com.calvatro.gravidasafeuser.common.model.GetuiLink;

import java.util.List;

class MainMsgLinkListTask extends QueryTask {
	final MainMsgUI ui;

	MainMsgLinkListTask(MainMsgUI ui, MainMsgUI owner) {
		super(owner);
		this.ui = ui;
	}

	protected void onPostExecute(List<GetuiLink> result) {
		super.onPostExecute(result);
		ui.adapter.setData(result);
		// ListUtils.getSize gives 0 for a null list, so a null result refreshes no rows.
		ui.adapter.notifyRangeChanged(0, ListUtils.getSize(result));
	}

	@Override
	protected void onPostExecute(Object result) {
		onPostExecute((List) result);
	}
}
