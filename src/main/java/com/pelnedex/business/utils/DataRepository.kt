package com.pelnedex.business.utils

import com.galrarel.network.bean.BaseResponse
import com.pelnedex.business.bean.newDraft.QueryEffectBean
import com.pelnedex.business.network.EditorApiService

/**
 * Asks the server which compatible effect uuid replaces each given (incompatible) one; the answer
 * is a map from the old uuid to the new one, holding only the uuids the server matched.
 */
object DataRepository {
    suspend fun matchNewUuidWithoutTemplate(uuidList: List<String?>): BaseResponse<Map<String, String>> {
        val response = EditorApiService.create().getEffectBeansForNotUse(QueryEffectBean(ArrayList(uuidList.filterNotNull())))
        val matches = LinkedHashMap<String, String>()
        response.data?.forEach {
            val origin = it.originEffectUuid
            val uuid = it.effect_uuid
            if (origin != null && uuid != null && !matches.containsKey(origin)) matches[origin] = uuid
        }
        return BaseResponse(response.code, matches, response.message)
    }
}
