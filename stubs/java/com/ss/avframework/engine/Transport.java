// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.engine;

import com.ss.avframework.statics.StaticsReport;
import com.ss.avframework.utils.TEBundle;

public abstract class Transport {
    public interface EventObserver {
        void onTransportEvent(int event, int arg1, long arg2, String arg3);
    }

    private TEBundle mParameter = new TEBundle();
    private EventObserver mEventObserver;
    private String mUrl;

    public TEBundle getParameter() {
        return new TEBundle(mParameter);
    }

    public void setParameter(TEBundle parameter) {
        mParameter = new TEBundle(parameter);
    }

    public void setEventObserver(EventObserver observer) {
        mEventObserver = observer;
    }

    // Keeps the URL; no connection is made.
    public void setupUrl(String url) {
        mUrl = url;
    }

    public void getStaticsReport(StaticsReport report) {
    }

    public void release() {
        mEventObserver = null;
        mUrl = null;
        mParameter.release();
    }
}
