/*
 * Room access to MyVideo rows, where uuid identifies a video for lookup and delete. findByUuid
 * returns null when no row matches. Insert replaces a clashing row, and every method suspends, so
 * calls run inside a coroutine.
 */
package com.garmedex.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.garmedex.room.entity.MyVideo

@Dao //标注这个接口是dao
interface MyVideoDao {

    //查询所有MyVideo
    @Query("select * from MyVideo ")
    suspend fun findAll(): List<MyVideo>

    //根据uuid 查询 MyVideo
    @Query("select * from MyVideo where uuid = :uuid")
    suspend fun findByUuid(uuid: String): MyVideo?


    //插入到 数据库中
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMyVideo(myVideo: MyVideo)


    //更新
    @Update()
    suspend fun updateMyVideo(myVideo: MyVideo)

    //删除
    @Query("delete from MyVideo where uuid= :uuid")
    suspend fun deleteMyVideo(uuid: String)
}
