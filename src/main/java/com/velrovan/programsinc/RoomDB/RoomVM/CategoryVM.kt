/*
 * Holds a repository built over the category DAO. Inserts and deletes run on the IO dispatcher and
 * then call their callback on the main thread; select-all and ID checks run directly on whatever
 * thread calls them.
 */
package com.velrovan.programsinc.RoomDB.RoomVM

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.velrovan.programsinc.RoomDB.RoomRep.CategoryRep
import com.velrovan.programsinc.RoomDB.RoomTable.category_table
import com.velrovan.programsinc.RoomDB.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoryVM (app: Application): AndroidViewModel(app)
{
    private val instance = database.getinstance(app).categoryDaoAbs()
    private val repObj = CategoryRep(instance)

    /**
     * The job is tied to viewModelScope, so if the ViewModel is cleared first, onCompletion may
     * never run.
     */
    fun insertCategory(insert: List<category_table>, onCompletion:() -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            repObj.insertCategory(insert)
            withContext(Dispatchers.Main) {
                onCompletion()
            }
        }
    }

    /**
     * No dispatcher switch here, so callers pick the thread for this read.
     */
    fun CategorySelectall(): List<category_table> {
        return repObj.CategorySelectall()
    }

    fun CategoryIDCheck(categoryId: String): Boolean {
        return repObj.CategoryIDCheck(categoryId)
    }

    /**
     * Same IO-then-Main pattern as insertCategory.
     */
    fun deleteCategory(categoryId: List<String>, onCompletion: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            repObj.deleteCategory(categoryId)
            withContext(Dispatchers.Main) {
                onCompletion()
            }
        }
    }

}
