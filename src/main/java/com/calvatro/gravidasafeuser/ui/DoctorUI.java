/*
 * Drives a doctor screen with two popup filters, built from favesCategories and gradeCategories.
 * onLoadData shows a waiting dialog and runs DoctorDataLoader on a fixed thread pool. A popup
 * opens only once its category object is non-null. Each tap on tv_faves or tv_filter builds a
 * fresh PopupMenu and fills it from the matching category. Message 10401 posts DoctorFinisher to
 * run 500 ms later.
 */
package com.calvatro.gravidasafeuser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.CategoryInfo;
import com.veltenor.lykit.app.FixedThreadPool;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;

public class DoctorUI extends GSActivity {

    private final static int[] messageIds = new int[]{10401};

    @Bind(R.id.tv_faves)
    TextView mTvFaves;
    @Bind(R.id.tv_filter)
    TextView mTvFilter;
    private PopupMenu favesMenu;
    private PopupMenu filterMenu;

    /**
     * Never assigned in this class; until one is set, its popup stays closed. favesKey and
     * filterKey below are likewise never assigned here.
     */
    CategoryInfo favesCategories;
    CategoryInfo gradeCategories;

    String favesKey;
    String filterKey;

    private void showFavesMenu() {
        if (favesMenu != null && favesCategories != null) {
            Menu menu = favesMenu.getMenu();
            // Item 0 is the "all" entry and child i gets id i + 1: with three children the ids run
            // from 0 to 3, and id 2 means getChildren()[1].
            menu.add(0, 0, 0, R.string.doctor_all_hospital);
            for (int i = 0; i < favesCategories.getChildren().length; i++) {
                menu.add(0, i + 1, 0, favesCategories.getChildren()[i].getCategoryName());
            }
            favesMenu.show();
            favesMenu.setOnMenuItemClickListener(new DoctorHospitalMenuListener(this));
        }

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DoctorUI.class);
        context.startActivity(intent);
    }

    private void showGradeMenu() {
        if (filterMenu != null && gradeCategories != null) {
            Menu menu = filterMenu.getMenu();
            menu.add(0, 0, 0, R.string.doctor_all_grade);
            for (int i = 0; i < gradeCategories.getChildren().length; i++) {
                menu.add(0, i + 1, 0, gradeCategories.getChildren()[i].getCategoryName());
            }
            filterMenu.show();
            filterMenu.setOnMenuItemClickListener(new DoctorGradeMenuListener(this));
        }

    }

    @Override
    protected boolean handleMessage(Message msg) {
        boolean handle = true;
        switch (msg.what) {
            case 10401:
                // Consumed here; other message ids go to the superclass.
                getHandler().postDelayed(new DoctorFinisher(this), 500);
                break;
            default:
                handle = super.handleMessage(msg);
                break;
        }
        return handle;
    }

    @OnClick({R.id.tv_faves, R.id.tv_filter})
    public void onClick(View v) {
        // With an action bar, its themed context styles the popup; without one, the activity
        // context is used.
        Context context = getContext();
        if (getSupportActionBar() != null) {
            context = getSupportActionBar().getThemedContext();
        }
        switch (v.getId()) {
            case R.id.tv_faves:
                // A new PopupMenu per tap keeps items from piling up, since the show methods
                // append to whatever the menu holds; both filters first inflate the same
                // menu_faves_mavin resource.
                favesMenu = new PopupMenu(context, mTvFaves);
                favesMenu.inflate(R.menu.menu_faves_mavin);
                showFavesMenu();
                break;
            case R.id.tv_filter:
                filterMenu = new PopupMenu(context, mTvFilter);
                filterMenu.inflate(R.menu.menu_faves_mavin);
                showGradeMenu();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_doctor);
        registerMessages(messageIds);
    }

    @Override
    protected void onInitData(Intent intent) {
        super.onInitData(intent);
    }

    @Override
    protected void onInitView(View localView) {
        super.onInitView(localView);

    }

    @Override
    protected void onLoadData(Bundle localBundle) {
        super.onLoadData(localBundle);
        showWaitingDialog("正在加载数据...");
        FixedThreadPool.execute(new DoctorDataLoader(this));
    }

}
