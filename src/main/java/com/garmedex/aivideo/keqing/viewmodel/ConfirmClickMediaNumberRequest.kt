/*
 * Sends the media-number confirmation through the view model's repository as a suspend call.
 */
package com.garmedex.aivideo.keqing.viewmodel

internal class ConfirmClickMediaNumberRequest(private val model: KeQingViewModel) {
    suspend operator fun invoke() = model.repository.confirmClickMediaNumber()
}
