// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

public class NvsArbitraryData {
}
