// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.buffer;

public class RoiInfo {
}
