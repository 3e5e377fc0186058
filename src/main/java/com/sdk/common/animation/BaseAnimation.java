/*
 * Supplies the set of animators to play on a given view.
 */
package com.sdk.common.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
