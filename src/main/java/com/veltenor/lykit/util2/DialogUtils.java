package com.veltenor.lykit.util2;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;

import com.veltenor.lykit.R;
import com.veltenor.lykit.util.ResourceUtils;
import com.veltenor.lykit.widget.CustomDatePickerDialog;

/**
 * A common set of utils for Dialogs.
 *
 */
public class DialogUtils {
    /**
     * Creates a simple ProgressDialog with message set from specified parameter.
     *
     * @param context {@link Context} wants to create a ProgressDialog
     * @param message the message for the progress dialog
     * @return ProgressDialog instance
     */
    public static ProgressDialog createProgressDialog(Context context, String message) {
        // The text is shown as the dialog's message, not its window title. An empty string leaves
        // the message unset.
        ProgressDialog dialog = new ProgressDialog(context);
        if (!TextUtils.isEmpty(message)) {
            dialog.setMessage(message);
        }
        return dialog;
    }

    /**
     * Dates are {year, month, day} arrays. MIN_DATE is the lower bound that showDatePicker uses.
     */
    public static final int[] MIN_DATE = {1900, 1, 1};
    public static final int[] EMPTY_DATE = {0, 0, 0};

    /**
     * Helps creating AlertDialog.
     *
     * @param ctx caller context.
     * @return a dialog builder.
     */
    public static AlertDialog.Builder createAlertBuilder(Context ctx) {
        return new AlertDialog.Builder(ctx);
    }

    /**
     * Creates an dialog with OK and Cancel button.
     *
     * @param context  {@link Context} wants to create the dialog
     * @param message  the message of dialog content
     * @param listener the callback for clicking OK button
     * @return the builder instance of the dialog
     */
    public static AlertDialog.Builder createConfirmDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder dialog = createAlertBuilder(context);
        // The message is parsed as HTML, so tags are rendered and a literal '<' or '&' must be
        // escaped.
        dialog.setMessage(Html.fromHtml(message));
        // Button texts come from string resources so they follow the app's locale.
        dialog.setPositiveButton(ResourceUtils.getText(context, R.string.common_sure), listener);
        dialog.setNegativeButton(ResourceUtils.getText(context, R.string.common_cancel), null);
        return dialog;
    }

    /**
     * Creates a dialog with a list of entries and a Cancel button.
     *
     * @param context  {@link Context} wants to create the dialog
     * @param title    the title of dialog content
     * @param listener the callback for clicking an entry
     * @return the builder instance of the dialog
     */
    public static AlertDialog.Builder createChoiceDialog(Context context,
                                           String title, String[] entries, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder dialog = createAlertBuilder(context);
        dialog.setItems(entries, listener);
        // An empty title leaves the dialog untitled. createListDialog relies on this.
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.setPositiveButton(ResourceUtils.getText(context, R.string.common_cancel), null);
        return dialog;
    }

    /**
     * Creates a dialog with a list of entries and a Cancel button, without title.
     *
     * @param context  {@link Context} wants to create the dialog
     * @param listener the callback for clicking an entry
     * @return the builder instance of the dialog
     */
    public static AlertDialog.Builder createListDialog(Context context,
                                         String[] entries, DialogInterface.OnClickListener listener) {
        // Passing "" makes createChoiceDialog skip the title.
        return createChoiceDialog(context, "", entries, listener);
    }

    /**
     * Shows a DatePicker Dialog.
     *
     * @param context    specified context wants to create the date picker.
     * @param title      title of the date picker.
     * @param iniDate    initial date.
     * @param onlyEnable flag passed to the date picker.
     * @param selected   selected date callback.
     */
    public static void showDatePicker(Context context,
                                      CharSequence title, int[] iniDate, boolean onlyEnable,
                                      DatePickerDialog.OnDateSetListener selected) {
        // The selectable range starts at MIN_DATE.
        showDatePickerWithRange(context, title, iniDate, MIN_DATE, onlyEnable, selected);
    }

    /**
     * Shows a DatePicker Dialog with specified range of dates could select.
     *
     * @param context    specified context wants to create the date picker.
     * @param title      title of the date picker.
     * @param iniDate    initial date.
     * @param minDate    minimum date choice.
     * @param onlyEnable flag passed to the date picker.
     * @param selected   selected date callback.
     */
    public static void showDatePickerWithRange(Context context,
                                               CharSequence title, int[] iniDate, int[] minDate, boolean onlyEnable,
                                               DatePickerDialog.OnDateSetListener selected) {
        // iniDate and minDate need at least three elements in year, month, day order. Shorter
        // arrays throw ArrayIndexOutOfBoundsException.
        CustomDatePickerDialog dialog =
                new CustomDatePickerDialog(context, selected, iniDate[0], iniDate[1], iniDate[2]);
        dialog.setMinDate(minDate[0], minDate[1], minDate[2]);
        dialog.setOnlyEnable(onlyEnable);
        dialog.setTitle(title);
        // Shown immediately, so context must be one that can host a dialog window, such as an
        // Activity.
        dialog.show();
    }
}
