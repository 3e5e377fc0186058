/*
 * Picks a random looping-video path whose tags overlap a '#'-separated query and whose duration
 * exceeds a requested length. Materials are loaded once from PropertiesUtil into list, and the
 * matches for each query are cached in map, keyed by the exact query string. getRoundVideo checks
 * the cache first and rescans list only when the cache gives no usable result. The same
 * tag-overlap rule is offered on its own, along with a way to measure a video file's length.
 */
package com.galrarel.meishe.myvideo.util

import android.media.MediaPlayer
import android.util.ArrayMap
import com.galrarel.meishe.myvideo.bean.Material
import com.garmedex.aivideo.util.PropertiesUtil
import java.util.Random

/**
 * 随机 当前的 循环视频
 */
object RoundVideoUtil {

    /** 所有的视频 **/
    private val list: MutableList<Material> = mutableListOf()

    /** 同一标签下的视频 例如 大众汉兰达标签 下的所有视频 **/
    private val map = ArrayMap<String, MutableList<Material>>()

    /**
     * 获取循环视频路径
     * 比如  大众汉兰达
     * 根据tags 和 时间 得到一个 路径
     */
    fun getRoundVideo(tagsP: String, duration: Int): String {
        // An empty query returns "" at once, before any loading.
        if (tagsP.isEmpty()) {
            return ""
        }
        // Loading happens only while list is empty, so a load that adds nothing is retried on the
        // next call.
        if (list.size == 0) {
            PropertiesUtil.getAllCarMaterials()?.forEach {
                PropertiesUtil.getMaterial(it)?.apply {
                    list.addAll(listMaterial)
                }
            }
        }
        if (map.containsKey(tagsP)) {
            val listTags = map[tagsP]
            val listOk = mutableListOf<Material>()
            listTags?.forEach {
                // Only strictly longer materials qualify; one of exactly the requested duration is
                // skipped.
                if (it.duration > duration) {
                    listOk.add(it)
                }
            }
            if (listOk.isNotEmpty()) {
                val r = Random()
                val index = r.nextInt(listOk.size)
                return listOk[index].path
            }
        }
        // This is reached when there is no cache entry or no cached material is long enough; the
        // rescan then rebuilds and overwrites the same entry.
        if (list.size > 0) {
            val listCurrent = mutableListOf<Material>()
            list.forEach {
                if (it.tags.isNotEmpty()) {
                    val arrayTag = it.tags.split("#").toMutableList()
                    val arrayTag2 = tagsP.split("#")
                    // Tags match when any '#' piece is shared; for example, material "a#b" and
                    // query "b#c" keep ["b"] and match.
                    arrayTag.retainAll(arrayTag2)
                    if (arrayTag.isNotEmpty()) {
                        listCurrent.add(it)
                    }
                }
            }
            if (listCurrent.size > 0) {
                // Only non-empty results are cached, so a query with no matches is rescanned on
                // every call.
                map[tagsP] = listCurrent
                val listOk = mutableListOf<Material>()
                listCurrent.forEach {
                    if (it.duration > duration) {
                        listOk.add(it)
                    }
                }
                if (listOk.isNotEmpty()) {
                    val r = Random()
                    val index = r.nextInt(listOk.size)
                    return listOk[index].path
                }
            }
        }
        return ""
    }

    /**
     * 获取视频持续时间，单位毫秒
     * @param VideoPath 视频文件路径
     * @return 持续时间
     */
    fun getVideoDuration(VideoPath: String): Int {
        var duration = 0
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(VideoPath)
            // prepare() runs synchronously, so this call blocks while the file is opened; on any
            // exception the duration stays 0.
            mediaPlayer.prepare()//prepare后，时长才有值
            duration = mediaPlayer.duration
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The player is released on both the success and failure paths.
            mediaPlayer.release()
        }
        return duration
    }

    /**
     *  是否标签匹配
     *  例如 大众汉兰达和 大众汉兰达 标签相同返回true
     *
     */
    fun isMatchingTag(tag1: String?, tag2: String?): Boolean {
        // Null or empty input never matches; otherwise the rule is the same '#' overlap used by
        // getRoundVideo.
        if (tag1.isNullOrEmpty() || tag2.isNullOrEmpty()) {
            return false
        }
        val arrayTag = tag1.split("#").toMutableList()
        val arrayTag2 = tag2.split("#")
        arrayTag.retainAll(arrayTag2)
        return arrayTag.isNotEmpty()
    }
}
