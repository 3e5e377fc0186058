/*
 * An EditText that sees key events before the input method does. A back-key release goes to the
 * default handling and is never reported as consumed, so the input method can still close. Every
 * other pre-IME event, including the back-key press, first notifies the optional listener.
 */
package com.pelnedex.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class CaptionEditText extends AppCompatEditText {

    private static final String TAG = "CaptionEditText";

    public CaptionEditText(Context context) {
        super(context);
    }

    public CaptionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaptionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface IKeyboardListener {
        void onKeyDown();
    }

    private IKeyboardListener keyboardListener;

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Returns false whatever the superclass returns, so the event keeps going to the input
        // method.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            Log.i("main_activity","键盘向下 ");

            super.onKeyPreIme(keyCode, event);
            return false;
        }
        // Runs for the back-key ACTION_DOWN and for both the press and the release of every other
        // key, so one key stroke can notify the listener twice.
        if (keyboardListener != null) {
            keyboardListener.onKeyDown();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setKeyboardListener(IKeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

}
