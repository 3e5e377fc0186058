/*
 * Logging contract with one method per level from V to E, each taking a tag and a message string.
 */
package com.dorrolia.flog;

public interface IFLog {
    //写入V标记
    public void logV(String tagStr, String flogStr);

    //写入I标记
    public void logI(String tagStr, String flogStr);

    //写入D标记
    public void logD(String tagStr, String flogStr);

    //写入W标记
    public void logW(String tagStr, String flogStr);

    //写入E标记
    public void logE(String tagStr, String flogStr);
}
