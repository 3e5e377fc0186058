/*
 * Holds a module's cover, id and name, each of which may be null.
 */
package com.garmedex.college.bean

data class Module(
    val cover: String?,
    val id: String?,
    val name: String?
)
