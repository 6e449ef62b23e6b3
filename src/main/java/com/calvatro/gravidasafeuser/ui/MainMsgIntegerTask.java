/*
 * Delete task for the main message screen that lets the base class handle its Integer result and
 * then broadcasts message code 10701 through MessageDispatcher.
 */
package com.calvatro.gravidasafeuser.ui;

import com.veltenor.lykit.app.MessageDispatcher;
import com.veltenor.lykit.task.DeleteTask;

class MainMsgIntegerTask extends DeleteTask {
	final MainMsgUI ui;

	MainMsgIntegerTask(MainMsgUI ui, MainMsgUI owner) {
		super(owner);
		this.ui = ui;
	}

	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		MessageDispatcher.sendEmptyMessage(10701);
	}

	@Override
	protected void onPostExecute(Object result) {
		onPostExecute((Integer) result);
	}
}
