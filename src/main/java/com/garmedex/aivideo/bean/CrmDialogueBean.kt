/*
 * Carries one dialogue message between an author and a fan in nine nullable fields. Gson can fill
 * it from JSON, and @SerializedName pins the key for publishTime. Equality compares all nine
 * properties in declaration order. hashCode mixes the same nine with factor 31 and treats null as
 * 0, so equal beans always hash equally.
 */
package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

data class CrmDialogueBean(val author_open_id:String?,
                            val content:String?,
                            val ctime:String?,
                            val fans_open_id:String?,
                            val id:String?,
                            val is_author_send:Int?,
                           val is_read:String?,
                           val sceneType:Int?,
                           @field:SerializedName("publishTime")
                           val publishTime:String?) {

    /**
     * Returns false for any object that is not a CrmDialogueBean, then for the first property that
     * differs. null compares equal only to null.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other){
            return true
        }
        if(other !is CrmDialogueBean){
            return false
        }

        if(author_open_id != other.author_open_id)
            return false
        if(content != other.content)
            return false
        if(ctime != other.ctime)
            return false
        if(fans_open_id != other.fans_open_id)
            return false
        if(id != other.id)
            return false
        if(is_author_send != other.is_author_send)
            return false
        if(is_read != other.is_read)
            return false

        if(sceneType != other.sceneType)
            return false

        if(publishTime != other.publishTime)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = author_open_id?.hashCode() ?: 0
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (ctime?.hashCode() ?: 0)
        result = 31 * result + (fans_open_id?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (is_author_send?.hashCode() ?: 0)
        result = 31 * result + (is_read?.hashCode() ?: 0)

        result = 31 * result + (sceneType?.hashCode() ?: 0)

        result = 31 * result + (publishTime?.hashCode() ?: 0)

        return result
    }

    override fun toString():String{
        return "CrmDialogueBean(author_open_id=$author_open_id, content=$content, ctime=$ctime, "+
                "fans_open_id=$fans_open_id, id=$id, is_author_send=$is_author_send, is_read=$is_read, "+
                "sceneType=$sceneType, publishTime=$publishTime)"
    }

}
