/*
 * Callbacks for deleting, adding or enlarging a picture at a position.
 */
package com.garmedex.aivideo.adapter

interface OnSelectPicClickListener {
    fun onDeletePic()
    fun onAddPic()
    fun onDisplayLargePic(position: Int)
}
