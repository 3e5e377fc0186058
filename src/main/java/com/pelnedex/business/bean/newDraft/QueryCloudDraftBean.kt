/*
 * Wraps id strings in one object, serialized under the key idList.
 */
package com.pelnedex.business.bean.newDraft

data class QueryCloudDraftBean(
    val idList: ArrayList<String>
)
