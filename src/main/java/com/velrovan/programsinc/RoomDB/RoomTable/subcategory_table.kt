/*
 * Defines a Room table of subcategory rows, tied to a category only by the string categoryId, with
 * no declared foreign key.
 */
package com.velrovan.programsinc.RoomDB.RoomTable

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class subcategory_table(
    @PrimaryKey(autoGenerate = true) var id: Int,
    val sub_category_id: String,
    var categoryId: String,
    var sub_category_name: String,
    var sub_category_image: String,
    var sub_category_description: String
)
