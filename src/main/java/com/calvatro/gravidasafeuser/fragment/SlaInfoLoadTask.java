/*
 * Loads one stored SlaInfo by id for SlaDetailFragment. When both the fragment, read through
 * ownerRef, and the record exist, it gives the fragment its sla and sets the question adapter's
 * past-due mode from whether the agreement has expired.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.veltenor.lykit.task.QueryByIdTask;
import com.calvatro.gravidasafeuser.common.model.SlaInfo;

class SlaInfoLoadTask extends QueryByIdTask<SlaDetailFragment, SlaInfo> {

    SlaInfoLoadTask(SlaDetailFragment owner,
            SlaDetailFragment fragment, Class<SlaInfo> clazz) {
        super(fragment, clazz);
        this.owner = owner;
    }

    protected void onSlaLoaded(SlaInfo sla) {
        SlaDetailFragment fragment = ownerRef.get();
        if (fragment != null && sla != null) {
            fragment.sla = sla;
            fragment.adapter.setPassDueMode(sla.isExpire());
        }
    }

    @Override
    protected void onPostExecute(SlaInfo result) {
        onSlaLoaded(result);
    }
    
    final SlaDetailFragment owner;
    
}
