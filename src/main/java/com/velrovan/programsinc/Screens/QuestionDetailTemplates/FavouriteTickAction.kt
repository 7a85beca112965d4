/*
 * Handles a question's share, favourite and read buttons, chosen by the action code: 0 shares, 1
 * toggles the star, and any other value toggles the read tick. Each toggle writes the opposite of
 * the current flag to the database with the current time, then reloads the flag from the database
 * into the UI state. Turning a flag off shows a short toast. Turning it on instead stores a
 * message in Utils.alertMSG, resets the ad state and raises alertMsg so the screen shows its
 * alert.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrovan.programsinc.Ads.AdsCommon
import com.velrovan.programsinc.ClickHelper
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Utils

class FavouriteTickAction(
    private val action: Int,
    private val starCheck: MutableState<Boolean>,
    private val questDetailByQID: questionpage,
    private val alertMsg: MutableState<Boolean>,
    private val tickCheck: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Sharing goes through ClickHelper's clickOnce rather than calling ShareAction directly.
        if (action == 0) {
            ClickHelper.getInstance().clickOnce(ShareAction(questDetailByQID))
        } else if (action == 1) { // star
            if (starCheck.value) {
                Utils.questionCATDbVmObj.update_favourite(
                    questDetailByQID.questionId,
                    false,
                    System.currentTimeMillis()
                )
                // The flag is read back from the database instead of set to false here, so the
                // star shows what is actually stored.
                starCheck.value =
                    Utils.questionCATDbVmObj.favouriteCheck(questDetailByQID.questionId)
                Toast.makeText(
                    Utils.activity,
                    "Removed from favourite",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Utils.questionCATDbVmObj.update_favourite(
                    questDetailByQID.questionId,
                    true,
                    System.currentTimeMillis()
                )
                starCheck.value =
                    Utils.questionCATDbVmObj.favouriteCheck(questDetailByQID.questionId)
                // The message is stored before alertMsg is raised, so it is already in place when
                // the flag changes.
                Utils.alertMSG = "Added to Favourite"

                // Ad visibility and the banner view are reset every time the alert is raised.
                AdsCommon.adsVisible = false
                AdsCommon.alertBannerAdsView = null
                alertMsg.value = true
            }
        } else { // tick
            if (tickCheck.value) {
                Utils.questionCATDbVmObj.update_markasread(
                    questDetailByQID.questionId,
                    false,
                    System.currentTimeMillis()
                )
                // As with the star, the shown state comes from the database after the write.
                tickCheck.value =
                    Utils.questionCATDbVmObj.markasreadCheck(questDetailByQID.questionId)
                Toast.makeText(
                    Utils.activity,
                    "Marked as Unread",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Utils.questionCATDbVmObj.update_markasread(
                    questDetailByQID.questionId,
                    true,
                    System.currentTimeMillis()
                )
                tickCheck.value =
                    Utils.questionCATDbVmObj.markasreadCheck(questDetailByQID.questionId)
                Utils.alertMSG = "Marked as Read"

                AdsCommon.adsVisible = false
                AdsCommon.alertBannerAdsView = null
                alertMsg.value = true
            }
        }
    }
}
