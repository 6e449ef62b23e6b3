/*
 * Lets the user edit their name, birthday and address, and shows their current stage. The form is
 * filled from GravidaManager's cached info when the view is set up, and again on each DATUM event.
 * Tapping the birthday area opens a date picker, and tapping the stage area opens DatumUI. The
 * save menu item checks the fields and passes them to GravidaManager.updateUserInfo. The saving
 * flag ties that request to the MODIFY event that later closes the screen, and an UNKONW event
 * clears the flag.
 */
package com.calvatro.gravidasafeuser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.trinea.android.common.util.StringUtils;

import com.veltenor.lykit.util2.DialogUtils;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.GravidaInfo;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.event.TypedData;
import com.calvatro.gravidasafeuser.main.GravidaManager;

import java.util.Calendar;

/**
 * 个人基本资料编辑页。
 */
public class EditProfileUI extends GSActivity implements View.OnClickListener {

    @Bind(R.id.et_name)
    TextView mTvName;
    @Bind(R.id.et_address)
    TextView mTvAddress;

    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;

    @Bind(R.id.tv_datum_title)
    TextView mTvDatumTitle;
    @Bind(R.id.tv_datum_value)
    TextView mTvDatumValue;

    /**
     * Set by save, so that only the MODIFY of this screen's own save closes it; the due date saved
     * from DatumUI posts MODIFY as well.
     */
    private boolean saving;

    /**
     * 保存资料
     */
    private void save() {
        // Only the name is required. A blank or whitespace-only name marks the field with an error
        // and returns before the dialog or any request, and saving is left unchanged.
        String name = mTvName.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            mTvName.setError(getText(R.string.home_edit_error_name));
            mTvName.requestFocus();
            return;
        }
        String birthday = mTvBirthday.getText().toString().trim();
        // A blank birthday or address is sent as null rather than as an empty string, so
        // updateUserInfo gets null for any field the user left empty.
        if (StringUtils.isEmpty(birthday)) {
            birthday = null;
        }
        String address = mTvAddress.getText().toString().trim();
        if (StringUtils.isEmpty(address)) {
            address = null;
        }
        // The dialog opens before the request. This screen closes only when a MODIFY event reaches
        // onEventMainThread after this save.
        saving = true;
        showWaitingDialog();
        GravidaManager.getInstance().updateUserInfo(name, birthday, address);
    }

    /**
     * Starts the screen with no extras, because the form takes its data from GravidaManager and
     * not from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, EditProfileUI.class);
        context.startActivity(intent);
    }

    /**
     * A null info leaves every view as it is, so a DATUM event that carries no data does not clear
     * the form.
     */
    private void fillForm(GravidaInfo info) {
        if (info != null) {
            mTvName.setText(info.getName());
            mTvBirthday.setText(info.getBirthday());
            mTvAddress.setText(info.getAddress());
            // The title and value start as a default label and prompt. Only Gravida replaces the
            // value, with the due date. Prepare and PostPartum change just the title, and a null
            // or unlisted stage keeps both defaults.
            String title = "当前状态", value = "点击更改状态";
            // This check is needed because a switch on a null enum reference throws a
            // NullPointerException.
            if (info.getStage() != null) {
                switch (info.getStage()) {
                    case Prepare:
                        title = "备孕";
                        break;
                    case Gravida:
                        title = "预产期";
                        value = info.getDueDate();
                        break;
                    case PostPartum:
                        title = "产后";
                        break;
                    default:
                        break;
                }
            }
            mTvDatumTitle.setText(title);
            mTvDatumValue.setText(value);
        }
    }


    private void pickBirthday() {
        // The picker opens on today's date. pick holds the year, the zero-based month and the day
        // of the month in the bases Calendar uses, so the fourth month is stored as 3.
        Calendar now = Calendar.getInstance();
        int[] pick = new int[3];
        pick[0] = now.get(Calendar.YEAR);
        pick[1] = now.get(Calendar.MONTH); // 从0开始
        pick[2] = now.get(Calendar.DAY_OF_MONTH); // 从1开始
        final CharSequence title = getText(R.string.home_edit_select_birthday);
        DialogUtils.showDatePicker(this, title, pick, false, new BirthdayPickerListener(this));
    }


    //--------------------------------------------------------------
    // BEGIN View OnClickListener
    //--------------------------------------------------------------
    @Override
    @OnClick({R.id.area_birthday, R.id.area_datum})
    public void onClick(View v) {
        // Only the two bound areas reach this method; any other id does nothing.
        switch (v.getId()) {
            case R.id.area_birthday:
                pickBirthday();
                break;
            case R.id.area_datum:
                DatumUI.start(this, true);
                break;
            default:
                break;
        }
    }
    //--------------------------------------------------------------
    // END View OnClickListener
    //--------------------------------------------------------------

    //--------------------------------------------------------------
    // BEGIN Activity Lifecycle Methods
    //--------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_edit_profile);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_edit_profile, menu);
        return true;
    }
    //--------------------------------------------------------------
    // END Activity Lifecycle Methods
    //--------------------------------------------------------------

    //--------------------------------------------------------------
    // BEGIN UI Event Methods
    //--------------------------------------------------------------

    public void onEventMainThread(TypedData<GravidaInfo> typed) {
        // A null event or a null type is ignored. DATUM refreshes the form with the event's data,
        // and MODIFY closes the screen after its own save.
        if (typed != null && typed.type != null) {
            // The null checks above matter because a switch on a null enum reference would throw.
            switch (typed.type) {
                case DATUM:
                    // The event's data replaces the whole form, including edits the user has not
                    // yet saved.
                    fillForm(typed.data);
                    break;
                case MODIFY:
                    if (saving) {
                        finish();
                    }
                    break;
                case UNKONW:
                    // A failed save ends it.
                    saving = false;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);
        // The first fill uses the info GravidaManager already holds; later DATUM events fill the
        // form again.
        fillForm(GravidaManager.getInstance().getGravidaInfo());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                // Returning true marks the item as handled, even when save stops early on a blank
                // name.
                save();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    //--------------------------------------------------------------
    // END UI Event Methods
    //--------------------------------------------------------------


}
