/*
 * Room data access for cached storyboard cases. Queries pick rows by the pair of moduleId and
 * userId. Every method is a suspend function, so callers run it from a coroutine.
 */
package com.garmedex.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.garmedex.room.entity.CaseStoryboardCache
import com.garmedex.room.entity.TextChangeBean

@Dao
interface CaseDao {

    /**
     * With REPLACE, a row that clashes on a key is deleted and the new one inserted. An id of 0
     * counts as unset, so Room generates a fresh id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCaseCache(caseStoryboardCache: CaseStoryboardCache)

    @Update
    suspend fun updateCaseCache(caseStoryboardCache: CaseStoryboardCache)

    @Delete
    suspend fun deleteCaseCache(caseStoryboardCache: CaseStoryboardCache)

    /**
     * Room needs a TypeConverter such as textChangeBeanToStr to bind the list. Every row matching
     * both ids is rewritten; if none match, nothing changes.
     */
    @Query("UPDATE CaseStoryboardCache SET mTextChangeBean =:mTextChangeBean WHERE moduleId=:moduleId and userId=:userId")
    suspend fun updateTextChangeList(
        moduleId: String,
        userId: String,
        mTextChangeBean: MutableList<TextChangeBean>
    )

    //查询所有 个人所有存入到本地案例
    @Query("select * from CaseStoryboardCache where userId =:userId order by moduleName")
    suspend fun findAllByUser(userId: String): List<CaseStoryboardCache>

    /**
     * Returns null when no row matches the pair.
     */
    @Query("select * from CaseStoryboardCache where moduleId=:moduleId and userId=:userId")
    suspend fun findById(moduleId: String, userId: String): CaseStoryboardCache?
}
