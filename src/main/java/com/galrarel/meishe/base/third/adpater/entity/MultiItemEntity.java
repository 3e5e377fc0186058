package com.galrarel.meishe.base.third.adpater.entity;

/** An item that tells BaseMultiItemQuickAdapter which of its layouts it takes. */
public interface MultiItemEntity {
    int getItemType();
}
