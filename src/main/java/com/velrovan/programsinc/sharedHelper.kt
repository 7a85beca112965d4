/*
 * Wraps one private SharedPreferences file with typed get and put calls. It opens the file by name
 * on every call, using the caller's context.
 */
package com.velrovan.programsinc

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preferences, all in one SharedPreferences file. Unset values read as "", 0 and false.
 */
class sharedHelper {
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("programsinc_prefs", Context.MODE_PRIVATE)

    /**
     * The ?: turns a null result into "", so callers always get a string.
     */
    fun getString(context: Context, key: String): String = prefs(context).getString(key, "") ?: ""

    fun putString(context: Context, key: String, value: String?) {
        // apply() updates memory at once and writes to disk in the background. Passing null
        // removes the key, which then reads as "".
        prefs(context).edit().putString(key, value).apply()
    }

    fun getInt(context: Context, key: String): Int = prefs(context).getInt(key, 0)

    fun putInt(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }

    fun getBoolean(context: Context, key: String): Boolean = prefs(context).getBoolean(key, false)

    fun putBoolean(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }
}
