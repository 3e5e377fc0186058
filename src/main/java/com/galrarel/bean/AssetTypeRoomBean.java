/*
 * A mutable data holder for one node of a tree: an id, a name, a parent id, a list of child
 * entries of another bean type, and nested nodes of this same class.
 */
package com.galrarel.bean;

import java.util.List;

public class AssetTypeRoomBean {

    /**
     * Defaults to 0 until set.
     */
    private int parentId;
    private int type_id;
    private String type_name;
    /**
     * Null until setChild is called; the getter returns the stored list itself, so changes to it
     * show through this bean.
     */
    private List<TypeChildListRoomBean> child;
    /**
     * Nodes of this class nested to any depth; null until set.
     */
    private List<AssetTypeRoomBean> childCategory;

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public List<TypeChildListRoomBean> getChild() {
        return child;
    }

    public void setChild(List<TypeChildListRoomBean> child) {
        this.child = child;
    }

    public List<AssetTypeRoomBean> getChildCategory() {
        return childCategory;
    }

    public void setChildCategory(List<AssetTypeRoomBean> childCategory) {
        this.childCategory = childCategory;
    }
}
