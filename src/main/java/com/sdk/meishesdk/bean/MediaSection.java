/*
 * Wraps one MediaData as a section entity by passing it to SectionEntity.
 */
package com.sdk.meishesdk.bean;

import com.sdk.common.SectionEntity;

public class MediaSection extends SectionEntity<MediaData> {

    public MediaSection(MediaData mediaData) {
        super(mediaData);
    }
}
