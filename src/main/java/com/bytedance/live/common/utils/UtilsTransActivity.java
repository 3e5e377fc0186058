package com.bytedance.live.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.live.common.interfaces.Consumer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A see-through activity that hands its life cycle to a {@link TransActivityDelegate}, so that code
 * without an activity of its own can start activities for a result.
 */
public class UtilsTransActivity extends Activity {
    private static final String EXTRA_DELEGATE = "extra_delegate";
    private static final Map<UtilsTransActivity, TransActivityDelegate> DELEGATES = new HashMap<>();

    public static void start(Consumer<Intent> consumer, TransActivityDelegate delegate) {
        Context context = AppContextUtil.getAppContext();
        Intent intent = new Intent(context, UtilsTransActivity.class);
        intent.putExtra(EXTRA_DELEGATE, delegate);
        if (consumer != null) consumer.accept(intent);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        Serializable extra = getIntent().getSerializableExtra(EXTRA_DELEGATE);
        if (!(extra instanceof TransActivityDelegate)) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        TransActivityDelegate delegate = (TransActivityDelegate) extra;
        DELEGATES.put(this, delegate);
        super.onCreate(savedInstanceState);
        delegate.onCreated(this, savedInstanceState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        TransActivityDelegate delegate = DELEGATES.get(this);
        if (delegate != null && delegate.dispatchTouchEvent(this, ev)) return true;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TransActivityDelegate delegate = DELEGATES.get(this);
        if (delegate != null) delegate.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TransActivityDelegate delegate = DELEGATES.get(this);
        if (delegate != null) delegate.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TransActivityDelegate delegate = DELEGATES.remove(this);
        if (delegate != null) delegate.onDestroy(this);
    }

    public abstract static class TransActivityDelegate implements Serializable {
        public void onCreated(UtilsTransActivity activity, Bundle savedInstanceState) {
        }

        public boolean dispatchTouchEvent(UtilsTransActivity activity, MotionEvent ev) {
            return false;
        }

        public void onActivityResult(UtilsTransActivity activity, int requestCode, int resultCode, Intent data) {
        }

        public void onRequestPermissionsResult(UtilsTransActivity activity, int requestCode, String[] permissions, int[] grantResults) {
        }

        public void onDestroy(UtilsTransActivity activity) {
        }
    }
}
