/*
 * Base fragment that caches its host as a BaseActivity and offers a toast helper reusing one
 * Toast.
 */
package com.garmedex.aivideo.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.garmedex.aivideo.activity.BaseActivity;

public class FragmentBase extends Fragment {
    protected View mContent;
    protected BaseActivity activity;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        activity = (BaseActivity) getActivity();
    }

    public static FragmentBase newInstance() {
        FragmentBase fragment = new FragmentBase();
        return fragment;
    }

    private Toast toast = null;

    /**
     * Reusing one Toast replaces the text shown instead of stacking toasts.
     */
    public void toast(String s) {
        if (toast == null) {
            toast = Toast.makeText(getContext(),"",Toast.LENGTH_SHORT);
        }
        toast.setText(s);
        toast.show();
    }

}
