/*
 * Reads and writes category_table rows through Room: bulk insert, full listing, a test for a
 * categoryId, and bulk delete by categoryId. REPLACE on insert can clash only on the primary key
 * id, so a repeated categoryId is stored as a second row.
 */
package com.velrovan.programsinc.RoomDB.RoomDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.programsinc.RoomDB.RoomTable.category_table

@Dao
interface CategoryDao {

    //Category
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Throws(Exception::class)
    abstract suspend fun insertCategory(insert: List<category_table>)


    @Query("SELECT * FROM category_table")
    @Throws(Exception::class)
    abstract fun CategorySelectall(): List<category_table>


    @Query("SELECT EXISTS(SELECT 1 FROM category_table WHERE categoryId = :categoryId LIMIT 1)")
    @Throws(Exception::class)
    abstract fun CategoryIDCheck(categoryId: String): Boolean


    /**
     * Room expands the list into one placeholder per id; ids with no matching row are skipped.
     */
    @Query("DELETE FROM category_table WHERE categoryId IN (:categoryId)")
    abstract suspend fun deleteCategory(categoryId: List<String>)
}
