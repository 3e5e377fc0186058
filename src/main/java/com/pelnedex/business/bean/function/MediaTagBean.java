/*
 * Pairs a type with an index that starts at -1; both setters return this so that calls can be
 * chained.
 */
package com.pelnedex.business.bean.function;

public class MediaTagBean {
    private int type;

    private int index = -1;

    public int getType() {
        return type;
    }

    public MediaTagBean setType(int type) {
        this.type = type;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public MediaTagBean setIndex(int index) {
        this.index = index;
        return this;
    }
}
