package com.sdk.aftvideosdk.base.constants;

/**
 * Settings the draft code shares; the app sets fontDir at start-up.
 */
public class AftConstants {
    /**
     * Where downloaded caption fonts are kept.
     */
    public static String fontDir = "";
}
