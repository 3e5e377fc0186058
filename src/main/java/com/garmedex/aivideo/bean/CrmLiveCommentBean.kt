package com.garmedex.aivideo.bean

/**
 * Every field is nullable. The SeriesCarBean elements in series feed their own hashCode into this
 * one.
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
        var result = avatar?.hashCode() ?: 0
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (msgId?.hashCode() ?: 0)
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (userName?.hashCode() ?: 0)

        result = 31 * result + (fans?.hashCode() ?: 0)

        // A list's hashCode combines element hashes in order, so the same series in another order
        // gives a different result.
        result = 31 * result + (series?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CrmLiveCommentBean(avatar=$avatar, content=$content, msgId=$msgId, "+
                "time=$time, userId=$userId, userName=$userName, fans=$fans, series=$series)"
    }
}
