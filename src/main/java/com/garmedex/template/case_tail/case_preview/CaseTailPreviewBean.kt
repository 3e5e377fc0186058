/*
 * Holds one preview row's xx string, with a default when it is omitted.
 */
package com.garmedex.template.case_tail.case_preview

class CaseTailPreviewBean(

    var xx: String = "",
)
