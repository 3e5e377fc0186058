/*
 * Holds the state of one draft editing session: file paths, the SDK timelines built from them, and
 * collections of clips and resources to replace, download or upload. modifyNewProjectId derives a
 * second set of paths under a new project id. getCurrentEditPath and getCurrentEditDir return
 * those new paths while newProjectId is non-empty, and the original ones otherwise.
 * removeNewProjectId clears the new set, so both getters fall back to the originals.
 */
package com.pelnedex.business.bean.newDraft

import android.util.Log
import com.pelnedex.business.widget.draft.DraftManager
import com.sdk.aftvideosdk.AftCoverConfigData
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.common.utils.FileUtils
import com.sdk.meishesdk.bean.MeicamTimeline
import java.io.File

/**
 * Only projectId is a constructor value, so the generated equals, hashCode and copy use projectId
 * alone and ignore every property declared in the body.
 */
data class AftTimelineBean(
    val projectId: String
) {
    /**草稿地址，已有的草稿地址，也可能是新的草稿地址(重新生成的)*/
    var draftUrl: String? = null
    /** 模版的aftTimeline地址*/
    var originDraftPath: String? = null
    /**下载的草稿aftTimeline地址*/
    var editDraftPath: String? = null
    /** 从模版facade里面转换的TimeLIne*/
    var downloadDraftPath: String? = null
    /** 草稿本地目录*/
    var draftDir: String? = null
    /** 草稿名称, 从模板facade里面取得*/
    var draftName: String? = null
    /** oss环境路径*/
    var ossPathDir: String? = null
    /** beta环境路径*/
    var tempOssPathDir: String? = null
    /** tail片段地址*/
    var clipTailPath: String? = null
    /**"编辑视频"的本地的视频片段*/
    var compileVideoPath: String? = null
    /** 如果是封面视频，则这个值不为空,为mp4封面路径*/
    var compileCoverPath: String? = null
    /**根据编辑草稿产生的TimeLine*/
    var editAftTimeLine: AftTimeLine? = null
    /**根据编辑草稿产生的TimeLine用于序列化输出*/
    var editMediaTimeline: MeicamTimeline? = null
    /**根据模版草稿产生的TimeLine*/
    var originAftTimeline: AftTimeLine? = null
    /**根据下载草稿产生的TimeLine*/
    var downloadAftTimeline: AftTimeLine? = null
    /**根据模版草稿产生的已经安装到SDK的TimeLine，主要用于编辑*/
    var originMeicamTimeline: MeicamTimeline? = null
    /**根据封面草稿产生的已经安装到SDK的TimeLine，主要用于提取封面*/
    var coverMeicamTimeline: MeicamTimeline? = null
    /**替换的视频集合*/
    var replaceClipBeans: MutableSet<AftReplaceClipBean> = LinkedHashSet()
    /**添加的音频集合*/
    var appendAudioClipBeans: MutableList<AftAppendAudioClipBean> = mutableListOf()
    /** 需要下载文件*/
    var downloadClipBeans: MutableList<AftDownloadResourceBean> = mutableListOf()
    /** 需要上传文件*/
    var uploadClipBeans: MutableList<AftUploadResourceBean> = mutableListOf()
    /**视频的封面*/
    var videoClipCovers: MutableMap<String, String> = LinkedHashMap()
    /**视频的静音*/
    var videoClipIsMute: MutableMap<String, Boolean> = LinkedHashMap()
    /**贴纸的封面*/
    var stickerClipCovers: MutableMap<String, String> = LinkedHashMap()
    /**封面草稿配置*/
    var coverDraftConfig: AftCoverConfigData? = null
    /**新的projectId,这个是新的projectId，自己改的projectId*/
    var newProjectId: String? = null
    /**新的edit草稿名称*/
    var newEditDraftPath: String? = null
    /**草稿新的保存目录*/
    var newDraftDir: String? = null
    /** 封面草稿地址*/
    var newCoverDraftPath: String? = null

    /**
     * Source path for newCoverDraftPath when the project id changes.
     */
    var coverDraftConfigPath: String? = null

    fun modifyNewProjectId(newProjectId: String) {
        // Passing the current id clears any earlier new-id paths instead of storing a copy of the
        // original ones.
        if (newProjectId == this.projectId) {
            //新的id更之前一样，则不修改
            this.removeNewProjectId()
            return
        }
        this.newProjectId = newProjectId;
        // The new draft directory is the draft root path, then the separator, then the new id.
        this.newDraftDir = DraftManager.getInstance().draftRootPath + File.separator + this.newProjectId
        // Every occurrence of projectId in the path is replaced: with projectId "p1",
        // "/root/p1/edit" becomes "/root/p2/edit" for the new id "p2". A null source path gives a
        // null result.
        val newEditDraftV = this.editDraftPath?.replace(this.projectId, this.newProjectId!!)
        val newCoverDraftV = this.coverDraftConfigPath?.replace(this.projectId, this.newProjectId!!)
        this.newEditDraftPath = newEditDraftV
        this.newCoverDraftPath = newCoverDraftV
        FileUtils.createOrExistsDir(this.newDraftDir)
        Log.i("TAG", "modifyNewProjectId: newProjectId:${this.newProjectId}")
        Log.i("TAG", "modifyNewProjectId: newEditDraftPath:${this.newEditDraftPath}")
        Log.i("TAG", "modifyNewProjectId: newCoverDraftPath:${this.newCoverDraftPath}")
        Log.i("TAG", "modifyNewProjectId: newDraftDir:${this.newDraftDir}")

    }

    fun getCurrentEditPath(): String? {
        // An empty newProjectId counts as unset, just like null.
        return if (this.newProjectId.isNullOrEmpty()) this.editDraftPath else this.newEditDraftPath
    }

    fun getCurrentEditDir(): String? {
        return if (this.newProjectId.isNullOrEmpty()) this.draftDir else this.newDraftDir
    }

    /**
     * Resets exactly the four fields that modifyNewProjectId sets; coverDraftConfigPath and the
     * original paths stay unchanged.
     */
    fun removeNewProjectId() {
        this.newProjectId = null
        this.newDraftDir = null
        this.newEditDraftPath = null
        this.newCoverDraftPath = null
    }

}
