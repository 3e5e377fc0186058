// Stand-in for top.leefeng.datepicker (not served by any registry): three wheels for year, month and
// day, bounded by the start and end dates ("yyyy-MM-dd"; an empty end is today). getDateString()
// gives the picked date and the listener hears each change.
package top.leefeng.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickerView extends LinearLayout {
    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private OnDateSelectedListener listener;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        yearPicker = addWheel(context);
        monthPicker = addWheel(context);
        dayPicker = addWheel(context);
        start.set(1990, Calendar.JANUARY, 1);
        setDate("", "", "");
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener((view, oldValue, newValue) -> {
            updateRanges();
            if (listener != null) {
                listener.onDateSelected(getDateString());
            }
        });
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    public void setDate(String startDate, String endDate, String position) {
        Date today = new Date();
        start.setTime(parse(startDate, start.getTime()));
        end.setTime(parse(endDate, today));
        Calendar picked = Calendar.getInstance();
        picked.setTime(parse(position, today));
        if (picked.before(start)) {
            picked.setTime(start.getTime());
        }
        if (picked.after(end)) {
            picked.setTime(end.getTime());
        }
        yearPicker.setMinValue(start.get(Calendar.YEAR));
        yearPicker.setMaxValue(end.get(Calendar.YEAR));
        yearPicker.setValue(picked.get(Calendar.YEAR));
        updateRanges();
        monthPicker.setValue(picked.get(Calendar.MONTH) + 1);
        updateRanges();
        dayPicker.setValue(picked.get(Calendar.DAY_OF_MONTH));
    }

    public void setListener(OnDateSelectedListener onDateSelectedListener) {
        listener = onDateSelectedListener;
    }

    public String getDateString() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
        return format.format(picked.getTime());
    }

    private Date parse(String text, Date fallback) {
        if (text == null || text.isEmpty()) {
            return fallback;
        }
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return fallback;
        }
    }

    // Keeps the month and day wheels within the chosen year and month and within start..end.
    private void updateRanges() {
        int year = yearPicker.getValue();
        int minMonth = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        setRange(monthPicker, minMonth, maxMonth);

        int month = monthPicker.getValue();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int minDay = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1
                ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1
                ? end.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(dayPicker, minDay, maxDay);
    }

    private static void setRange(NumberPicker picker, int min, int max) {
        int value = picker.getValue();
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
    }
}
