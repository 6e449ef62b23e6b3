/*
 * Query task that loads GetuiLink items for MainMsgUI. After the base class processes the list,
 * the list becomes the adapter's items and the adapter redraws.
 */
package com.calvatro.gravidasafeuser.ui;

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
		ui.adapter.setItems(result);
		// The list may grow from none, so every row is refreshed.
		ui.adapter.notifyDataSetChanged();
	}

	@Override
	protected void onPostExecute(Object result) {
		// The result must be a List or null, or the cast throws.
		onPostExecute((List) result);
	}
}
