// Stand-in for the TTSDK VOD player (TTVideoEngine; not served by any registry): keeps the source and settings the app gives it and reports the states its calls lead to; loads, decodes and plays nothing.
package com.ss.ttvideoengine.source;

import com.ss.ttvideoengine.strategy.source.StrategySource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DirectUrlSource implements StrategySource {
    public static class UrlItem {
        private final String url;
        private final String cacheKey;

        private UrlItem(String url, String cacheKey) {
            this.url = url;
            this.cacheKey = cacheKey;
        }

        public static class Builder {
            private String url;
            private String cacheKey;

            public Builder setUrl(String url) {
                this.url = url;
                return this;
            }

            public Builder setCacheKey(String cacheKey) {
                this.cacheKey = cacheKey;
                return this;
            }

            public UrlItem build() {
                return new UrlItem(url, cacheKey);
            }
        }
    }

    public static class Builder {
        private String vid;
        private final List<UrlItem> items = new ArrayList<>();

        public Builder setVid(String vid) {
            this.vid = vid;
            return this;
        }

        public Builder addItem(UrlItem item) {
            if (item != null) {
                items.add(item);
            }
            return this;
        }

        public DirectUrlSource build() {
            return new DirectUrlSource(vid, items);
        }
    }

    private final String vid;
    private final List<UrlItem> items;

    private DirectUrlSource(String vid, List<UrlItem> items) {
        this.vid = vid;
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    @Override
    public String vid() {
        return vid;
    }
}
