/*
 * Adapts a MediaData item into a SectionEntity so section-list adapters can hold it.
 */
package com.galrarel.meishe.base.bean;

import com.galrarel.meishe.base.third.adpater.entity.SectionEntity;

public class MediaSection  extends SectionEntity<MediaData> {
    public MediaSection(MediaData mediaData) {
        super(mediaData);
    }
}
