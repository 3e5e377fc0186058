/*
 * View-type keys that pair LivePhotoAdapter items with their layouts.
 */
package com.garmedex.marketing.adapter

const val TYPE_DEFAULT: Int = 0
const val TYPE_OTHER: Int = 1
