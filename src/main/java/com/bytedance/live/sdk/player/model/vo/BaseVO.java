/*
 * The shared superclass that gives value objects BaseObservable's data-binding change
 * notification.
 */
package com.bytedance.live.sdk.player.model.vo;

import androidx.databinding.BaseObservable;

public class BaseVO extends BaseObservable {
}
