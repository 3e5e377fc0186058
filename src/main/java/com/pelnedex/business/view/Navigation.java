package com.pelnedex.business.view;

import java.util.ArrayList;
import java.util.List;

/**
 * One level of the editor's bottom navigation: its name (a string id), the level it goes back to,
 * its depth and its items. Each item has an icon and a title, and may lead to another level.
 */
public class Navigation {
    private int name = -1;
    private int preName = -1;
    private int level = 1;
    private List<Item> items = new ArrayList<>();

    public int getName() {
        return name;
    }

    public Navigation setName(int name) {
        this.name = name;
        return this;
    }

    public int getPreName() {
        return preName;
    }

    public Navigation setPreName(int preName) {
        this.preName = preName;
        return this;
    }

    public int getLevel() {
        return level;
    }

    public Navigation setLevel(int level) {
        this.level = level;
        return this;
    }

    public List<Item> getItems() {
        return items;
    }

    public Navigation setItems(List<Item> items) {
        this.items = items;
        return this;
    }

    public static class Item {
        private int iconId = -1;
        private int titleId = -1;
        private String title;
        private int nextName = -1;
        private Object tag;
        private boolean enable = true;

        public int getIconId() {
            return iconId;
        }

        public Item setIconId(int iconId) {
            this.iconId = iconId;
            return this;
        }

        public int getTitleId() {
            return titleId;
        }

        public Item setTitleId(int titleId) {
            this.titleId = titleId;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public Item setTitle(String title) {
            this.title = title;
            return this;
        }

        public int getNextName() {
            return nextName;
        }

        public Item setNextName(int nextName) {
            this.nextName = nextName;
            return this;
        }

        public Object getTag() {
            return tag;
        }

        public Item setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public boolean isEnable() {
            return enable;
        }

        public Item setEnable(boolean enable) {
            this.enable = enable;
            return this;
        }
    }
}
