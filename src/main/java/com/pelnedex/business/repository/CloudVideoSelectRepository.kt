/*
 * Fetches brands, car series, tags, materials and cloud videos through EditorApiService and keeps
 * some of the results in shared in-memory caches on this singleton. The request functions wrap the
 * raw suspend calls in runCatching, so a thrown error or a null data field becomes an empty list,
 * an empty page or "0" instead of an exception. requestBrandList fills brandList,
 * requestSeriesList fills seriesListHashMap per brand, and requestBrandVideoList grows
 * brandVideoList page by page. getSeriesList and getTeachingVideoListBySearch only read these
 * caches, so they see data only after the matching request has filled them.
 */
package com.pelnedex.business.repository

import com.galrarel.network.bean.BaseResponse
import com.galrarel.network.bean.CommonPageBean
import com.pelnedex.business.bean.videoresposity.CloudBrandVideoBean
import com.pelnedex.business.bean.videoresposity.CloudTeachingVideoBean
import com.pelnedex.business.bean.videoresposity.FilterTypeBean
import com.pelnedex.business.bean.videoresposity.MaterialBean
import com.pelnedex.business.bean.videoresposity.TypeBean
import com.pelnedex.business.network.EditorApiService
import com.sdk.common.bean.BaseBean

/**
 * Description 剪辑选择云相册数据仓库
 *
 */
object CloudVideoSelectRepository {

    private val TAG = "EditingFRepository"

    const val ALREADY_USE_BRAND_ID = "already_use_brand_id" //已经使用了的brandId
    const val ALREADY_USE_SERICES_ID = "already_use_serices_id" //已经使用了的seriesId

    const val LOCAL_BAND_SELECT_ID_2 = "local_band_select_id_2" //品牌
    const val LOCAL_BAND_SELECT_NAME_2 = "local_band_name_2" //品牌名称

    const val LOCAL_SERIES_SELECT_ID_2 = "local_series_select_id_2" //车系
    const val LOCAL_SERIES_SELECT_NAME_2 = "local_series_name_2" //车系名称

    /**
     * 品牌
     */
    var brandList: MutableList<BaseBean> = mutableListOf<BaseBean>()

    /**
     * 品牌对应的车系集合
     */
    val seriesListHashMap = mutableMapOf<String, MutableList<BaseBean>>()

    /**
     * 教学视频
     */
    val teachingVideoList: MutableList<CloudTeachingVideoBean> = mutableListOf<CloudTeachingVideoBean>()

    /**
     * 品牌视频
     */
    val brandVideoList: MutableList<CloudBrandVideoBean> = mutableListOf<CloudBrandVideoBean>()

    /**
     * 从网络获取品牌
     */
    suspend fun getBrandListFromNet(): BaseResponse<MutableList<BaseBean>> = EditorApiService.create().getManufactorList2()

    /**
     * 从网络获取车系列表
     */
    suspend fun getSeriesListFromNet(brandId: String): BaseResponse<MutableList<BaseBean>> = EditorApiService.create().getSeriesList2(brandId)

    /**
     * 获取车系列表
     */
    fun getSeriesList(brandId: String?): List<BaseBean>? {
        // Returns null both for a null brandId and for a brand whose series were never requested;
        // an empty list means the request was made but returned nothing or failed.
        return seriesListHashMap[brandId]
    }

    /**
     * 获取教学视频列表 目前是前端模糊
     */
    fun getTeachingVideoListBySearch(name: String): MutableList<CloudTeachingVideoBean> {
        // The search is a case-sensitive substring match on the cached list, and an empty name
        // matches every video.
        return teachingVideoList.filter {
            it.name.contains(name)
        }.toMutableList()
    }

    /**
     *从接口获取教学视频列表
     */
    suspend fun getTeachingVideoListFromNet(
            principalId: String = "",
            carSeriesId: String = "",
            keyword: String = "",
            page: Int = 1,
            pageSize: Int = 20,
    ): BaseResponse<CommonPageBean<CloudTeachingVideoBean>> = EditorApiService.create().getTeachingVideoList(principalId, carSeriesId, keyword, page, pageSize)

