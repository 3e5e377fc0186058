// Stand-in for the Zhiyun gimbal protocol library (not served by any registry): a gimbal model, as its hid and link kind.
package com.zhiyun.protocol.constants;

public final class Model {
    private final int hid;
    private final boolean bl;

    public Model(int hid, boolean bl) {
        this.hid = hid;
        this.bl = bl;
    }

    public int hid() {
        return hid;
    }

    public boolean isBl() {
        return bl;
    }
}
