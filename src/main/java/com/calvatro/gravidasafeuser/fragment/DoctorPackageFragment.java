/*
 * Reuses CategoryListFragment's list and filter handling and changes only the query. Packages are
 * fetched with the current user's id, the chosen sort and the doctor's id, and SlaListCallback
 * fills the list.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;

import com.calvatro.gravidasafeuser.common.enums.SortType;
import com.calvatro.gravidasafeuser.common.model.DoctorInfo;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

/**
 * The packages of the doctor passed under "ArgDoctorInfo": the package list of the shop, asked
 * for by doctor instead of by hospital.
 */
public class DoctorPackageFragment extends CategoryListFragment {

    private DoctorInfo doctor;

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // Read after the superclass setup. The arguments must carry a DoctorInfo, or loadSlas
        // throws NullPointerException.
        doctor = (DoctorInfo) getArguments().getSerializable("ArgDoctorInfo");
    }

    @Override
    public void loadSlas(String keyword, SortType sortType) {
        // The two nulls leave those filters unset. keyword is not sent to the server; it only
        // travels with the callback.
        ApiClient.newInstance().getSlaList(GravidaManager.getInstance().getGravidaId(), null, null, sortType,
                String.valueOf(doctor.getId()), new SlaListCallback(this, keyword, sortType));
    }
}
