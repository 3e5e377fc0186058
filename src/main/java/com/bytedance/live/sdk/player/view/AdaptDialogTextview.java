package com.bytedance.live.sdk.player.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of texts shown inside a dialog (expanded top comment, image-text item): links in
 * it open their web page in the overlapping dialog style.
 */
public class AdaptDialogTextview extends AppCompatTextView {
    public AdaptDialogTextview(Context context) {
        super(context);
    }

    public AdaptDialogTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptDialogTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
