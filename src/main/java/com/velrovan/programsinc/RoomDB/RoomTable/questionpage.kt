/*
 * Defines a Room table where each row holds one question's text fields and a string subcategory
 * id. Boolean flags are each paired with a Long timestamp column. Columns without @ColumnInfo take
 * their property names.
 */
package com.velrovan.programsinc.RoomDB.RoomTable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room names the table after the class. Because id is a non-null Int, inserting a row with id 0
 * lets Room generate the key.
 */
@Entity
data class questionpage(
    @PrimaryKey(autoGenerate = true) var id: Int,
    var questionId: String,
    var questionName: String,
    var questionImage: String,
    var questionDescription: String,
    var questionShotDescription: String,
    var questionVersion: String,
    var subcatid: String,
    @ColumnInfo(name = "favorite") var favorite: Boolean,
    @ColumnInfo(name="favorite_created_at")  var favoriteCreatedat: Long,
    @ColumnInfo(name = "markasread") var markasread: Boolean,
    @ColumnInfo(name="markasread_created_at")  var markasreadCreatedat: Long,
    @ColumnInfo(name = "notificationFilled") var notificationFilled: Boolean,
    @ColumnInfo(name="question_created_at")  var questionCreatedat: Long,
    @ColumnInfo(name = "History") var history: Boolean,
    @ColumnInfo(name="history_created_at")  var historyCreatedat: Long
)
