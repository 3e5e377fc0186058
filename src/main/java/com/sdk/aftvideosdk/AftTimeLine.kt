/*
 * Turns an LTimelineData draft into a tree of Aft* objects that Gson can write, and moves that
 * tree's media paths between absolute and project-relative form. The constructor seeds IdGenerator
 * from the draft, fills the video, audio, sticker, caption and video-fx lists, then stores the
 * generator's index. parseToJson copies every referenced local file into the project folder,
 * rewrites the paths in place to relative ones and serializes the object. toAbsolute works the
 * other way: it puts projectDir in front of each stored relative path and records the results in
 * localResourcePath. The find and getAll helpers search the lists that were built.
 */
package com.sdk.aftvideosdk

import android.util.Log
import com.meicam.sdk.NvsStreamingContext
import com.sdk.aftvideosdk.adapter.AftGsonContext
import com.sdk.aftvideosdk.proxy.ITargetData
import com.sdk.aftvideosdk.utils.FileUtils
import com.sdk.aftvideosdk.utils.IdGenerator
import com.sdk.common.ResourceUtils
import com.sdk.common.utils.AppUtils
import com.sdk.meishesdk.bean.local.LMeicamCaptionClip
import com.sdk.meishesdk.bean.local.LMeicamCompoundCaptionClip
import com.sdk.meishesdk.bean.local.LMeicamStickerClip
import com.sdk.meishesdk.bean.local.LTimelineData
import java.io.File

/**
 * Holds the Aft* lists that get serialized, plus the source LTimelineData they were built from.
 */
class AftTimeLine(timelineData: LTimelineData) : ITargetData {

    /**
     * useAft is not read anywhere in this class. The two suffix arrays are used only by toAbsolute
     * to pick a folder from a file extension. The match is exact and case-sensitive, so "song.MP3"
     * is not treated as audio, and of the uppercase forms only "JPG" counts as an image.
     */
    companion object {
        //是否使用AFT
        const val useAft = false
        //音频资源后缀
        val audioSuffix = arrayOf("m4a", "mp3", "aac", "wav", "wma", "flac", "oga")

        //图片资源后缀
        val imageSuffix = arrayOf(
            "jpg",
            "jpe",
            "jpeg",
            "png",
            "tif",
            "tiff",
            "tga",
            "bmp",
            "webp",
            "wbmp",
            "heif",
            "heic",
            "dng",
            "JPG"
        )

        /**
         * Each prefix starts with a slash so it can be added directly to a project directory. The
         * relative paths that are stored use "audio/", "image/" and "video/" instead.
         */
        const val PATH_PREFIX_AUDIO = "/audio"
        const val PATH_PREFIX_IMAGE = "/image"
        const val PATH_PREFIX_VIDEO = "/video"

        /**
         * This flag is shared by every instance in the process. It is set before the asset copy
         * runs, so the background assets are extracted at most once per process, whatever the
         * result of that copy.
         */
        var hasCopyBg = false
    }

    /**
     * Marked transient so it is left out of the JSON. It is only read while the constructor builds
     * the Aft* lists.
     */
    @kotlin.jvm.Transient
    val timelineData: LTimelineData = timelineData

    /**
     * The path comes from the draft's coverImagePath. toRelative copies the cover into the project
     * root rather than a subfolder and stores only the bare file name.
     */
    var coverSourceFileInfo: AftSourceFileInfo = AftSourceFileInfo()
    /**
     * Holds one AftVideoTrack per draft video track, in draft order. getAllVideoClip uses a
     * track's position in this list as the tag of its clips.
     */
    var videoTracks: MutableList<AftVideoTrack> = ArrayList()
    var audioTracks: MutableList<AftAudioTrack> = ArrayList()

