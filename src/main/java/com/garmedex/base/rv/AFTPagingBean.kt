/*
 * Pairs a nullable list item with the view type that renders it.
 */
package com.garmedex.base.rv

data class AFTPagingBean<T>(var value: T?, var type: Int)
