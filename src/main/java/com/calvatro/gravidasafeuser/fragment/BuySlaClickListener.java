/*
 * Positive-button handler for the expired-agreement dialog in SlaDetailFragment: it opens
 * MavinDetailUI for the fragment's current slaId, passing true as the third argument.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.content.DialogInterface;

import com.calvatro.gravidasafeuser.ui.MavinDetailUI;

class BuySlaClickListener implements android.content.DialogInterface.OnClickListener {

    BuySlaClickListener(SlaDetailFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        MavinDetailUI.start(fragment.getContext(), fragment.slaId, true);
    }
    
    final SlaDetailFragment fragment;
    
}