    /**
     * Holds one entry per adjust clip that had at least one fx parameter. Filters and adjustments
     * come from the same video-fx tracks but go into separate lists.
     */
    var timelineAdjustDatas: MutableList<AftTimelineAdjustData> = ArrayList()
    var timelineFilters: MutableList<AftTimelineFilter> = ArrayList()
    var timelineEffects: MutableList<AftTimelineEffect> = ArrayList()
    var timelineStickers: MutableList<AftTimelineSticker> = mutableListOf()
    var timelineCaptions: MutableList<AftTimelineCaption> = mutableListOf()
    var timelineCompoundCaptions: MutableList<AftTimelineCompoundCaption> = mutableListOf()

    /**
     * Marked transient. toAbsolute replaces it with the absolute audio, video, reverse and
     * background paths it produced. Cover and sticker paths are not included.
     */
    @kotlin.jvm.Transient//不序列化
    var localResourcePath: MutableSet<String> = LinkedHashSet()

    var versionCode: Int = 0
    var duration: Long = 0
    var originProjectId: String? = null
    var hasTrailer: Boolean = false

    var projectId: String? = null
    var projectName: String? = null
    var lastModifiedTime: String? = null
    var lastBackupTime: String? = null
    var aspectRatioMode: Int = 0
    var netCoverSource: AftNetSource? = null
    var videoResolution: AftVideoResolution? = null
    var videoFps: AftRational? = null
    var exportSettings: String? = null
    /**
     * Read from IdGenerator after every list has been built, so it includes any ids taken during
     * construction. The draft's own currentIndex was used to seed the generator at the start of
     * init.
     */
    var currentIndex: Int = 0

    init {
        versionCode = 100001
        //以草稿保存的索引初始化id生成器
        IdGenerator.init(timelineData.currentIndex)
        versionCode = timelineData.versionCode
        duration = timelineData.duration
        originProjectId = timelineData.originProjectId
        hasTrailer = timelineData.isHasTrailer

        // These must run after IdGenerator.init and before currentIndex is read, so that ids
        // continue from the draft's saved index.
        makeVideoTracks()
        makeAudioTracks()
        makeStickerCaptionTracks()
        makeVideoFxTracks()

        projectId = timelineData.projectId
        projectName = timelineData.projectName
        lastModifiedTime = timelineData.lastModifiedTime

        lastBackupTime = timelineData.lastBackupTime

        aspectRatioMode = timelineData.makeRatio

        // Each field is set only when the draft value is non-null. Otherwise the cover keeps an
        // empty AftSourceFileInfo and the wrapper fields stay null.
        timelineData.coverImagePath?.let { coverSourceFileInfo.path = it }
        timelineData.coverNetBean?.let { netCoverSource = AftNetSource(it) }
        timelineData.videoResolution?.let { videoResolution = AftVideoResolution(it) }
        timelineData.nvsRational?.let { videoFps = AftRational(it) }
        exportSettings = timelineData.exportSettings

        currentIndex = IdGenerator.currentIndex
    }

    /**
     * Each track is wrapped together with its own transitionInfoList. If the draft's track list is
     * null, videoTracks stays empty.
     */
    private fun makeVideoTracks() {
        this.timelineData.meicamVideoTrackList?.let { track ->
            for (meicamVideoTrack in track) {
                val list = meicamVideoTrack.transitionInfoList
                videoTracks.add(
                    AftVideoTrack(
                        meicamVideoTrack,
                        list
                    )
                )
            }
        }
    }

    private fun makeAudioTracks() {
        this.timelineData.meicamAudioTrackList?.let { track ->
            for (meicamAudioTrack in track) {
                audioTracks.add(
                    AftAudioTrack(
                        meicamAudioTrack
                    )
                )
            }
        }
    }

