/*
 * Forwards both nullable flags unchanged to the repository's pplkOneClickOpen and returns its
 * response, with no null checks or error handling here.
 */
package com.garmedex.aivideo.keqing.viewmodel

import com.garmedex.aivideo.keqing.data.KeQingRepository
import com.garmedex.network.bean.BaseResponse

suspend fun pplkOneClickOpenCall(
    keQingRepository: KeQingRepository, highDiveConversation: Int?,
    chatIntelligenceReply: Int?
): BaseResponse<String> {
    return keQingRepository.pplkOneClickOpen(highDiveConversation,chatIntelligenceReply)
}
