/*
 * Click handler that stores the chosen font settings through Utils.sharedhelper, shows a
 * confirmation toast, then navigates away. All writes happen before navigation, while the caller's
 * states still hold the chosen values.
 */
package com.velrovan.programsinc.Screens.SettingItems

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.Utils

class FontContentSaveAction(
    private val added: MutableState<Boolean>,
    private val fontFamilySelect: MutableState<String>,
    private val sliderFontSize: MutableState<Float>,
    private val sliderFontHeight: MutableState<Float>,
    private val sliderFontSpace: MutableState<Float>,
    private val navHostController: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        // When `added` is false, the stored family is left unchanged.
        if (added.value) {
            fontFamilySelect.value.let {
                Utils.sharedhelper.putString(
                    Utils.activity,
                    Utils.font_family,
                    it
                )
            }
        }
        // toInt truncates toward zero, so a slider value of 17.8 is stored as 17.
        Utils.sharedhelper.putInt(
            Utils.activity,
            Utils.font_size,
            sliderFontSize.value.toInt()
        )
        Utils.sharedhelper.putInt(
            Utils.activity,
            Utils.font_height,
            sliderFontHeight.value.toInt()
        )
        Utils.sharedhelper.putInt(
            Utils.activity,
            Utils.font_space,
            sliderFontSpace.value.toInt()
        )

        Toast.makeText(
            Utils.activity,
            "Changed Successfully",
            Toast.LENGTH_SHORT
        ).show()
        // A flag of 1 returns to the category screen and is reset to 0. Later saves then go to the
        // settings screen unless the flag is set again.
        if (Utils.catTemp3ScreenFlag == 1){
            Utils.catTemp3ScreenFlag = 0
            navHostController.navigate(NavScreens.categoryScreen.route)
        }else {
            navHostController.navigate(NavScreens.settingScreen.route)
        }
    }
}