    /**
     * Flattens every sticker/caption track into three flat lists, sorted by the runtime type of
     * each clip. Each entry records its track's index. Clips of any other type are dropped, and a
     * track with a null clip list adds nothing.
     */
    private fun makeStickerCaptionTracks() {
        this.timelineData.meicamStickerCaptionTrackList?.let { track ->
            for (value in track) {
                value.clipInfoList?.let { clips ->
                    for (clip in clips) {
                        if (clip is LMeicamStickerClip) {
                            timelineStickers.add(
                                AftTimelineSticker(
                                    value.index,
                                    clip
                                )
                            )
                        } else if (clip is LMeicamCaptionClip) {
                            timelineCaptions.add(
                                AftTimelineCaption(
                                    value.index,
                                    clip
                                )
                            )
                        } else if (clip is LMeicamCompoundCaptionClip) {
                            timelineCompoundCaptions.add(
                                AftTimelineCompoundCaption(
                                    value.index,
                                    clip
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only two track types are read. For "timelineFilterAdjust", a filter clip yields one
     * AftTimelineFilter per entry in filterAndAdjustClipInfos. An adjust clip has the params of
     * all its entries merged into one map. For "timelineVideoFxTrack", each effect is keyed by the
     * clip's own index rather than the track's. Any other track type is skipped.
     */
    private fun makeVideoFxTracks() {
        this.timelineData.meicamTimelineVideoFxTrackList?.forEach { track ->
            when (track.type) {
                "timelineFilterAdjust" -> {
                    track.filterAndAdjustClips?.forEach { clip ->
                        val adjustMap = LinkedHashMap<String, Float>()

                        clip.filterAndAdjustClipInfos?.let { data ->
                            data.entries.forEach {
                                if (clip.type == "timelineFilter") {
                                    timelineFilters.add(
                                        AftTimelineFilter(
                                            track.index,
                                            clip,
                                            data[it.key]
                                        )
                                    )
                                }
                                if (clip.type == "timelineAdjust") {
                                    // Every param of an adjust clip must hold a Float, because the
                                    // cast below fails on any other value type and that ends
                                    // construction.
                                    it.value?.meicamFxParamList?.forEach { fx ->
                                        adjustMap[fx.key] = fx.value as Float
                                    }
                                }
                            }
                        }

                        if (adjustMap.isNotEmpty()) {
                            timelineAdjustDatas.add(
                                AftTimelineAdjustData(
                                    track.index,
                                    clip,
                                    adjustMap
                                )
                            )
                        }
                    }
                }

                "timelineVideoFxTrack" -> {
                    track.effectClips?.forEach { clip ->
                        timelineEffects.add(
                            AftTimelineEffect(
                                clip.index,
                                clip
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Copies the media first and then serializes. The instance keeps its relative paths after this
     * call until toAbsolute is run on it. The list of names returned by toRelative is not used
     * here.
     */
    fun parseToJson(nvsStreamingContext: NvsStreamingContext, projectDir: String): String {
        toRelative(nvsStreamingContext, projectDir)

        val gson = AftGsonContext.getInstance()
        return gson.toJson(this)
    }

    /**
     * For each kind of source that exists on disk: read its AV info, pick a target folder, resolve
     * a file name that does not clash, copy the file, and replace the path with a relative one.
     * Example: "/sdcard/DCIM/a.mp4" with avFileType 0 is copied to projectDir/video/a.mp4 and
     * stored as "video/a.mp4". The returned list holds bare file names, which may repeat.
     */
    private fun toRelative(
        nvsStreamingContext: NvsStreamingContext,
        projectDir: String
    ): ArrayList<String> {
        val localResources = ArrayList<String>()
        //换为相对路径，保存资源文件
        audioTracks.forEach { audioTrack ->
            audioTrack.audioClips.forEach { audioClip ->
                if (FileUtils.isFileExists(audioClip.sourceFileInfo.path)) {
                    // apply writes the file's duration into the clip, and let then receives the
                    // same AV info object to choose the folder.
                    nvsStreamingContext.getAVFileInfo(audioClip.sourceFileInfo.path)
                        .apply { audioClip.sourceFileInfo.duration = this.duration }
                        .let {
                            //文件类型：1为音频
                            val prefix = if (it.avFileType == 1) {
                                PATH_PREFIX_AUDIO
                            } else {
                                PATH_PREFIX_VIDEO
                            }
                            // A source of the same name from another folder gets a name of its
                            // own (draftFileName), so each clip keeps its own media.
                            val fileName = draftFileName(audioClip.sourceFileInfo.path, getDraftChildPath(projectDir, prefix))
                            FileUtils.copyFile(
                                audioClip.sourceFileInfo.path,
                                getDraftChildPath(projectDir, prefix) + File.separator + fileName
                            )
                            // The stored prefix uses the same avFileType test as the folder
                            // choice, so the relative path always points to the folder the file
                            // was copied into.
                            audioClip.sourceFileInfo.path =
                                if (it.avFileType == 1) {
                                    "audio/"
                                } else {
                                    "video/"
                                } + fileName

                            localResources.add(fileName)
                        }
                } else {
                    Log.e("aftdraft", "no file, audioClip.sourceFileInfo.path = ${audioClip.sourceFileInfo.path}")
                }
            }
        }

        // Unlike the other sources, the cover goes into the project root under its plain name.
        // draftFileName is not used here, so a same-named file already in the root is copied over.
        if (FileUtils.isFileExists(coverSourceFileInfo.path)) {
            nvsStreamingContext.getAVFileInfo(coverSourceFileInfo.path)
                .apply { coverSourceFileInfo.duration = this.duration }

            val fileName = FileUtils.getFileName(coverSourceFileInfo.path)
            FileUtils.copyFile(
                coverSourceFileInfo.path,
                projectDir + File.separator + fileName
            )
            coverSourceFileInfo.path = fileName

            localResources.add(fileName)
        } else {
            Log.e("aftdraft", "no file, coverSourceFileInfo.path = ${coverSourceFileInfo.path}")
        }

        // Stickers are also copied into the project root rather than a subfolder. Name clashes are
        // checked against projectDir, and the stored path is just the file name.
        timelineStickers.forEach { timelineSticker ->
            if (FileUtils.isFileExists(timelineSticker.sourceFileInfo.path)) {
                nvsStreamingContext.getAVFileInfo(timelineSticker.sourceFileInfo.path)
                    .apply { timelineSticker.sourceFileInfo.duration = this.duration }
                    .let {
                        val fileName = draftFileName(timelineSticker.sourceFileInfo.path, projectDir)
                        FileUtils.copyFile(
                            timelineSticker.sourceFileInfo.path,
                            projectDir + File.separator + fileName
                        )
                        timelineSticker.sourceFileInfo.path = fileName
                        localResources.add(fileName)
                    }
            } else {
                Log.e("aftdraft", "no file:timelineSticker.sourceFileInfo.path = ${timelineSticker.sourceFileInfo.path}")
            }
        }

        // Video clips use avFileType 2 to tell an image from a video. The type decides both the
        // subfolder and the "image/" or "video/" prefix.
        videoTracks.forEach { videoTrack ->
            videoTrack.videoClips.forEach { videoClip ->
                if (FileUtils.isFileExists(videoClip.sourceFileInfo.path)) {
                    nvsStreamingContext.getAVFileInfo(videoClip.sourceFileInfo.path)
                        .let {
                            //文件类型：2为图片
                            val prefix =
                                if (it.avFileType == 2) PATH_PREFIX_IMAGE else PATH_PREFIX_VIDEO
                            val fileName = draftFileName(videoClip.sourceFileInfo.path, getDraftChildPath(projectDir, prefix))
                            // An image keeps whatever duration the clip already has. Only
                            // non-image sources take their duration from the file info.
                            if (it.avFileType == 2) {
                                "image/"
                            } else {
                                videoClip.sourceFileInfo.duration = it.duration
                                "video/"
                            }.let { path ->
                                FileUtils.copyFile(
                                    videoClip.sourceFileInfo.path,
                                    getDraftChildPath(projectDir, prefix) + File.separator + fileName
                                )
                                videoClip.sourceFileInfo.path = path + fileName
                                localResources.add(fileName)
                            }
                        }
                } else {
                    Log.e("aftdraft", "no file:videoClip.sourceFileInfo.path=${videoClip.sourceFileInfo.path}")
                }

                // The reversed copy is checked separately from the main source and is always filed
                // under the video folder.
                if (FileUtils.isFileExists(videoClip.reverseSourceFileInfo.path)) {
                    nvsStreamingContext.getAVFileInfo(videoClip.reverseSourceFileInfo.path)
                        .apply { videoClip.reverseSourceFileInfo.duration = this.duration }
                        .let {
                            val fileName = draftFileName(videoClip.reverseSourceFileInfo.path, getDraftChildPath(projectDir, PATH_PREFIX_VIDEO))
                            FileUtils.copyFile(
                                videoClip.reverseSourceFileInfo.path,
                                getDraftChildPath(projectDir, PATH_PREFIX_VIDEO) + File.separator + fileName
                            )
                            videoClip.reverseSourceFileInfo.path = "video/" + fileName
                            localResources.add(fileName)
                        }
                } else {
                    Log.e("aftdraft", "no file:videoClip.reverseSourceFileInfo.path=${videoClip.reverseSourceFileInfo.path}")
                }

                // A background path starting with "assets" is not a file on disk. The whole
                // "background/image" asset folder is first extracted under the app's external
                // files directory, then the named image is copied from there into the draft's
                // image folder.
                if (videoClip.backgroundFxInfo.sourceFileInfo.path.startsWith("assets")) {
                    val fileName = FileUtils.getFileName(videoClip.backgroundFxInfo.sourceFileInfo.path)
                    val localBgRoot = "${AppUtils.getApp().getExternalFilesDir("")?.absolutePath}${File.separator}defaultBgRes"
                    if (!hasCopyBg) {
                        hasCopyBg = true
                        ResourceUtils.copyFileFromAssets("background/image", localBgRoot)
                    }
                    FileUtils.copyFile(
                        "$localBgRoot${File.separator}$fileName",
                        getDraftChildPath(projectDir, PATH_PREFIX_IMAGE) + File.separator + fileName
                    )
                    videoClip.backgroundFxInfo.sourceFileInfo.path = "image/" + fileName
                    localResources.add(fileName)
                } else if (FileUtils.isFileExists(videoClip.backgroundFxInfo.sourceFileInfo.path)) {
                    nvsStreamingContext.getAVFileInfo(videoClip.backgroundFxInfo.sourceFileInfo.path)
                        .let {
                            val prefix =
                                if (it.avFileType == 2) PATH_PREFIX_IMAGE else PATH_PREFIX_VIDEO
                            val fileName = draftFileName(videoClip.backgroundFxInfo.sourceFileInfo.path, getDraftChildPath(projectDir, prefix))
                            if (it.avFileType == 2) {
                                "image/"
                            } else {
                                videoClip.backgroundFxInfo.sourceFileInfo.duration = it.duration
                                "video/"
                            }.let { path ->
                                FileUtils.copyFile(
                                    videoClip.backgroundFxInfo.sourceFileInfo.path,
                                    getDraftChildPath(projectDir, prefix) + File.separator + fileName
                                )
                                videoClip.backgroundFxInfo.sourceFileInfo.path = path + fileName
                                localResources.add(fileName)
                            }
                        }
                } else {
                    // A background that is neither an asset nor an existing file has its path
                    // cleared. Because of this, toAbsolute's isNotEmpty check leaves it alone.
                    videoClip.backgroundFxInfo.sourceFileInfo.path = ""
                    Log.e("aftdraft", "no file:videoClip.backgroundFxInfo.backgroundSourceFileInfo.path=${videoClip.backgroundFxInfo.sourceFileInfo.path}")
                }
            }
        }
        return localResources
    }

    /**
     * Each non-empty path that does not already contain projectDir gets projectDir and a separator
     * put in front. Example: with projectDir "/d/p", "video/a.mp4" becomes "/d/p/video/a.mp4". A
     * path that already contains projectDir is left as it is, so running this twice does not add
     * the prefix again.
     */
    fun toAbsolute(projectDir: String, isNotNeedDownloadUnLock: Boolean = false) {
        //补充srcPath绝对路径
        val fileSpareResources = LinkedHashSet<String>()
        audioTracks.forEach { audioTrack ->
            audioTrack.audioClips.forEach { audioClip ->
                if (audioClip.sourceFileInfo.path.isNotEmpty()) {
                    if (!audioClip.sourceFileInfo.path.contains(projectDir)) {
                        val fileName = FileUtils.getFileName(audioClip.sourceFileInfo.path)
                        // This takes the text after the last dot. If there is no dot, lastIndexOf
                        // returns -1 and the whole name is used. The folder chosen here is only
                        // created; the path itself keeps whatever folder prefix toRelative stored.
                        val fileSuffix =
                            fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length)
                        val parentName: String
                        if (audioSuffix.contains(fileSuffix)) {
                            parentName = PATH_PREFIX_AUDIO
                        } else {
                            parentName = PATH_PREFIX_VIDEO
                        }
                        // The prefix already begins with a slash, so no separator is added between
                        // it and projectDir.
                        FileUtils.createOrExistsDir(projectDir + parentName)
                        audioClip.sourceFileInfo.path = projectDir + File.separator + audioClip.sourceFileInfo.path

                        fileSpareResources.add(audioClip.sourceFileInfo.path)
                    }
                }
            }
        }
        // The cover path is made absolute but is not added to fileSpareResources.
        if (coverSourceFileInfo.path.isNotEmpty()) {
            if (!coverSourceFileInfo.path.contains(projectDir)) {
                coverSourceFileInfo.path = projectDir + File.separator + coverSourceFileInfo.path
            }
        }

        // Sticker paths are converted the same way as the cover and are also not recorded in
        // fileSpareResources.
        timelineStickers.forEach { timelineSticker ->
            if (timelineSticker.sourceFileInfo.path.isNotEmpty()) {
                if (!timelineSticker.sourceFileInfo.path.contains(projectDir)) {
                    timelineSticker.sourceFileInfo.path = projectDir + File.separator + timelineSticker.sourceFileInfo.path
                }
            }
        }

        videoTracks.forEach { videoTrack ->
            videoTrack.videoClips.forEach { videoClip ->
                if (videoClip.sourceFileInfo.path.isNotEmpty()) {
                    if (!videoClip.sourceFileInfo.path.contains(projectDir)) {
                        // When isNotNeedDownloadUnLock is false, every clip is converted. When it
                        // is true, a clip is converted only if isLocked() is null or non-zero; a
                        // clip whose isLocked() returns 0 keeps its relative path.
                        if (!isNotNeedDownloadUnLock ||
                            videoClip.isLocked()?.let { it != 0 } != false
                        ) {
                            val fileName = FileUtils.getFileName(videoClip.sourceFileInfo.path)
                            val fileSuffix =
                                fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length)
                            val parentName: String
                            if (imageSuffix.contains(fileSuffix)) {
                                parentName = PATH_PREFIX_IMAGE
                            } else {
                                parentName = PATH_PREFIX_VIDEO
                            }
                            FileUtils.createOrExistsDir(projectDir + parentName)
                            videoClip.sourceFileInfo.path =
                                projectDir + File.separator + videoClip.sourceFileInfo.path
                            fileSpareResources.add(videoClip.sourceFileInfo.path)
                        }
                    }
                }

                if (videoClip.reverseSourceFileInfo.path.isNotEmpty()) {
                    if (!videoClip.reverseSourceFileInfo.path.contains(projectDir)) {
                        // The reverse path uses the same lock rule as the main source, and it
                        // always goes under the video folder.
                        if (!isNotNeedDownloadUnLock ||
                            videoClip.isLocked()?.let { it != 0 } != false
                        ) {
                            FileUtils.createOrExistsDir(projectDir + PATH_PREFIX_VIDEO)
                            videoClip.reverseSourceFileInfo.path =
                                projectDir + File.separator + videoClip.reverseSourceFileInfo.path
                            fileSpareResources.add(videoClip.reverseSourceFileInfo.path)
                        }
                    }
                }

                // The background path is converted whatever the lock state. Paths cleared by
                // toRelative are skipped because they are empty.
                if (videoClip.backgroundFxInfo.sourceFileInfo.path.isNotEmpty()) {
                    if (!videoClip.backgroundFxInfo.sourceFileInfo.path.contains(projectDir)) {
                        videoClip.backgroundFxInfo.sourceFileInfo.path =
                            projectDir + File.separator + videoClip.backgroundFxInfo.sourceFileInfo.path
                        fileSpareResources.add(videoClip.backgroundFxInfo.sourceFileInfo.path)
                    }
                }

            }
        }
        // The whole set is replaced on each call, not added to. It is a LinkedHashSet, so a
        // repeated path appears only once, in first-seen order.
        localResourcePath = fileSpareResources
    }

    /**
     * The name a source is copied under in folder: its own file name, unless a file of that name
     * there holds other media (a clip of the same name from another folder); then "1_", "2_", ...
     * is put in front until the name is free or holds the same media.
     */
    private fun draftFileName(sourcePath: String, folder: String): String {
        val name = FileUtils.getFileName(sourcePath)
        // Read once, and only when a file of that name is already there.
        val sourceMd5 by lazy { FileUtils.getFileMD5ToString(sourcePath) }
        var draftName = name
        var n = 0
        while (File(folder, draftName).let { it.exists() && it.absolutePath != File(sourcePath).absolutePath
                    && FileUtils.getFileMD5ToString(it.path) != sourceMd5 }) {
            // Example: the folder holds a different "a.mp4" and a different "1_a.mp4", so the loop
            // stops at "2_a.mp4". If "1_a.mp4" had held the same content, that name would be
            // reused.
            draftName = "${++n}_$name"
        }
        return draftName
    }

    /**
     * draftPath and childPath are joined with nothing between them, so childPath must begin with a
     * separator. mkdir creates only the last directory, so draftPath must already exist. The
     * absolute path is returned whether or not mkdir succeeded.
     */
    fun getDraftChildPath(draftPath: String, childPath: String): String {
        File("$draftPath$childPath").also {
            if (!it.exists()) {
                it.mkdir()
            }
            return it.absolutePath
        }
    }

    /**
     * Sets each clip's tag to its track's index as a string; this changes the clips themselves.
     * Then all clips are sorted by inPoint. sortBy is stable, so clips with the same inPoint keep
     * track order.
     */
    fun getAllVideoClip(): List<AftVideoClip> {
        val list = ArrayList<AftVideoClip>()

        videoTracks.forEachIndexed { index, it ->
            for (videoClip in it.videoClips) {
                videoClip.tag = index.toString()
                list.add(videoClip)
            }
        }

        list.sortBy {
            it.inPoint
        }

        return list
    }

    /**
     * A null id returns null without searching. Otherwise the first clip with that id is returned,
     * searching tracks in list order and clips in track order.
     */
    fun findVideoClip(id: String?): AftVideoClip? {
        if (id != null) {
            videoTracks.forEach {
                for (videoClip in it.videoClips) {
                    if (videoClip.id == id) {
                        return videoClip
                    }
                }
            }
        }

        return null
    }

    /**
     * Filters the whole list and returns the first match. Any later caption with the same id is
     * never returned.
     */
    fun findCaptionClip(id: String): AftTimelineCaption? {
        timelineCaptions.filter { it.id == id }.apply {
            if (this.size > 0)
                return this[0]
        }
        return null
    }

    /**
     * Works the same way as findCaptionClip, but over the sticker list.
     */
    fun findStickerClip(id: String): AftTimelineSticker? {
        timelineStickers.filter { it.id == id }.apply {
            if (this.isNotEmpty())
                return this[0]
        }
        return null
    }

    /**
     * Works the same way as findCaptionClip, but over the compound caption list.
     */
    fun findCompoundCaptionClip(id: String): AftTimelineCompoundCaption? {
        timelineCompoundCaptions.filter { it.id == id }.apply {
            if (this.size > 0)
                return this[0]
        }
        return null
    }
}
