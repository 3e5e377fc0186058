/*
 * Describes a followed region with its parent, its followed cities and per-level counts.
 */
package com.garmedex.marketing.bean

class SelectCareCityBean(
        val id: String?,
        val level: Int?,
        val name: String?,
        var parent_id: String?,
        var parent_Name: String?,
        val careCityList:List<Addres> = ArrayList(),
        val cityCount: Int?, //市级关注城市数量
        val provinceCount: Int?,  //省级关注城市数量
        var isProvince:Boolean =false //是否是省级关注城市
)
