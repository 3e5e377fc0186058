// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

/** An effect on the capture (camera) chain; it keeps its parameters. */
public class NvsCaptureVideoFx extends NvsFx {
}
