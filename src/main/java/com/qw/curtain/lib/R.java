package com.qw.curtain.lib;

/**
 * Holds all of the constants used in the Java code within the Curtain library.
 */
public final class R {
	
    private R() { }
    
    public static final class string {
        private string() { }
        public static final int app_name                       = 0x7f11009f;
    }
    public static final class style {
        private style() { }
        public static final int TransparentDialog                    = 0x7f120296;
        public static final int dialogWindowAnim                    = 0x7f12038a;
    }
    public static final class anim {
        private anim() { }
        public static final int alpha_in                       = 0x7f01000c;
        public static final int alpha_out                      = 0x7f01000d;
    }
}
