// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.livestreamv2.render;

import android.os.Handler;
import android.view.View;

import com.ss.avframework.livestreamv2.RenderView;

public class RenderViewFactory {
    public static RenderView createRenderView(long renderId, View view, Handler handler, Object extra) {
        return new RenderView(view);
    }
}
