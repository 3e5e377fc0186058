/*
 * Room queries over the material table: all rows, rows for one car id or teach id sorted by name,
 * and the distinct car ids. Only addMaterial suspends. The others are plain blocking calls.
 */
package com.garmedex.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.garmedex.room.entity.Material

@Dao //标注这个接口是dao
interface MaterialDao {

    @Query("select * from material")
    fun getMaterialAll(): List<Material>

    @Query("select * from material where carid =:carId order by name")
    fun getMaterialByCarId(carId: Int): List<Material>

    @Query("select * from material where teachid =:teachId order by name")
    fun getMaterialByTeachId(teachId: String): List<Material>

    /**
     * Each carid appears once, whatever the number of materials that share it.
     */
    @Query("select distinct carid from material")
    fun getMaterialCar(): List<Int>

    @Delete
    fun deleteMaterial(material: Material)

    @Update
    fun updateMaterial(material: Material)

    @Insert
    suspend fun addMaterial(material: Material)
}
