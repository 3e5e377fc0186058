/*
 * Model contract with a single onClear cleanup hook; BaseModel gives it an empty default.
 */
package com.galrarel.meishe.base.model;

public interface IModel {
    void onClear();
}
