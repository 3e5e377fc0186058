package com.bytedance.live.sdk.player.dialog;

import android.content.Context;

import com.bytedance.live.sdk.R;

/** The ad's page in the landscape room: a web sheet kept and reused for each ad click. */
public class AdContainerDialog extends CommonWebViewDialog {
    public AdContainerDialog(Context context, String url) {
        super(context, url, R.style.TvuLiveBottomDialog);
    }
}
