/*
 * Item-type keys that LivePhotoAdapter maps to its own-message and other-message layouts.
 */
package com.garmedex.aivideo.adapter

const val TYPE_DEFAULT = 0

const val TYPE_OTHER = 1
