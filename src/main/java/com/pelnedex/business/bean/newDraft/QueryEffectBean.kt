/*
 * Wraps uuid strings in one object, serialized under the key uuidList.
 */
package com.pelnedex.business.bean.newDraft

data class QueryEffectBean(
    val uuidList: ArrayList<String>
)
