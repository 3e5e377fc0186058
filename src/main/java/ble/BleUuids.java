/*
 * Holds fixed UUIDs for a custom GATT service and its write and status characteristics, which
 * differ only in their last hex digits.
 */
package ble;

import java.util.UUID;

public class BleUuids {
    static {
        // Parsed but not kept.
        UUID.fromString("0000FEE9-0000-1000-8000-00805F9B34FB");
    }

    public static final UUID
            SERVICE_UUID = UUID.fromString("D44BC439-ABFD-45A2-B575-925416129600"),
            WRITE_UUID = UUID.fromString("D44BC439-ABFD-45A2-B575-925416129601");

    public static final UUID STATUS_UUID = UUID.fromString("D44BC439-ABFD-45A2-B575-925416129610");

}
