/*
 * Binds the recording list item, a RelativeLayout root around one AudioWaveView, and fails fast in
 * bind if that wave view is absent.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.galrarel.meishe.myvideo.audio.AudioWaveView;
import com.sdk.business.R;

// Recording item view with an audio waveform
public final class MyItemAddRecordingViewBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * The only child exposed by id; any other views in the item are reached through getRoot.
     */
    public final AudioWaveView audioView;

    private MyItemAddRecordingViewBinding(RelativeLayout rootView,
            AudioWaveView audioView) {
        this.rootView = rootView;
        this.audioView = audioView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static MyItemAddRecordingViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyItemAddRecordingViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing a parent gives the item layout params suited to that parent's type; leave
        // attachToParent false when the parent adds its own children, since addView below would
        // add it at once.
        View root = inflater.inflate(R.layout.my_item_add_recording_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyItemAddRecordingViewBinding bind(View rootView) {
        int id = R.id.audio_view;
        AudioWaveView audioView = rootView.findViewById(id);
        if (audioView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Throws ClassCastException if the layout's root element is not a RelativeLayout.
        return new MyItemAddRecordingViewBinding((RelativeLayout) rootView, audioView);
    }
}
