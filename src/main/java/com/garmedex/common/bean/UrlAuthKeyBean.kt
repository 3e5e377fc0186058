/*
 * Pairs a URL auth key with a CDN domain name, both nullable.
 */
package com.garmedex.common.bean

 data class UrlAuthKeyBean(val urlAuthKey: String?,
                                       val cdnDomainName: String?)
