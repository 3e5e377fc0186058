/*
 * Creates a fresh empty mutable map; each call returns a new instance.
 */
package com.garmedex.template.case_edit

internal fun createVideoMap(): HashMap<String, String> = HashMap()
