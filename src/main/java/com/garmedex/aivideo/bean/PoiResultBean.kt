/*
 * Holds one place result: address parts, codes, location and identifiers, all as nullable strings,
 * so any may be missing.
 */
package com.garmedex.aivideo.bean

data class PoiResultBean(

    val address: String?,

    /** : 西安市 */
    val city: String?,

    /** : 029 */
    val city_code: String?,

    /** : 中国 */
    val country: String?,

    /** : 156 */
    val country_code: String?,

    /** : 雁塔区 */
    val district: String?,

    val location: String?,

    val poi_id: String?,

    val poi_name: String?,

    /** : 陕西省 */
    val province: String?
)
