/*
 * Shows a doctor passed serialized under "ArgDoctorInfo" and lets the user follow them. onInitData
 * reads the doctor, and onInitView fills the avatar, name, grade, hospital and intro. The follow
 * button is disabled, with a followed label, when the doctor is already followed. Tapping the
 * button sends followDoctor with the current gravida id and the doctor's id, and the result goes
 * to FollowCallback.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.veltenor.lykit.ui.BaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.Constants;
import com.calvatro.gravidasafeuser.common.model.DoctorInfo;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;
import com.facebook.common.util.UriUtil;

public class DoctorInfoFragment extends BaseFragment implements Constants {

    @Bind(R.id.iv_avatar)
    SimpleDraweeView mIvAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_grade)
    TextView mTvGrade;
    @Bind(R.id.tv_hospital)
    TextView mTvHospital;
    @Bind(R.id.tv_intro)
    TextView mTvIntro;
    @Bind(R.id.btn_follow)
    TextView mBtnFollow;

    private DoctorInfo doctor;

    private void follow() {
        // Without a doctor argument, the tap sends nothing.
        if (doctor != null) {
            ApiClient.getInstance().followDoctor(GravidaManager.getInstance().getGravidaId(), doctor.getId(), new FollowCallback(this));
        }
    }

    @OnClick({R.id.btn_follow})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_follow:
                follow();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_doctor_info);
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        if (getArguments() != null) {
            doctor = (DoctorInfo) getArguments().getSerializable("ArgDoctorInfo");
        }
    }

    @Override
    protected void onInitView(View rootView) {
        super.onInitView(rootView);

        // With no doctor, every view keeps its layout defaults.
        if (doctor != null) {
            // parseUriOrNull turns a null head image into a null URI rather than throwing.
            mIvAvatar.setImageURI(UriUtil.parseUriOrNull(doctor.getHeadImg()));
            mTvName.setText(doctor.getName());
            mTvGrade.setText(doctor.getGradeName());
            mTvHospital.setText(doctor.getHospitalName());
            mTvIntro.setText(doctor.getIntroduce());
            // The button is enabled only while the doctor is not followed, so a followed doctor
            // cannot be followed again from here.
            mBtnFollow.setEnabled(!doctor.isFollowed());
            mBtnFollow.setText(doctor.isFollowed() ? "已追随" : "追随医生");
        }
    }
}
