// Stand-in for the Douyin open SDK (not served by any registry): the videos of a share request, as paths or content URIs.
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public class VideoObject {
    public ArrayList<String> mVideoPaths;
}
