/*
 * Engine contract with timeline parameter setup and an init step.
 */
package com.sdk.aftvideosdk;

public interface IGalraRelEngine {

    void setTimelineParam();

    void init();
}
