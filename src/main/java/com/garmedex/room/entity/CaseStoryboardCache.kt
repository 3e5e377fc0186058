/*
 * Room entity and Parcelable for one cached storyboard case per module and user. Its nested lists
 * are kept in single columns as JSON through type converters.
 */
package com.garmedex.room.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "CaseStoryboardCache")
data class CaseStoryboardCache(
    val moduleId: String,
    val moduleName: String,
    val moduleType: String,
    val userId: String,
    val cover: String?,
    val duration: String?,
    var projectId: String?,
    var storyboardList: MutableList<StoryboardCache>,
    var mTextChangeBean: MutableList<TextChangeBean> = mutableListOf()
) : Parcelable {
    /**
     * id and utime are declared in the body, so Parcelize leaves them out of the parcel, and
     * equals and hashCode ignore them.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var utime: Long? = 0

    /**
     * Stored inside the parent's storyboardList column, not in a table of its own.
     */
    @Parcelize
    data class StoryboardCache(
        val storyboardId: String,
        var draftList: MutableList<String>?
    ) : Parcelable
}