    /**
     *从接口获取品牌视频列表
     */
    suspend fun getBrandVideoListFromNet(
            principalId: String = "",
            carSeriesId: String = "",
            currentTagForVideo: String = "",
            keyword: String = "",
            currentPage: Int = 1,
            currentPageSize: Int = 20,
    ): BaseResponse<CommonPageBean<CloudBrandVideoBean>> = EditorApiService.create().getBrandVideoList(principalId, carSeriesId, currentTagForVideo, keyword, currentPage, currentPageSize)

    /**
     * 从接口获取品牌并缓存；失败时为空
     */
    suspend fun requestBrandList(): MutableList<BaseBean> {
        // A failed call and a response without data both end as an empty list, which still
        // replaces the previous cache.
        val list = runCatching { getBrandListFromNet().data }.getOrNull() ?: mutableListOf()
        brandList = list
        return list
    }

    /**
     * 从接口获取品牌对应的车系并缓存；失败时为空
     */
    suspend fun requestSeriesList(brandId: String): MutableList<BaseBean> {
        val list = runCatching { getSeriesListFromNet(brandId).data }.getOrNull() ?: mutableListOf()
        // The result is cached even when empty, so after a failure getSeriesList returns an empty
        // list rather than null for this brand.
        seriesListHashMap[brandId] = list
        return list
    }

    /**
     * 从接口获取品牌视频的一页；第一页时清空缓存，每页加入brandVideoList
     */
    suspend fun requestBrandVideoList(
            principalId: String?,
            carSeriesId: String?,
            tagIds: String,
            keyword: String,
            page: Int,
            pageSize: Int,
    ): List<CloudBrandVideoBean> {
        val list = runCatching {
            // Null ids are sent as empty strings.
            getBrandVideoListFromNet(principalId ?: "", carSeriesId ?: "", tagIds, keyword, page, pageSize).data?.list
        }.getOrNull() ?: emptyList()
        // Page 1, or any lower number, starts a new listing: for example page 1 with 20 items and
        // then page 2 with 20 items leaves 40 in brandVideoList, and a later page 1 resets it to
        // that page alone.
        if (page <= 1) {
            brandVideoList.clear()
        }
        brandVideoList.addAll(list)
        return list
    }

    /**
     * 根据类型获取标签
     */
    suspend fun getListByType(tagTypeId: String): List<FilterTypeBean> =
            runCatching { EditorApiService.create().getListByType(tagTypeId).data }.getOrNull() ?: emptyList()

    /**
     * 根据父标签获取标签
     */
    suspend fun getListTagByParentId(tagId: String): List<FilterTypeBean> =
            runCatching { EditorApiService.create().getListTagByParentId(tagId).data }.getOrNull() ?: emptyList()

    /**
     * 所有标签类型（含组件）
     */
    suspend fun getComponent(isGetComponent: String): MutableList<TypeBean> =
            runCatching { EditorApiService.create().getComponent(isGetComponent).data }.getOrNull() ?: mutableListOf()

    /**
     * 素材列表的一页
     */
    suspend fun getMaterialBrand(
            carModelId: String?,
            carSeriesId: String?,
            principalId: String?,
            tagIds: String?,
            page: String,
            size: String,
    ): CommonPageBean<MaterialBean> = runCatching {
        // Null ids and tags are sent as empty strings.
        EditorApiService.create().getMaterialBrand(carModelId ?: "", carSeriesId ?: "", principalId ?: "", tagIds ?: "", page, size).data
    }.getOrNull() ?: CommonPageBean(page.toIntOrNull() ?: 1, size.toIntOrNull() ?: 0, 0, 0, emptyList())

    /**
     * 当前品牌、车系下的视频数量；失败时为"0"
     */
    suspend fun getCount(carSeriesId: String, principalId: String, tagIds: String = "", keyword: String = ""): String =
            runCatching { EditorApiService.create().getCount(carSeriesId, principalId, tagIds, keyword).data }.getOrNull() ?: "0"

    /**
     * 通过brandId从集合中获取到对应的品牌
     */
    private fun findBandById(bandId: String): BaseBean? {
        // Linear scan of the cached brands that returns the first id match, or null when none
        // matches or brandList is empty.
        brandList.forEach {
            if (bandId == it.id) {
                return it
            }
        }
        return null
    }
}
