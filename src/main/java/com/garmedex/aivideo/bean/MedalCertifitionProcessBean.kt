/*
 * Declares a class with no properties or methods, so its instances hold no data.
 */
package com.garmedex.aivideo.bean

class MedalCertifitionProcessBean {
}
