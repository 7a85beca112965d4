/*
 * Turns a tap on an action card, picked by its list position, into an in-app navigation to the
 * about or reset page, a change to the shared rate_us state, or an external link opened through an
 * intent.
 */
package com.velrovan.programsinc.Screens.CategoryTemplates

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavHostController
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Utils

internal class CategoryTemplate3ActionClick(   private val index: Int, private val navHostController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        if (index == 0) {
            Utils.catTemp3ScreenFlag = 1
            navHostController.navigate(NavScreens.aboutUSPage.route)

        } else if (index == 1) {
            Utils.vmObj.rate_us.value = true

        }else if (index == 2) {
            Utils.catTemp3ScreenFlag = 1
            navHostController.navigate(NavScreens.resetPage.route)

        }else {
            // Every index other than 0, 1 and 2, negatives included, ends up here; only
            // ActivityNotFoundException is caught, so other startActivity failures still
            // propagate.
            try {
                Utils.activity.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(Utils.activity.getResources().getString(R.string.moreAppsUrl))
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // No app can open the link; retrying the same intent would only throw again.
            }
        }
    }
}
