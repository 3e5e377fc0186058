// Stand-in for the Douyin open SDK (not served by any registry): the media of a share request.
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public VideoObject mMediaObject;
}
