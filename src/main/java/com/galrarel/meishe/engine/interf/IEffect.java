/*
 * Exposes an effect's mode number and package id, read-only.
 */
package com.galrarel.meishe.engine.interf;

public interface IEffect {

    int getEffectMode();

    String getPackageId();
}
