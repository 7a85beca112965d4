package com.velrovan.programsinc.RoomDB

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.velrovan.programsinc.RoomDB.RoomDao.CategoryDao
import com.velrovan.programsinc.RoomDB.RoomDao.QuestionCATDao
import com.velrovan.programsinc.RoomDB.RoomDao.dao_subcategory
import com.velrovan.programsinc.RoomDB.RoomTable.category_table
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.RoomDB.RoomTable.subcategory_table

/**
 * Bumping version requires a migration for existing installs, and exportSchema writes each
 * version's schema to a JSON file for checking it.
 */
@Database(
    entities = [
        questionpage::class,
        category_table::class,
        subcategory_table::class
    ], version = 4, exportSchema = true
)

abstract class database : RoomDatabase() {

    abstract fun categoryDaoAbs(): CategoryDao
    abstract fun questionCATDaoAbs(): QuestionCATDao

    abstract fun dao_function_subcategory(): dao_subcategory

    companion object {
        private var INSTANCE: database? = null
        /**
         * Builds one shared database per process and returns the same instance on later calls. The
         * lock stops two threads from building two instances.
         */
        fun getinstance(context: Context): database {
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    // Uses the application context so the singleton never holds an Activity.
                    // allowMainThreadQueries lets the non-suspend DAO methods run on the UI
                    // thread. A stored database of an older version, which no migration covers,
                    // is rebuilt empty and filled again by the next sync.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        database::class.java,
                        "QuestionDataBase"
                    ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
                    INSTANCE = instance
                }

                return instance
            }
        }
    }

}
