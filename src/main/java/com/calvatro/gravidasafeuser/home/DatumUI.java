/*
 * Screen where the user sets the pregnancy reference date. A segmented control in the action bar
 * chooses whether the date is the last period or a predicted due date. initData reads whether the
 * back key is allowed, and it prefills selectedDate either from the stored due date (converted
 * with due2Menses) or from today. initView loads that date into the picker, and onDateChanged
 * keeps selectedDate as a yyyy-MM-dd string. save converts the date to a due date when the
 * last-period segment is checked and then updates the stage to Gravida. The resulting subscription
 * is cancelled in onDestroy.
 */
package com.calvatro.gravidasafeuser.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.veltenor.lykit.log.Logger;
import com.veltenor.lykit.util.DateUtils;
import com.veltenor.lykit.util.StringUtils;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.enums.Stage;
import com.calvatro.gravidasafeuser.common.helper.DatumHelper;
import com.calvatro.gravidasafeuser.common.model.GravidaInfo;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.main.AccountManager;

import java.text.ParseException;
import java.util.Calendar;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

public class DatumUI extends GSActivity implements View.OnClickListener, DatePicker.OnDateChangedListener, RadioGroup.OnCheckedChangeListener {

    private RadioGroup segmentGroup;

    private TextView tipView;

    private DatePicker datePicker;

    /**
     * Captured once, when the activity is constructed, and used as the picker's upper limit; it
     * does not move forward while the screen stays open.
     */
    private Calendar today;

    private String selectedDate;

    /**
     * Read from the ArgNeedBack extra, with false as the default.
     */
    private Boolean needBack;

    /**
     * Starts as an empty subscription, so onDestroy can unsubscribe even if save was never called.
     */
    private Subscription subscription;

    public DatumUI() {
        subscription = Subscriptions.empty();
        today = Calendar.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_datum);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When back is not allowed, the back key press is consumed and the activity stays open.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && !needBack) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public static void start(Context context, boolean needBack) {
        Intent intent = new Intent(context, DatumUI.class);
        // The same key is read in initData.
        intent.putExtra("ArgNeedBack", needBack);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            needBack = getIntent().getBooleanExtra("ArgNeedBack", false);
        }

        try {
            GravidaInfo gravidaInfo = AccountManager.getInstance().getGravidaInfo();
            if (gravidaInfo != null && !StringUtils.isEmpty(gravidaInfo.getDueDate())) {
                // The stored value is a due date, so it is converted to the period-date form that
                // save turns back into a due date with menses2Due.
                selectedDate = DatumHelper.due2Menses(gravidaInfo.getDueDate());
            } else {
                selectedDate = DateUtils.format(today.getTime(), "yyyy-MM-dd");
            }
        } catch (Exception e) {
            // A failure here is only logged, and selectedDate stays unset.
            Logger.e(e.getLocalizedMessage());
        }
    }

    @Override
    protected void initView() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.a(R.layout.segment_datum);
            actionBar.c(true);
            actionBar.b(false);

            // segmentGroup is found only through the action bar's custom view, so the segment
            // layout must contain R.id.segment.
            segmentGroup = (RadioGroup) actionBar.getCustomView().findViewById(R.id.segment);
            actionBar.a(needBack);
        }

        tipView = (TextView) findViewById(R.id.tv_tip);
        datePicker = (DatePicker) findViewById(R.id.datePicker);

        segmentGroup.setOnCheckedChangeListener(this);

        Calendar calendar = Calendar.getInstance();
        try {
            // If parsing fails, the calendar keeps the current date.
            calendar.setTime(DateUtils.parse(selectedDate, "yyyy-MM-dd"));
        } catch (ParseException e) {
            Logger.e(e.getLocalizedMessage());
        }
        // Passing this as the listener lets every later change update selectedDate; Calendar
        // months are 0-based, as DatePicker expects.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), this);
        // The starting limit is today, the same limit the last-period mode uses.
        datePicker.setMaxDate(today.getTimeInMillis());

        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar date = Calendar.getInstance();
        // monthOfYear is 0-based, so index 0 is formatted as month 01; the time of day is dropped
        // by the date-only format.
        date.set(year, monthOfYear, dayOfMonth);
        try {
            selectedDate = DateUtils.format(date.getTime(), "yyyy-MM-dd");
        } catch (Exception e) {
            Logger.e(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save: {
                save();
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the most recent save subscription, so its result does not reach a destroyed
        // activity.
        subscription.unsubscribe();
    }

    private void save() {
        if (StringUtils.isEmpty(selectedDate)) {
            showToast(R.string.home_datum_toast);
            datePicker.requestFocus();
        } else {
            String dueDate = selectedDate;
            // Only the last-period segment triggers a conversion; any other checked id, including
            // the predicted one, sends the picked date unchanged.
            switch (segmentGroup.getCheckedRadioButtonId()) {
                case R.id.rb_last: {
                    // the picked date is the last menstruation; convert it to a due date
                    dueDate = DatumHelper.menses2Due(selectedDate);
                    break;
                }
            }
            // Stored so onDestroy can cancel it; each save replaces the reference.
            subscription = AccountManager.getInstance().updateStage(dueDate, Stage.Gravida).subscribe(new DatumSaveSubscriber(this));
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_last: {
                tipView.setText(R.string.home_datum_last);
                // A period date cannot lie in the future, so the limit goes back to today.
                datePicker.setMaxDate(today.getTimeInMillis());
                break;
            }

            case R.id.rb_predict: {
                tipView.setText(R.string.home_datum_predict);
                // A predicted due date may fall up to one year after today.
                datePicker.setMaxDate(DateUtils.addYears(today.getTime(), 1).getTime());
                break;
            }
        }
    }
}
