/*
 * Sticker query type whose constants are action codes passed to Rq to say which sticker property
 * is asked for; the class adds no behaviour of its own.
 */
package com.pelnedex.business.bean.require;

public class StickerRq extends Rq {

    /**
     * Codes run 1 and then 3 to 10, with no 2; each must stay distinct within this class because
     * Rq stores only the int.
     */
    public static final int ACTION_GET_SELECT_STICKER_BOUNDING_RECTANGLE_VERTICES = 1;
    public static final int ACTION_GET_STICKERS_INFO_FOR_LINE = 3;
    public static final int ACTION_GET_STICKER_SIZE = 4;
    public static final int ACTION_GET_SELECT_STICKER_VOLUME = 5;
    public static final int ACTION_GET_STICKER_HORIZONTAL_FLIP = 6;
    public static final int ACTION_GET_STICKER_INPOINT_OUTPOINT = 7;
    public static final int ACTION_GET_STICKER_IS_AUDIO = 8;
    public static final int ACTION_GET_STICKER_LEFT_VOLUME = 9;
    public static final int ACTION_GET_STICKER_OPACITY = 10;


    public StickerRq(int actionType) {
        super(actionType);
    }

    public StickerRq(int actionType, RqParam<?>... params) {
        super(actionType, params);
    }
}
