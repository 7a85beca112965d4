/*
 * Defines the Room entity for category_table; Room names the table after the class, which matches
 * the queries in CategoryDao.
 */
package com.velrovan.programsinc.RoomDB.RoomTable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, an id of 0 lets SQLite assign the next key on insert.
 */
@Entity
data class category_table(

    @PrimaryKey(autoGenerate = true)
    var id: Int,

    @ColumnInfo(name = "categoryId")
    var categoryId: String,

    @ColumnInfo(name = "categoryName")
    var categoryName: String,

    @ColumnInfo(name = "categoryDescription")
    var categoryDescription: String,

    @ColumnInfo(name = "categoryImage")
    var categoryImage: String,

    @ColumnInfo(name = "is_sub_category_avalilable")
    var is_sub_category_avalilable: String,

)
