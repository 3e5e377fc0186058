/*
 * Base model whose onClear does nothing, so subclasses override it only when they need cleanup.
 */
package com.galrarel.meishe.base.model;

public abstract class BaseModel implements IModel {
    @Override
    public void onClear() {

    }
}
