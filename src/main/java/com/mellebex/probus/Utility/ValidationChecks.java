/*
 * Form helpers that set a label's icon, text and colour from whether an EditText holds a real
 * entry, and a helper that fills a policy's start and end date fields from today's date. Both
 * check methods use the same empty test and differ only in what they write to the label. The date
 * method builds plain day-month-year strings and logs any exception under ERRDATE instead of
 * throwing it.
 */
package com.mellebex.probus.Utility;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mellebex.probus.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class ValidationChecks {
    /**
     * The label is made visible on both branches, so this also reveals a label that was hidden.
     * Empty input gets a red error icon with red "*Empty"; anything else gets the green accept
     * icon with the caller's value in black.
     */
    public void checkValidationError(EditText editText, TextView textView, String value) {
        String input = editText.getText().toString().trim();
        // The match is exact after trimming, so "0" or "0.0" count as filled and only "0.00"
        // counts as empty.
        if (input.equals("") || input.equals(null) || input.equalsIgnoreCase("") ||
                input.equalsIgnoreCase(null) || input.equals("0.00") || input.equalsIgnoreCase("0.00")) {
            textView.setVisibility(View.VISIBLE);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            textView.setCompoundDrawablePadding(1);
            textView.setText("*Empty");
            textView.setTextColor(Color.RED);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
            textView.setCompoundDrawablePadding(1);
            textView.setText(value);
            textView.setTextColor(Color.BLACK);
        }
    }

    /**
     * Same empty test as checkValidationError, but the label keeps its current text and only its
     * icon and colour change. An accepted entry gets the 48dp green icon rather than the 18dp one.
     */
    public void checkValidationErrorWithoutText(EditText editText, TextView textView) {
        String value = editText.getText().toString().trim();

        if (value.equals("") || value.equals(null) || value.equalsIgnoreCase("") ||
                value.equalsIgnoreCase(null) || value.equals("0.00") || value.equalsIgnoreCase("0.00")) {
            textView.setVisibility(View.VISIBLE);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            textView.setCompoundDrawablePadding(1);
            textView.setTextColor(Color.RED);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_48dp, 0);
            textView.setCompoundDrawablePadding(1);
            textView.setTextColor(Color.BLACK);
        }
    }

    /**
     * Months are written without zero padding, so March appears as 3, while the day parts are
     * fixed strings such as "01".
     */
    public void startEndPolicyDate(EditText editText, EditText editText1) {
        try {
            final Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

            // GregorianCalendar months count from 0, so 1 is added to the month read back and
            // dateFrom_Month then holds the current month's 1-based number; on day 10 of month
            // index 2, it reads 3.
            Calendar dateToday = new GregorianCalendar(year, month, dayOfMonth);
            Calendar dateLastDay = new GregorianCalendar(year, month, dayOfMonth);

            int dateFrom_Day = dateToday.get(Calendar.DATE);
            int dateFrom_Month = dateToday.get(Calendar.MONTH) + 1;
            int dateFrom_Year = dateToday.get(Calendar.YEAR);

            // Day is the length of the current month, 28 to 31.
            int Day = dateLastDay.getActualMaximum(Calendar.DATE);
            // Before the 15th: policy runs from the 15th to the 14th of the next year
            if (dateFrom_Day >= 1 && dateFrom_Day < 15) {
                editText.setText("15" + "-" + dateFrom_Month + "-" + dateFrom_Year);
                editText1.setText("14" + "-" + dateFrom_Month + "-" + (dateFrom_Year + 1));
            } else if (dateFrom_Day >= 15 && dateFrom_Day <= 31) {
                // From the 15th on: policy starts on the 1st and ends on the last day of the month a year later
                if (Day == 31) {
                    // December wraps to month 1 of the next year. In month 12 the start is 01-1 of
                    // the next year and the end is 31-12 of the next year. In month 7 the start is
                    // 01-8 and the end is 31-7 a year on.
                    editText.setText("01" + "-" + (dateFrom_Month % 12 + 1) + "-" + (dateFrom_Month == 12 ? dateFrom_Year + 1 : dateFrom_Year));
                    editText1.setText("31" + "-" + (dateFrom_Month) + "-" + (dateFrom_Year + 1));
                } else if (Day == 30) {
                    // A 30-day month is never December, so month + 1 stays at 12 or below. On the
                    // 20th of month 4, the start is 01-5 and the end is 30-4 of the next year.
                    editText.setText("01" + "-" + (dateFrom_Month + 1) + "-" + dateFrom_Year);
                    editText1.setText("30" + "-" + (dateFrom_Month) + "-" + (dateFrom_Year + 1));
                } else {
                    // Only February reaches this branch. Its length is read for next year, giving
                    // 29 in a leap year and 28 otherwise.
                    int lastDayNextYear = new GregorianCalendar(year + 1, month, 1).getActualMaximum(Calendar.DATE);
                    editText.setText("01" + "-" + (dateFrom_Month + 1) + "-" + dateFrom_Year);
                    editText1.setText(lastDayNextYear + "-" + (dateFrom_Month) + "-" + (dateFrom_Year + 1));
                }
            }
        } catch (Exception e) {
            // Errors are only logged, so the caller gets no signal that the fields may not have
            // been filled.
            e.printStackTrace();
            Log.e("ERRDATE", "" + e.getMessage());
        }
    }
}
