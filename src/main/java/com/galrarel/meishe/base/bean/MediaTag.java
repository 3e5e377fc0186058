package com.galrarel.meishe.base.bean;

/** Where a picked item lives: type is the category (page) and index the position in it. */
public class MediaTag {
    private int type;
    private int index;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
}
