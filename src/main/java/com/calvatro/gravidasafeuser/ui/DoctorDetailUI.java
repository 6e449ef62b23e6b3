/*
 * Shows one doctor. The DoctorInfo passed by start() sets the title to its grade name and is
 * handed to two fragments. In a single transaction, onInitView puts a DoctorInfoFragment in the
 * banner container and a DoctorPackageFragment in R.id.fragment, both given the same bundle.
 */
package com.calvatro.gravidasafeuser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.DoctorInfo;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.fragment.DoctorInfoFragment;
import com.calvatro.gravidasafeuser.fragment.DoctorPackageFragment;

public class DoctorDetailUI extends GSActivity {

    private DoctorInfo doctorInfo;

    public static void start(Context context, DoctorInfo info) {
        Intent intent = new Intent(context, DoctorDetailUI.class);
        intent.putExtra("ArgDoctorInfo", info);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_doctor_detail);
    }

    @Override
    protected void onInitData(Intent intent) {
        super.onInitData(intent);
        if (intent != null) {
            doctorInfo = (DoctorInfo) intent.getSerializableExtra("ArgDoctorInfo");
        }
        // A missing extra leaves doctorInfo null; the title then stays unchanged, though the null
        // still goes into the fragments' bundle.
        if (doctorInfo != null) {
            setTitle(doctorInfo.getGradeName());
        }
    }

    @Override
    protected void onInitView(View localView) {
        super.onInitView(localView);
        // Without a banner no fragment is added at all; with one, the banner is made visible after
        // the commit is requested.
        if (getBanner() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("ArgDoctorInfo", doctorInfo);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(getBanner().getId(),
                            Fragment.instantiate(getContext(), DoctorInfoFragment.class.getName(), bundle))
                    .replace(R.id.fragment,
                            Fragment.instantiate(getContext(), DoctorPackageFragment.class.getName(),
                                    bundle))
                    .commit();
            getBanner().setVisibility(View.VISIBLE);
        }
    }
}
