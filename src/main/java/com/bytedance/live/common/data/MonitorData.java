/*
 * Holds one value and calls registered listeners when setData replaces it with a value that
 * differs by equals. A listener is added only once, compared by equals. It may be called right
 * away with the current value. A null value reaches a listener only if its flag allows it: the
 * mustify argument when the listener is added, and the wrapper's isNullable flag when the value
 * changes.
 */
package com.bytedance.live.common.data;

import java.util.ArrayList;
import java.util.List;

class MonitorData {
    public Object data;
    public List<ListenerWrapper> changeListeners;

    public MonitorData() {
    }

    public MonitorData(Object data) {
        this.data = data;
    }

    public void addListener(DataListener listener, boolean mustify) {
        if (changeListeners == null) {
            changeListeners = new ArrayList<>();
        }

        // The duplicate check runs before the immediate callback, so adding an already registered
        // listener again neither fires it nor changes its stored flag.
        if (isContained(listener)) {
            return;
        }

        if (mustify || data != null) {
            listener.onChange(data);
        }

        changeListeners.add(new ListenerWrapper(listener, mustify));
    }

    public void setData(Object newData) {
        // Example: "a" to "a" and null to null are not changes. "a" to null is a change, and only
        // listeners marked nullable hear it.
        boolean change = (data == null && newData != null) || (data != null && !data.equals(newData));
        data = newData;
        if (change) {
            notifyAllListeners();
        }
    }

    private boolean isContained(DataListener listener) {
        if (changeListeners == null) {
            return false;
        }

        for (int i = 0; i < changeListeners.size(); i++) {
            if (changeListeners.get(i).listener.equals(listener)) {
                return true;
            }
        }

        return false;
    }

    private void notifyAllListeners() {

        if (changeListeners != null) {
            for (ListenerWrapper listener: changeListeners) {
                if (listener.isNullable || data != null) {
                    listener.listener.onChange(data);
                }
            }
        }
    }
}
