package com.galrarel.meishe.myvideo.downLoad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Progress of an asset download. */
public class DownloadProgressBar extends ProgressBar {
    public DownloadProgressBar(Context context) {
        super(context);
    }

    public DownloadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
