/*
 * Defines one Room row in table operator_backup_cache that stores a JSON string, keyed by a
 * non-null id, with an optional project id, operator tag and sort value.
 */
package com.galrarel.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "operator_backup_cache")
data class OperatorBackupEntity(
    @PrimaryKey val id: String,
    val projectId: String?,
    val operator_tag: String?,
    val sort: Int?,
    val json: String?
) {
    /**
     * Replaces the data class's generated toString; null fields print as the text null, and json
     * is printed before sort.
     */
    override fun toString(): String {
        return "OperatorBackupEntity{" +
                "id='" + id + '\'' +
                ", projectId='" + projectId + '\'' +
                ", operator_tag='" + operator_tag + '\'' +
                ", json='" + json + '\'' +
                ", sort='" + sort + '}'
    }
}
