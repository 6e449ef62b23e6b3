/*
 * Lets the user set the due date, either directly or from the date of the last period, chosen with
 * two radio buttons in the action bar. onInitData picks the starting date, and onInitView installs
 * the segment and starts the picker on that date. onDateChanged clamps each picked date to a
 * 279-day window and stores it as a yyyy-MM-dd string in selectedDate. saveDate turns that string
 * into a due date and passes it to GravidaManager. A DATUM event closes the screen, and when
 * needBack is false the back key is ignored.
 */
package com.calvatro.gravidasafeuser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.trinea.android.common.util.StringUtils;

import com.veltenor.lykit.util2.DateFormatUtils;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.enums.Stage;
import com.calvatro.gravidasafeuser.common.helper.DatumHelper;
import com.calvatro.gravidasafeuser.common.model.GravidaInfo;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.event.TypedData;
import com.calvatro.gravidasafeuser.main.GravidaManager;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 更新预产期
 * 
 */
public class DatumUI extends GSActivity implements View.OnClickListener, DatePicker.OnDateChangedListener,
        RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.datePicker)
    DatePicker mDatePicker;
    @Bind(R.id.tv_tip)
    TextView mTvTip;
    /**
     * Fixed when the activity is created; every range check and reset in onDateChanged measures
     * from this moment.
     */
    private final GregorianCalendar today = new GregorianCalendar();
    /**
     * Holds the last accepted date; saveDate refuses to save while it is null or empty.
     */
    private String selectedDate;
    /**
     * Boxed Boolean read from the intent in onInitData; it controls the home-as-up button and
     * whether the back key is swallowed.
     */
    private Boolean needBack;
    private RadioGroup segmentGroup;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_predict:
                mTvTip.setText(R.string.home_datum_predict);
                break;
            case R.id.rb_last:
                mTvTip.setText(R.string.home_datum_last);
                break;
        }
        // The picked date is checked again against the range of the option now chosen.
        onDateChanged(mDatePicker, mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
    }

    @Override
    @OnClick(R.id.btn_save)
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_save:
                saveDate();
                break;
        }
    }

    private void saveDate() {
        if (StringUtils.isEmpty(selectedDate)) {
            showToast(R.string.home_datum_toast);
            mDatePicker.requestFocus();
        } else {
            // With rb_predict the picked date is already the due date. With rb_last it is
            // converted from the last period date first; the picked date itself stays as it is.
            String dueDate = selectedDate;
            switch (segmentGroup.getCheckedRadioButtonId()) {
                case R.id.rb_predict:

                    break;
                case R.id.rb_last:
                    dueDate = DatumHelper.menses2Due(selectedDate);
                    break;
            }
            GravidaManager.getInstance().updateDueDate(dueDate, Stage.Gravida);
        }
    }

    public static void start(Context context, boolean needBack) {
        Intent intent = new Intent(context, DatumUI.class);
        intent.putExtra("ArgNeedBack", needBack);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_datum);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // c keeps the current time of day, so each day count below is milliseconds divided by
        // 86400000 (one day), with integer division dropping the remainder.
        c.set(year, monthOfYear, dayOfMonth);
        // keep the picked date within 279 days of today (before it for the last period, after it for the due date)
        if (segmentGroup.getCheckedRadioButtonId() == R.id.rb_last) {
            // Example with rb_last: a pick 3 days after today gives 3 > 0, so the picker jumps
            // back to today. A pick 300 days before today gives -300 < -279, so the picker jumps
            // to today minus 24105600000 ms, which is 279 days.
            if (c.getTimeInMillis() / 86400000L - today.getTimeInMillis()
                    / 86400000L > 0) {
                // updateDate fires this listener again with the corrected date, which then passes
                // the checks and reaches the selectedDate assignment; the early return keeps the
                // rejected date out of selectedDate.
                view.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                        today.get(Calendar.DAY_OF_MONTH));
                return;
            } else if (c.getTimeInMillis() / 86400000L - today.getTimeInMillis()
                    / 86400000L < -279L) {
                c.setTimeInMillis(today.getTimeInMillis() - 24105600000L);
                view.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH));
                return;
            }

        } else {
            // For the due date the window mirrors the one above: from today up to 279 days ahead.
            if (c.getTimeInMillis() / 86400000L - today.getTimeInMillis()
                    / 86400000L < 0) {
                view.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                        today.get(Calendar.DAY_OF_MONTH));
                return;
            } else if (c.getTimeInMillis() / 86400000L - today.getTimeInMillis()
                    / 86400000L > 279L) {
                c.setTimeInMillis(today.getTimeInMillis() + 24105600000L);
                view.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH));
                return;
            }
        }
        // Reached only when the date lies inside the window for the current option.
        selectedDate = DateFormatUtils.formatDateString(c.getTime(), "yyyy-MM-dd");
    }

    /**
     * DATUM closes the screen and UNKONW shows the carried string as a toast; null data, a null
     * type or any other type does nothing.
     */
    public void onEventMainThread(TypedData<String> data) {
        if (data != null && data.type != null) {
            switch (data.type) {
                case DATUM:
                    finish();
                    break;
                case UNKONW:
                    showToast(data.data);
                    break;
            }

        }
    }

    @Override
    protected void onInitData(Intent intent) {
        super.onInitData(intent);
        if (intent != null) {
            needBack = intent.getBooleanExtra("ArgNeedBack", false);
        }

        GravidaInfo info = GravidaManager.getInstance().getGravidaInfo();
        if (info == null || StringUtils.isEmpty(info.getDueDate())) {
            // With no due date on record, the picker starts at today. Otherwise it starts at the
            // due date, which is what the checked rb_predict means.
            selectedDate = DateFormatUtils
                    .formatDateString(today.getTime(), "yyyy-MM-dd");
        } else {
            selectedDate = info.getDueDate();
        }
    }

    @Override
    protected void onInitView(View localView) {
        super.onInitView(localView);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The segment_datum layout takes the title's place, and its R.id.segment radio group
            // drives onCheckedChanged.
            actionBar.setCustomView(R.layout.segment_datum);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            segmentGroup = (RadioGroup) actionBar.getCustomView()
                    .findViewById(R.id.segment);
            actionBar.setDisplayHomeAsUpEnabled(needBack);
        }
        segmentGroup.setOnCheckedChangeListener(this);
        // If parseDate returns null, the picker starts at the current date instead.
        Date date = DateFormatUtils.parseDate(selectedDate, "yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }
        // init registers this activity as the date listener, so every later pick goes through
        // onDateChanged.
        mDatePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When needBack is false the back press is consumed and the activity stays open.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
                && !needBack) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
