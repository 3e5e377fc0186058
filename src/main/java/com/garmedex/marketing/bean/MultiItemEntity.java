/*
 * Contract for objects that report an integer item type through getItemType.
 */
package com.garmedex.marketing.bean;

public interface MultiItemEntity {
    int getItemType();
}
