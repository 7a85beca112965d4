/*
 * Forwards each call unchanged to the CategoryDao it is given, with no caching or checks, so
 * results and exceptions are exactly the DAO's; suspend methods still need a coroutine.
 */
package com.velrovan.programsinc.RoomDB.RoomRep

import com.velrovan.programsinc.RoomDB.RoomDao.CategoryDao
import com.velrovan.programsinc.RoomDB.RoomTable.category_table

class CategoryRep(private val daoObj: CategoryDao) {

    suspend fun insertCategory(insert: List<category_table>) {
        daoObj.insertCategory(insert)
    }


    fun CategorySelectall(): List<category_table> {
        return daoObj.CategorySelectall()
    }

    fun CategoryIDCheck(categoryId: String): Boolean {
        return daoObj.CategoryIDCheck(categoryId)
    }

    suspend fun deleteCategory(categoryId: List<String>) {
        daoObj.deleteCategory(categoryId)
    }
}
