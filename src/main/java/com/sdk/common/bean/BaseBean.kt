package com.sdk.common.bean

import java.io.Serializable

/**
 * An item picked by id and shown by its name (brand, series, ... in the wheel pickers).
 */
open class BaseBean(open val id: String, open val name: String) : Serializable {
    override fun toString(): String = name
}
