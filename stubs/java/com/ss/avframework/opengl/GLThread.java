// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.opengl;

import com.ss.avframework.utils.SafeHandlerThread;

public class GLThread extends SafeHandlerThread {
    public GLThread(String name) {
        super(name);
    }
}
