package com.galrarel.meishe.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Transform frame of a picture-in-picture clip over the player. */
public class PipTransformView extends View {
    public PipTransformView(Context context) {
        super(context);
    }

    public PipTransformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
