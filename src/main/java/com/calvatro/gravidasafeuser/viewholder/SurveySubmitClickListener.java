/*
 * OK-button handler of the pending-survey dialog from SelfTestCallback: it opens a SimpleUI screen
 * hosting GSWebFragment, with a fixed title and a bundle built from the survey URL the server
 * returned.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.content.DialogInterface;

import com.calvatro.gravidasafeuser.common.ui.GSWebFragment;
import com.calvatro.gravidasafeuser.common.ui.SimpleUI;

class SurveySubmitClickListener implements DialogInterface.OnClickListener {
    final SelfTestCallback parent;
    final String surveyUrl;

    SurveySubmitClickListener(SelfTestCallback parent, String surveyUrl) {
        this.parent = parent;
        this.surveyUrl = surveyUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SimpleUI.startActivity(parent.context, "孕妇问卷", GSWebFragment.class.getName(), GSWebFragment.bundle(surveyUrl));
    }
}
