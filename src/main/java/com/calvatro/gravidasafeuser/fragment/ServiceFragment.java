package com.calvatro.gravidasafeuser.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.OnClick;

import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.ui.QRCodeUI;
import com.calvatro.gravidasafeuser.common.ui.TabFragment;
import com.calvatro.gravidasafeuser.ui.ComplaintUI;
import com.calvatro.gravidasafeuser.ui.DoctorUI;
import com.calvatro.gravidasafeuser.ui.ShopUI;

/**
 * 健康服务
 */
public class ServiceFragment extends TabFragment {

    /**
     * Opens ShopUI for btn_sla and DoctorUI for btn_doctor; other ids do nothing.
     */
    @OnClick({R.id.btn_sla, R.id.btn_doctor})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sla:
                ShopUI.start(getActivity());
                break;
            case R.id.btn_doctor:
                DoctorUI.start(getContext());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_service);
        // Needed so onCreateOptionsMenu is called and menu_service is shown.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_service, menu);
    }

    @Override
    protected void onInitView(View rootView) {
        super.onInitView(rootView);
        // Clears the toolbar title.
        mToolbar.setTitle("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the QR code and complaint items; all others go to the superclass.
        switch (item.getItemId()) {
            case R.id.action_qrcode:
                QRCodeUI.startActivity(getActivity(), "扫描医生或科室二维码，获得更多服务");
                break;
            case R.id.action_complaint:
                ComplaintUI.start(getActivity());
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
