/*
 * Applies a dark or light theme choice passed to invoke. It stores the flag in shared preferences,
 * then sets the theme colour state, its stored copy and the status bar to black when dark, or to
 * the ThemeColor string resource when light.
 */
package com.velrovan.programsinc.Screens

import android.graphics.Color
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.setStatusBarColor

object DarkModeToggle: (Boolean) -> Unit {
    override fun invoke(isDark: Boolean) {
        darkMode.value = isDark
        Utils.sharedhelper.putBoolean(Utils.activity, Utils.darkMode, darkMode.value)
        // darkMode ends up holding what the store returns for the key just written, not the
        // argument directly.
        darkMode.value = Utils.sharedhelper.getBoolean(Utils.activity, Utils.darkMode)
        println("enter ------ " + darkMode.value + " ---- " + Utils.sharedhelper.getBoolean(Utils.activity, Utils.darkMode))
        if (darkMode.value) {
            val statusBarColor = Color.parseColor("#000000")
            themeColor.value = "#000000"
            Utils.sharedhelper.putString(Utils.activity, Utils.theme_Color, "#000000")
            applyStatusBarColor("#000000")
            setStatusBarColor(Utils.activity.window, statusBarColor)
        } else {
            val ColorCode = Utils.activity.getString(R.string.ThemeColor)
            // parseColor throws IllegalArgumentException if the resource text is not a valid
            // colour string.
            val statusBarColor = Color.parseColor(ColorCode)
            themeColor.value = ColorCode
            Utils.sharedhelper.putString(Utils.activity, Utils.theme_Color, ColorCode)
            applyStatusBarColor(ColorCode)
            setStatusBarColor(Utils.activity.window, statusBarColor)
        }
    }
}
