package com.garmedex.common.auto_service;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Declares register and unregister calls, with the register outcome delivered through a success
 * callback and a failure callback.
 */
public interface ISmootCore {
    void registerSmootCore(Function0<Unit> onRegisterSuccess, Function0<Unit> onRegisterFailed);
    void unRegisterSmootCore();
}
