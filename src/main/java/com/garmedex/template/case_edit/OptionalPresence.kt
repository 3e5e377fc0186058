package com.garmedex.template.case_edit

import com.google.common.base.Optional

/** Runs [block] with the value when present. */
inline fun <T : Any> Optional<T>.presence(block: (T) -> Unit) {
    if (isPresent) block(get())
}
