package com.garmedex.aivideo.bean

/**
 * Every field is nullable. Only msgId feeds into the hashCode of this one, matching equals.
 */
data class CrmLiveCommentBean(val avatar:String?,
                               val content:String?,
                               val msgId:String?,
                               val time:String?,
                               val userId:String?,
                               val userName:String?,
                               val fans:Boolean?,
                               val series: List<SeriesCarBean>?) {

    // comments are considered equal when they share the same message id
    override fun equals(other: Any?): Boolean {
        if(other == null){
            return false
        }

        val data = other as CrmLiveCommentBean

        if(data.msgId != this.msgId)
            return false

        return true
    }

    override fun hashCode(): Int {
        return msgId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CrmLiveCommentBean(avatar=$avatar, content=$content, msgId=$msgId, "+
                "time=$time, userId=$userId, userName=$userName, fans=$fans, series=$series)"
    }
}
