package com.garmedex.common.bean

/** A principal (brand entity) of a dealer, offered at registration. */
data class PrincipalListBean(
    val id: String? = null,
    val name: String? = null
)
