/*
 * Builds a plain-text share message from a question and opens the system share chooser.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import android.content.Intent
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Utils
import org.jsoup.Jsoup

class ShareAction(
    private val questDetailByQID: questionpage
) : () -> Unit {

    override fun invoke() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // The excerpt is the description's body text with its HTML stripped. Text of 200
        // characters or fewer is cut to half its length, and longer text to its first 200. For
        // example, 150 characters give 75 and 500 give 200. The app's share string and store link
        // follow the excerpt.
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            questDetailByQID.questionName + "\n\n " + Jsoup.parse(questDetailByQID.questionDescription).body().text().substring(
                0, if (Jsoup.parse(questDetailByQID.questionDescription).body().text().length <= 200)
                    Jsoup.parse(questDetailByQID.questionDescription).body().text().length / 2
                else 200
            ) + "......."
                    + Utils.activity.resources.getString(R.string.sharemessage)
                    + "  https://play.google.com/store/apps/details?id=com.velrovan.programsinc"
        )

        sendIntent.type = "text/plain"
        val shareIntent = Intent.createChooser(sendIntent, null)
        Utils.activity.startActivity(shareIntent)
    }
}
