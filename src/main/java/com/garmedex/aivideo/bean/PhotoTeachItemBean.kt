/*
 * Declares a class with no fields; instances compare by identity, not content.
 */
package com.garmedex.aivideo.bean

class PhotoTeachItemBean
