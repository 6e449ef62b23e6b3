/*
 * Shows fetal reference data in a pager and refreshes it at load time: a FetalReferenceLoadTask
 * queries the locally stored FetalReferenceInfo rows, newest updateDate first and limited to one
 * row, and passes that row's date to the server request.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;

import com.calvatro.gravidasafeuser.adapter.PregnancyPagerAdapter;
import com.calvatro.gravidasafeuser.common.model.FetalReferenceInfo;
import com.litesuits.orm.db.assit.QueryBuilder;

public class FetalReferenceFragment extends MainHeadFragment<PregnancyPagerAdapter> {

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        pagerAdapter = new PregnancyPagerAdapter(getContext());
    }

    @Override
    protected void onLoadData(Bundle savedInstanceState) {
        super.onLoadData(savedInstanceState);
        FetalReferenceLoadTask task = new FetalReferenceLoadTask(this, this);
        task.execute(QueryBuilder.create(FetalReferenceInfo.class).appendOrderDescBy("updateDate").limit("1"));
    }
    
}
