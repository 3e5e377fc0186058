/*
 * Gson type token for a HashMap from Int keys to nullable VideoInfo.SettingData values.
 */
package com.pelnedex.business.utils

import com.pelnedex.business.simple.image.VideoInfo
import com.google.gson.reflect.TypeToken
import java.util.HashMap

class VideoSettingsTypeToken : TypeToken<HashMap<Int, VideoInfo.SettingData?>>() {
}
