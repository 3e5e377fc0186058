// Stand-in for top.leefeng.datepicker (not served by any registry): one wheel over a list of texts
// that reports the index the user turns it to.
package top.leefeng.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public class SimplePickerView extends NumberPicker {
    public interface OnSelectedListener {
        void onSelected(int position);
    }

    public SimplePickerView(Context context) {
        super(context);
    }

    public SimplePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimplePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<String> data, int selected, OnSelectedListener listener) {
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, data.size() - 1));
        if (!data.isEmpty()) {
            setDisplayedValues(data.toArray(new String[0]));
            setValue(Math.max(0, Math.min(data.size() - 1, selected)));
        }
        setOnValueChangedListener((view, oldValue, newValue) -> {
            if (listener != null) {
                listener.onSelected(newValue);
            }
        });
    }
}
