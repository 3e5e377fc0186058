package com.galrarel.bean;

/**
 * One child entry of an {@link AssetTypeRoomBean}; no code reads its fields.
 */
public class TypeChildListRoomBean {
}
