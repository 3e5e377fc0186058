// Stand-in for the Huawei HMS scan kit (not served by any registry): thrown when a barcode can't be built.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
