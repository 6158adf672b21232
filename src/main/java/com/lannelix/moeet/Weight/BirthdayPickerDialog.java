/*
 * Five NumberPickers hold the choice. The constructor parses the bounds and sets the year range
 * from them, along with the fixed month, hour and minute ranges, and it wires year and month
 * changes to updateDays so the day range fits the month. show sets the wheels to a starting time
 * and opens the dialog; confirm builds a Calendar from the wheels, clamps it into the bounds and
 * hands it on formatted. The day wheel gets its maximum only from updateDays, so show must run
 * before the dialog is used.
 */
package com.lannelix.moeet.Weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.lannelix.moeet.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Picks a date (and, when shown, a time) between a start and an end, both "yyyy-MM-dd HH:mm";
 * confirming hands the pick to the listener in the same form.
 */
public class BirthdayPickerDialog {

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Dialog dialog;
    private final DateSelectListener listener;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;

    public interface DateSelectListener {
        void onDateSelected(String time);
    }

    public BirthdayPickerDialog(Context context, DateSelectListener listener, String startTime, String endTime) {
        this.listener = listener;
        // A bound that can't be parsed falls back to the current time.
        start.setTime(parse(startTime));
        end.setTime(parse(endTime));
        dialog = new Dialog(context, R.style.AppDiaologTheme);
        dialog.setContentView(R.layout.dialog_birthday_picker);
        yearPicker = dialog.findViewById(R.id.year_np);
        monthPicker = dialog.findViewById(R.id.month_np);
        dayPicker = dialog.findViewById(R.id.day_np);
        hourPicker = dialog.findViewById(R.id.hour_np);
        minutePicker = dialog.findViewById(R.id.minute_np);
        // Only the year range follows the bounds. Months and days beyond a bound can still be
        // picked in the first or last year, and the confirm step clamps them.
        yearPicker.setMinValue(start.get(Calendar.YEAR));
        yearPicker.setMaxValue(end.get(Calendar.YEAR));
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        dayPicker.setMinValue(1);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        NumberPicker.OnValueChangeListener days = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        yearPicker.setOnValueChangedListener(days);
        monthPicker.setOnValueChangedListener(days);
        dialog.findViewById(R.id.picker_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.picker_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                // The month wheel counts 1 to 12 but Calendar months start at 0, so 1 is
                // subtracted. Seconds are set to 0.
                picked.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue(),
                        hourPicker.getValue(), minutePicker.getValue(), 0);
                // For example, with start "2000-06-01 00:00", picking 2000-03-10 confirms as the
                // start itself, "2000-06-01 00:00".
                if (picked.before(start)) {
                    picked = start;
                } else if (picked.after(end)) {
                    picked = end;
                }
                dialog.dismiss();
                // Dismissed first, then reported in the same pattern the bounds use.
                BirthdayPickerDialog.this.listener.onDateSelected(
                        new SimpleDateFormat(FORMAT, Locale.CHINA).format(picked.getTime()));
            }
        });
    }

    /** Opens on the given time ("yyyy-MM-dd", with or without " HH:mm"). */
    public void show(String time) {
        Calendar at = Calendar.getInstance();
        // A 10-character date such as "1995-06-15" becomes "1995-06-15 00:00". Other lengths are
        // parsed untrimmed, and anything unparseable opens on the current time.
        at.setTime(parse(time.trim().length() == 10 ? time.trim() + " 00:00" : time));
        yearPicker.setValue(at.get(Calendar.YEAR));
        monthPicker.setValue(at.get(Calendar.MONTH) + 1);
        // Must run before the day is set. Otherwise a day of 31 could be clamped by a shorter
        // maximum left over from an earlier month.
        updateDays();
        dayPicker.setValue(at.get(Calendar.DAY_OF_MONTH));
        hourPicker.setValue(at.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(at.get(Calendar.MINUTE));
        dialog.show();
    }

    public void setTimeVisible(boolean visible) {
        // Hidden wheels still feed the pick. With time hidden, show("1995-06-15") followed by
        // confirm gives "1995-06-15 00:00".
        hourPicker.setVisibility(visible ? View.VISIBLE : View.GONE);
        minutePicker.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Whether the wheels wrap around at their ends. */
    public void setLoopEnabled(boolean loop) {
        yearPicker.setWrapSelectorWheel(loop);
        monthPicker.setWrapSelectorWheel(loop);
        dayPicker.setWrapSelectorWheel(loop);
        hourPicker.setWrapSelectorWheel(loop);
        minutePicker.setWrapSelectorWheel(loop);
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        // Day 1 keeps set from rolling over: with day 31 on February, the date would become March
        // and give 31 instead of 28 or 29.
        month.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        // Year changes matter too: February 2023 gives 28 and February 2024 gives 29.
        dayPicker.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private static Date parse(String time) {
        try {
            // A new formatter on each call avoids sharing a SimpleDateFormat, which isn't
            // thread-safe. Locale.CHINA keeps the digits the same whatever the device's language.
            return new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return new Date();
        }
    }
}
