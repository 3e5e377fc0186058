/*
 * A View subclass that only passes context and attributes to View.
 */
package com.galrarel.meishe.music;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MusicChooseView extends View {
    public MusicChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
