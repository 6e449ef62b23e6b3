/*
 * Callers pass one of the State values to setState, and give a title and subtitle through
 * setMessage. The click listener is the retry hook.
 */
package com.veltenor.lykit.widget.state;

import android.view.View;

/**
 * A view that shows the loading, empty and network states of a page. EmptyLayout implements it;
 * BaseRecyclerFragment, BaseWebFragment and the app's pages hold it by this type.
 */
public interface StateView {

    enum State {
        /**
         * The complete set of states setState can receive.
         */
        Loading, NoData, NetworkPoor, NetworkUnavailable, Hidden
    }

    void setState(State state);

    void setMessage(String title, String subTitle);

    // Implemented by View: tapping the state view retries.
    void setOnClickListener(View.OnClickListener listener);
}
