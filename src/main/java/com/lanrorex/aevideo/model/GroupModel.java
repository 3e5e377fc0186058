package com.lanrorex.aevideo.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The assets of one edit group ("group" in a text asset's ui JSON), shown together in the
 * TemplateView on a canvas of the template's size.
 */
public class GroupModel {
    public final int index;
    public final Size size;
    public final List<AssetModel> assets = new ArrayList<>();

    public GroupModel(int index, Size size) {
        this.index = index;
        this.size = size;
    }
}
