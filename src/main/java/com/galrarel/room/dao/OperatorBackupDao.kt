package com.galrarel.room.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface OperatorBackupDao {
    /**
     * 删除草稿的全部备份操作
     */
    @Query("delete from operator_backup_cache where projectId = :projectId")
    fun deleteAllOperatorByProjectId(projectId: String)
}
