/*
 * Volume seek bar on CommonSeekBarView that, after the base setup, sets its label to the audio
 * volume text and its maximum to 200.
 */
package com.pelnedex.business.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.pelnedex.business.view.CommonSeekBarView;
import com.sdk.business.R;

public class VolumeSeekBarView extends CommonSeekBarView {
    private static final String TAG = "VoiceSeekBarView";

    public VolumeSeekBarView(Context context) {
        super(context);
    }

    public VolumeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VolumeSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VolumeSeekBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected void initData() {
        super.initData();
        Log.i(TAG, "initData: ");
        setContentText(R.string.sub_menu_audio_edit_volume);
        // Applied after super.initData, so it overrides any maximum the base sets there.
        setSeekBarMax(200);
    }
}
