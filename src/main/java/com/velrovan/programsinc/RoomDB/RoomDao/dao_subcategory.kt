/*
 * Inserts subcategory rows one at a time and reads them back by categoryId, with an EXISTS test
 * for whether a category has any.
 */
package com.velrovan.programsinc.RoomDB.RoomDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.velrovan.programsinc.RoomDB.RoomTable.subcategory_table

@Dao
interface dao_subcategory {

    /**
     * No conflict strategy is set, so Room's default ABORT makes a clashing insert throw.
     */
    @Insert
    fun insert_subcat(subcategory: subcategory_table)

    @Query("SELECT EXISTS(SELECT 1 FROM subcategory_table WHERE categoryId = :catid LIMIT 1)")
    fun subcatishere(catid: String): Boolean

    @Query("SELECT * FROM subcategory_table WHERE categoryId = :catid")
    fun display_subcategory(catid: String): List<subcategory_table>
}
