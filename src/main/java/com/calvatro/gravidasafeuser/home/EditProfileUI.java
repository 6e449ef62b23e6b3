/*
 * Profile editing screen for name, birthday, address and a summary of the pregnancy stage.
 * initView fills the fields from the cached gravida info, and initData subscribes to gravida-info
 * updates through ProfileSubscriber. The save menu action requires a name, turns a blank birthday
 * or address into null, and sends the values through updateProfile. A tap on the stage row opens
 * DatumUI with the back key allowed, and both subscriptions are released in onDestroy.
 */
package com.calvatro.gravidasafeuser.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.veltenor.lykit.util.DialogUtils;
import com.veltenor.lykit.util.StringUtils;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.GravidaInfo;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.main.AccountManager;

import java.util.Calendar;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

public class EditProfileUI extends GSActivity implements View.OnClickListener {

    private TextView nameView;

    /**
     * Its text is read on save as the birthday; when it is blank, null is sent instead.
     */
    TextView birthdayView;

    private TextView addressView;

    private TextView datumTitleView;

    private TextView datumValueView;

    private Subscription saveSubscription;

    private Subscription profileSubscription;

    /**
     * Both start empty, so onDestroy can unsubscribe them even if neither was ever replaced.
     */
    public EditProfileUI() {
        saveSubscription = Subscriptions.empty();
        profileSubscription = Subscriptions.empty();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_edit_profile);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_profile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true so the save branch counts as handled; any other item takes the superclass
        // result.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_save: {
                save();
                break;
            }

            default: {
                handled = super.onOptionsItemSelected(item);
                break;
            }
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        saveSubscription.unsubscribe();
        profileSubscription.unsubscribe();
    }

    @Override
    protected void initData() {
        // Kept so onDestroy can stop the updates once the activity is gone.
        profileSubscription = AccountManager.getInstance().observeGravidaInfo().subscribe(new ProfileSubscriber(this));
    }

    @Override
    protected void initView() {
        nameView = (TextView) findViewById(R.id.et_name);
        birthdayView = (TextView) findViewById(R.id.tv_birthday);
        addressView = (TextView) findViewById(R.id.et_address);
        datumTitleView = (TextView) findViewById(R.id.tv_datum_title);
        datumValueView = (TextView) findViewById(R.id.tv_datum_value);

        findViewById(R.id.area_birthday).setOnClickListener(this);
        findViewById(R.id.area_datum).setOnClickListener(this);

        // Shows the cached profile right away, so the fields do not wait for the subscription.
        showProfile(AccountManager.getInstance().getGravidaInfo());
    }

    private void showProfile(GravidaInfo gravidaInfo) {
        // A null profile leaves every field as it was laid out.
        if (gravidaInfo != null) {
            nameView.setText(gravidaInfo.getName());
            birthdayView.setText(gravidaInfo.getBirthday());
            addressView.setText(gravidaInfo.getAddress());

            // These defaults stay when the stage is null or matches none of the cases below.
            String title = "当前状态";
            String value = "点击更改状态";

            if (gravidaInfo.getStage() != null) {
                // Only Gravida replaces the value line, using the due date; Prepare and PostPartum
                // change only the title and keep the default prompt.
                switch (gravidaInfo.getStage()) {
                    case Prepare: {
                        title = "备孕";
                        break;
                    }

                    case Gravida: {
                        title = "预产期";
                        value = gravidaInfo.getDueDate();
                        break;
                    }

                    case PostPartum: {
                        title = "产后";
                        break;
                    }
                }
            }

            datumTitleView.setText(title);
            datumValueView.setText(value);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, EditProfileUI.class);
        context.startActivity(intent);
    }

    private void save() {
        String name = nameView.getText().toString().trim();
        String birthday = birthdayView.getText().toString().trim();
        String address = addressView.getText().toString().trim();

        if (StringUtils.isEmpty(name)) {
            nameView.setError(getText(R.string.home_edit_error_name));
            nameView.requestFocus();
        } else {
            if (StringUtils.isEmpty(birthday)) {
                // Blank optional fields are sent as null rather than as empty strings.
                birthday = null;
            }

            if (StringUtils.isEmpty(address)) {
                address = null;
            }

            // Shown before the request is made; no method in this class dismisses it.
            showWaitingDialog();
            // Stored so onDestroy can cancel a pending save; a later save replaces the reference.
            saveSubscription = AccountManager.getInstance().updateProfile(name, birthday, address).subscribe(new ProfileSaveSubscriber(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.area_birthday: {
                showBirthdayPicker();
                break;
            }

            case R.id.area_datum: {
                // Passing true lets the back key close DatumUI, so the user can return here
                // without saving a date.
                DatumUI.start(this, true);
                break;
            }
        }
    }

    private void showBirthdayPicker() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date, not on the current birthday text; the month is the
        // 0-based value that Calendar returns.
        int[] date = new int[] { calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH) };
        DialogUtils.showDatePicker(this, getText(R.string.home_edit_select_birthday), date, false, new BirthdaySetListener(this));
    }
}
