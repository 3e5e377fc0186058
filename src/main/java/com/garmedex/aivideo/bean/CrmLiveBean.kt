/*
 * Describes one live room record: author, room identity and status, start and finish times, type
 * and title. All are kept as nullable strings, with no parsing. Equality requires all nine
 * properties to match, and hashCode folds the same nine in the same order, so the two stay
 * consistent.
 */
package com.garmedex.aivideo.bean

data class CrmLiveBean(val author_id:String?,
                        val avatar:String?,
                        val finish_time:String?,
                        val nickname:String?,
                        val room_id:String?,
                        val room_status:String?,
                        val start_time:String?,
                       val type:String?,
                       val title:String?) {

    /**
     * Any object of another type is unequal. Otherwise properties are compared one by one with
     * null-aware !=, so two beans with every field null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other){
            return true
        }

        if(other !is CrmLiveBean){
            return false
        }

        if(author_id != other.author_id)
            return false
        if(avatar != other.avatar)
            return false
        if(finish_time != other.finish_time)
            return false
        if(nickname != other.nickname)
            return false
        if(room_id != other.room_id)
            return false
        if(room_status != other.room_status)
            return false
        if(start_time != other.start_time)
            return false

        if(type != other.type)
            return false
        if(title != other.title)
            return false
        return true
    }

    /**
     * Each step multiplies by 31 and adds the next hash, using 0 for null, so an all-null bean
     * hashes to 0.
     */
    override fun hashCode(): Int {
        var result = author_id?.hashCode() ?: 0
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (finish_time?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (room_id?.hashCode() ?: 0)
        result = 31 * result + (room_status?.hashCode() ?: 0)
        result = 31 * result + (start_time?.hashCode() ?: 0)

        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString():String{
        return "CrmLiveBean(author_id=$author_id, avatar=$avatar, finish_time=$finish_time, "+
                "nickname=$nickname, room_id=$room_id, room_status=$room_status, start_time=$start_time, type=$type, title=$title)"
    }
}
