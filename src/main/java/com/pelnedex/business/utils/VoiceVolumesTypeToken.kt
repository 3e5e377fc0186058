/*
 * Gson type token for a HashMap from Int keys to Double values.
 */
package com.pelnedex.business.utils

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class VoiceVolumesTypeToken : TypeToken<HashMap<Int, Double>>() {
}
