/*
 * Item that reports an integer type code describing itself.
 */
package com.sdk.common.bean;

public interface MultiItemEntity {
    int getItemType();
}
