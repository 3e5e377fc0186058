/*
 * A single-method callback interface that receives a confirm action.
 */
package com.pelnedex.business.view.audio_effect

interface ActionListener {
    fun confirm()
}
