/*
 * Bundles the auth task, cookie and JS results, each wrapped in CommonPageStatusBean.
 */
package com.garmedex.common.bean

import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean

class AuthBeanAllInfo(
    val authTaskBean: CommonPageStatusBean<AuthTaskBean>,
    val cookie: CommonPageStatusBean<CookieBean>,
    val js: CommonPageStatusBean<JsBean>,
) {
}
