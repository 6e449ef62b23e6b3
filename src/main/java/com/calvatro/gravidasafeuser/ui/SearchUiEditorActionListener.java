/*
 * Runs a search when the keyboard's search action fires: the trimmed input is saved as a search
 * word, then passed under ArgSearchContent to a SimpleUI activity hosting SearchResultFragment.
 */
package com.calvatro.gravidasafeuser.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.calvatro.gravidasafeuser.common.ui.SimpleUI;
import com.calvatro.gravidasafeuser.fragment.SearchResultFragment;

class SearchUiEditorActionListener implements TextView.OnEditorActionListener {
    final SearchUI ui;

    SearchUiEditorActionListener(SearchUI searchUI) {
        this.ui = searchUI;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Any other action returns false, so the system's default handling for it still applies.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        String search = this.ui.searchInput.getText().toString().trim();
        // Nothing checks the length, so blank input is saved and searched as an empty string.
        this.ui.saveSearchWord(search);
        Bundle args = new Bundle();
        args.putSerializable("ArgSearchContent", search);
        SimpleUI.startActivity(this.ui.getContext(), "搜索结果", SearchResultFragment.class.getName(), args);
        return true;
    }
}
