/*
 * Shows a finished query's list of SearchInfo as the search screen's history: after the base
 * handling, the entries are turned into words, set on the history adapter, and the adapter is told
 * to redraw.
 */
package com.calvatro.gravidasafeuser.ui;

import com.veltenor.lykit.task.QueryTask;
import com.calvatro.gravidasafeuser.common.model.SearchInfo;

import java.util.List;

class SearchUiSearchTask extends QueryTask {
    final SearchUI ui;

    SearchUiSearchTask(SearchUI searchUI, SearchUI owner) {
        super(owner);
        this.ui = searchUI;
    }

    protected void onHistoryLoaded(List<SearchInfo> result) {
        super.onPostExecute(result);
        this.ui.historyAdapter.setItems(SearchInfo.wordList(result));
        this.ui.historyAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPostExecute(Object result) {
        onHistoryLoaded((List) result);
    }
}
