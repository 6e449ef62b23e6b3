/*
 * Runs the local query built by FetalReferenceFragment and, once it finishes, calls the
 * fetal-reference API with the newest stored update date, or with null when no row came back. The
 * owner field is how FetalReferenceUpdateCallback reaches the fragment's pager adapter and toast.
 */
package com.calvatro.gravidasafeuser.fragment;

import com.veltenor.lykit.task.QueryTask;
import com.veltenor.lykit.util.ListHelper;
import com.calvatro.gravidasafeuser.common.model.FetalReferenceInfo;
import com.calvatro.gravidasafeuser.main.ApiClient;

import java.util.List;

class FetalReferenceLoadTask extends QueryTask<FetalReferenceFragment, FetalReferenceInfo> {

    FetalReferenceLoadTask(FetalReferenceFragment owner,
            FetalReferenceFragment fragment) {
        super(fragment);
        this.owner = owner;
    }

    protected void onLoaded(List<FetalReferenceInfo> t) {
        FetalReferenceInfo fetalReferenceInfo = ListHelper.getItem(t, 0);
        ApiClient.newInstance().getFetalReference(fetalReferenceInfo == null ? null : fetalReferenceInfo.getUpdateDate(), new FetalReferenceUpdateCallback(this));
    }

    @Override
    protected void onPostExecute(List<FetalReferenceInfo> result) {
        onLoaded(result);
    }
    
    final FetalReferenceFragment owner;
    
}
