// Stand-in for the Curtain guide library (com.qw:curtain, not served by any registry): extra space around a highlighted view, in px.
package com.qw.curtain.lib;

public class Padding {
    final int left;
    final int top;
    final int right;
    final int bottom;

    private Padding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static Padding only(int left, int top, int right, int bottom) {
        return new Padding(left, top, right, bottom);
    }
}
