/*
 * Keeps a set of bit flags in one int: addFlag ORs bits in, removeFlag clears them, and hasFlag
 * tests them.
 */
package com.bytedance.live.sdk.player.model.vo;

public class FlagSwitch {
    private int mFlags = 0;

    public void addFlag(int flag) {
        mFlags |= flag;
    }

    public void setFlags(int flags) {
        mFlags = flags;
    }

    public int getFlags() {
        return mFlags;
    }

    public void removeFlag(int flag) {
        mFlags &= ~flag;
    }

    /**
     * True only when every bit of mask is set. With flags 1, a mask of 3 gives false; a mask of 0
     * always gives true.
     */
    public boolean hasFlag(int mask) {
        return (mFlags & mask) == mask;
    }

}
