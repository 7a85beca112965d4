/*
 * Builds the click handler for one of the question detail actions, chosen by index. The work sits
 * inside a returned lambda, so nothing runs until the button invokes it. Sharing turns the
 * question's HTML description into plain text and sends a text intent through a chooser. The
 * favourite and read toggles write the flipped flag with the current time through
 * Utils.questionCATDbVmObj. They then read the stored value back into the MutableState, so the
 * icon shows what the database holds.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrovan.programsinc.Ads.AdsCommon
import com.velrovan.programsinc.ClickHelper
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Utils
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

// 0 shares the question, 1 toggles the favourite flag, anything else toggles the read flag.
@SuppressLint("SuspiciousIndentation")
fun questionActionClick(i: Int, starCheck:MutableState<Boolean>, questDetailByQID:questionpage, alertMsg: MutableState<Boolean>, tickCheck: MutableState<Boolean>):Function0<Unit>{
    return {
        if (i == 0) {
            ClickHelper.instance.clickOnce {
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    val questionName = questDetailByQID.questionName
                    val document: Document =
                        Jsoup.parse(questDetailByQID.questionDescription)
                    // The excerpt length depends on the plain text length: 150 characters give the
                    // first 75, 500 give the first 200, and empty text gives an empty excerpt.
                    val textLength = document.body().text().length
                    val questionDescription: String = document
                        .body()
                        .text()
                        .substring(
                            0,
                            if (textLength <= 200) (textLength / 2) else 200
                        )
                    val shareMsg =
                        Utils.activity.resources.getString(R.string.sharemessage)
                    val link =
                        "  https://play.google.com/store/apps/details?id=com.velrovan.programsinc"
                    // The shared text is the question name, a blank line, the excerpt, an
                    // ellipsis, the share message string and then the link.
                    putExtra(Intent.EXTRA_TEXT, "$questionName" + "\n\n $questionDescription" + "......." + "$shareMsg" + "$link")
                    type = "text/plain"
                }
                val shareIntent = Intent.createChooser(sendIntent, null)
                Utils.activity.startActivity(shareIntent)
            }
        } else if (i == 1) {
            if (starCheck.value == true) {
                Utils.questionCATDbVmObj
                    .update_favourite(questDetailByQID.questionId, false, System.currentTimeMillis())
                // Reading the flag back instead of assigning false keeps the star in line with the
                // stored value.
                starCheck.value =
                    Utils.questionCATDbVmObj.favouriteCheck(questDetailByQID.questionId)
                Toast.makeText(
                    Utils.activity, "Removed from favourite", Toast.LENGTH_SHORT
                ).show()
            } else {
                Utils.questionCATDbVmObj
                    .update_favourite(questDetailByQID.questionId, true, System.currentTimeMillis())
                starCheck.value =
                    Utils.questionCATDbVmObj.favouriteCheck(questDetailByQID.questionId)
                // Adding shows the in-app alert rather than a toast, and the ad flags are cleared
                // before alertMsg is set to true.
                Utils.alertMSG = "Added to Favourite"
                AdsCommon.adsVisible = false
                AdsCommon.alertBannerAdsView = null
                alertMsg.value = true
            }
        } else {
            if(tickCheck.value==true){
                Utils.questionCATDbVmObj
                    .update_markasread(questDetailByQID.questionId, false, System.currentTimeMillis())
                // As with favourites, the tick state comes from the database after the update.
                tickCheck.value =
                    Utils.questionCATDbVmObj.markasreadCheck(questDetailByQID.questionId)
                Toast.makeText(
                    Utils.activity, "Marked as Unread", Toast.LENGTH_SHORT
                ).show()
            }else{
                Utils.questionCATDbVmObj
                    .update_markasread(questDetailByQID.questionId, true, System.currentTimeMillis())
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
