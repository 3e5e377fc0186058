package com.garmedex.common.platform_author

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.bean.AuthTaskBean
import com.garmedex.common.bean.AuthorBackInfo
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import kotlinx.coroutines.launch

/**
 * App-wide view model of the media-platform authorisations: the bound accounts, and the start of
 * an authorisation (the server's task URL opened on the "must know" page).
 */
class PlatformAuthorViewModel(application: Application) : BaseViewModel(application) {

    /** The authorisation levels the server knows (AuthorInfo.authorizeType). */
    enum class AuthorizeType(val value: Int) { P1(1), P2(2), P6(6), P9(9) }

    /** What is to be authorised: level, platform (AuthBean origin) and, where it differs, the source. */
    sealed class AuthorizeTypeInfo(val type: AuthorizeType, val origin: String, val source: String = "") {
        sealed class P1(origin: String, source: String = "") : AuthorizeTypeInfo(AuthorizeType.P1, origin, source) {
            object DouYin : P1(AuthBean.ORIGIN_DOUYIN)
            object KuaiShou : P1(AuthBean.ORIGIN_KUAISHOU)
            object DongcheDiByMaiCheTong : P1(AuthBean.ORIGIN_DONGCHEDI, "maichetong")
            object DongcheDiByTouTiaoHao : P1(AuthBean.ORIGIN_DONGCHEDI, "toutiaohao")
            object AddDongcheDiByTouTiaoHao : P1(AuthBean.ORIGIN_DONGCHEDI, "toutiaohao_add")
        }

        sealed class P2(origin: String, source: String = "") : AuthorizeTypeInfo(AuthorizeType.P2, origin, source) {
            object DouYin : P2(AuthBean.ORIGIN_DOUYIN)
            object KuaiShou : P2(AuthBean.ORIGIN_KUAISHOU)
            object AddDouYin : P2(AuthBean.ORIGIN_DOUYIN, "add")
            object AddKuaiShou : P2(AuthBean.ORIGIN_KUAISHOU, "add")
        }

        sealed class P6(source: String) : AuthorizeTypeInfo(AuthorizeType.P6, AuthBean.ORIGIN_DOUYIN, source) {
            object DouYinIsBuleV : P6("blue_v")
            object DouYinNotBuleV : P6("not_blue_v")
        }

        sealed class P9(source: String) : AuthorizeTypeInfo(AuthorizeType.P9, AuthBean.ORIGIN_DOUYIN, source) {
            object DouYinMustBuleV : P9("blue_v")
        }

        companion object {
            /** The open-platform (P2) authorisation of a platform given by its origin; Douyin when unknown. */
            fun byOrigin(origin: String?): AuthorizeTypeInfo = when (origin) {
                AuthBean.ORIGIN_KUAISHOU -> P2.KuaiShou
                AuthBean.ORIGIN_DONGCHEDI -> P1.DongcheDiByTouTiaoHao
                else -> P2.DouYin
            }
        }
    }

    private val repository = PlatformAuthorRepository()

    val mPlatformAuthorListData = MutableLiveData<CommonPageStatusBean<AuthBean>>()
    val mDouyinBusinessPlatformAuthorData = MutableLiveData<CommonPageStatusBean<AuthBean>>()
    val mAuthTaskData = MutableLiveData<CommonPageStatusBean<AuthTaskBean>>()
    val mBusinessPlatformAuthorListData = MutableLiveData<CommonPageStatusBean<AuthBean>>()
    /** The server-side (P1/P9) authorisation could not be had: the "must know" page shows its error dialog. */
    val mP1OrP2ShowError = MutableLiveData<Boolean>()
    /** The page of a server-side (P1/P9) authorisation, which the "must know" page opens. */
    val mP1ToAuthorPage = MutableLiveData<AuthorBackInfo?>()
    /** The open-platform (P2) authorisation task of the "must know" page. */
    val mP2PlatformAuthorTaskData = MutableLiveData<CommonPageStatusBean<AuthTaskBean>>()

    fun getPlatformAuthorListData() {
        viewModelScope.launch { mPlatformAuthorListData.value = repository.getPlatformAuthorListData() }
    }

    /** Every bound account of all platforms, into mPlatformAuthorListData. */
    fun getAllPlatformAuthorListData() = getPlatformAuthorListData()

    /** One page of the accounts under review with the given status, into mPlatformAuthorListData. */
    fun getReviewPlatformAuthorListData(loadStatus: LoadStatusBean, status: String?) {
        viewModelScope.launch { mPlatformAuthorListData.value = repository.getReviewPlatformAuthorListData(loadStatus, status) }
    }

    fun getAllBusinessPlatformAuthorListData() {
        viewModelScope.launch { mBusinessPlatformAuthorListData.value = repository.getAllBusinessPlatformAuthorListData() }
    }

    fun getDouyinBusinessPlatformAuthorData() {
        viewModelScope.launch { mDouyinBusinessPlatformAuthorData.value = repository.getDouyinBusinessPlatformAuthorData() }
    }

    fun toCommonWarrantPage(origin: String?, authorId: String?) =
        toCommonWarrantPage(AuthorizeTypeInfo.byOrigin(origin), authorId)

    fun getP1PlatformServer(platform: String?, nickname: String?, authorId: String?, authToWhat: String?) =
        getServerAuthorPage(AuthorizeType.P1, platform, nickname, authorId, authToWhat)

    fun getP9PlatformServer(platform: String?, nickname: String?, authorId: String?, authToWhat: String?) =
        getServerAuthorPage(AuthorizeType.P9, platform, nickname, authorId, authToWhat)

    /** The server's authorisation task of the given level, as the page that a server-side authorisation opens. */
    private fun getServerAuthorPage(level: AuthorizeType, platform: String?, nickname: String?, authorId: String?, authToWhat: String?) {
        viewModelScope.launch {
            val task = repository.getPlatformAuthorTask(level.name, platform, authorId, authToWhat)
            val data = task.data
            if (task.loadError || data?.auth_url.isNullOrEmpty()) {
                mP1OrP2ShowError.value = true
                return@launch
            }
            mP1ToAuthorPage.value = AuthorBackInfo(null, ArrayList(), ArrayList(), data?.id, authorId, nickname, null,
                data?.result_url, null, platform, data?.auth_url ?: "", null, data?.loading_open, level.value, null)
        }
    }

    fun getP2PlatformServer(platform: String?, authorId: String?) {
        viewModelScope.launch {
            mP2PlatformAuthorTaskData.value = repository.getPlatformAuthorTask(AuthorizeType.P2.name, platform, authorId, "")
        }
    }

    /**
     * Asks the server for the authorisation task, then opens its page; a failed request is shown
     * as a toast.
     */
    fun toCommonWarrantPage(info: AuthorizeTypeInfo, authorId: String?, nickname: String? = null) {
        isLoading.value = true
        viewModelScope.launch {
            val task = repository.getPlatformAuthorTask(info.type.name, info.origin, authorId, info.source)
            isLoading.value = false
            mAuthTaskData.value = task
            val url = task.data?.auth_url
            if (task.loadError || url.isNullOrEmpty()) {
                showToast.value = task.localizewdMessage ?: "获取授权信息失败"
                return@launch
            }
            CommonAutoServiceLoader.route?.toWarrantMustKnowPage(url, authorId ?: "", info.origin, nickname ?: "", info.type.name)
        }
    }
}
