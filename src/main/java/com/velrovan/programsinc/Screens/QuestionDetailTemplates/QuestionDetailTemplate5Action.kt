/*
 * Handles taps on the question detail actions, chosen by the index i. For favourite and read, it
 * writes the new flag with the current time through Utils.questionCATDbVmObj, then reads the
 * stored flag back into the Compose state that drives the icon. Turning a flag off shows a short
 * toast. Turning it on instead sets the shared alert text, clears the AdsCommon ad fields and
 * raises alertMsg so the caller shows its alert. Any other index passes a share action to
 * ClickHelper.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.velrovan.programsinc.Ads.AdsCommon
import com.velrovan.programsinc.ClickHelper
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Utils

class QuestionDetailTemplate5Action(
    private val i: Int,
    private val starCheck: MutableState<Boolean>,
    private val questDetailByQID: questionpage,
    private val alertMsg: MutableState<Boolean>,
    private val tickCheck: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {

        // 0 toggles favourite, 1 toggles read state, anything else shares
        if (i == 0) {

            if (starCheck.value) {
                Utils.questionCATDbVmObj.update_favourite(
                    questDetailByQID.questionId,
                    false,
                    System.currentTimeMillis()
                )
                // The star is set from the stored value rather than just flipped, so it matches
                // what the database holds after the update.
                starCheck.value =
                    Utils.questionCATDbVmObj.favouriteCheck(questDetailByQID.questionId)
                Toast.makeText(Utils.activity, "Removed from favourite", Toast.LENGTH_SHORT).show()
            } else {
                Utils.questionCATDbVmObj.update_favourite(
                    questDetailByQID.questionId,
                    true,
                    System.currentTimeMillis()
                )
                starCheck.value =
                    Utils.questionCATDbVmObj.favouriteCheck(questDetailByQID.questionId)

                // The text and ad fields are set before alertMsg turns true, so they are already
                // in place when the flag change is observed.
                Utils.alertMSG = "Added to Favourite"
                AdsCommon.adsVisible = false
                AdsCommon.alertBannerAdsView = null
                alertMsg.value = true
            }
        } else if (i == 1) {
            if (tickCheck.value) {
                Utils.questionCATDbVmObj.update_markasread(
                    questDetailByQID.questionId,
                    false,
                    System.currentTimeMillis()
                )
                // As with the star, the tick is read back from the database instead of being
                // inverted locally.
                tickCheck.value =
                    Utils.questionCATDbVmObj.markasreadCheck(questDetailByQID.questionId)
                Toast.makeText(Utils.activity, "Marked as Unread", Toast.LENGTH_SHORT).show()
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

        } else {

            ClickHelper.getInstance().clickOnce(
                QuestionDetailTemplate5Share(questDetailByQID)
            )

        }
    }
}
