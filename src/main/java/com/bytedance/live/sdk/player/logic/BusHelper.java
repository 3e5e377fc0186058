/*
 * Null-tolerant wrappers that register or unregister a subscriber only when its current EventBus
 * state calls for it, so repeated calls avoid EventBus's duplicate-registration error.
 */
package com.bytedance.live.sdk.player.logic;

import org.greenrobot.eventbus.EventBus;

public class BusHelper {
    public static void register(EventBus bus, Object subscriber) {
        if (bus != null && subscriber != null) {
            if (!bus.isRegistered(subscriber)) {
                bus.register(subscriber);
            }

        }
    }

    public static void unRegister(EventBus bus, Object subscriber) {
        if (bus != null && subscriber != null) {
            if (bus.isRegistered(subscriber)) {
                bus.unregister(subscriber);
            }

        }
    }
}
