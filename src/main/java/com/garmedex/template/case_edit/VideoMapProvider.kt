/*
 * Supplies a new, empty string-to-string HashMap on each call.
 */
package com.garmedex.template.case_edit

object VideoMapProvider :() -> HashMap<String, String> {
    override fun invoke(): HashMap<String, String> {
        return HashMap()
    }
}
