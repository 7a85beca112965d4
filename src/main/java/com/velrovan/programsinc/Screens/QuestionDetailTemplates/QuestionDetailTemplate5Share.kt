/*
 * Builds a plain-text share message from one question and opens the system chooser with it. The
 * description's HTML is reduced to plain text with Jsoup and cut to an excerpt. The excerpt is
 * then joined with the question name, a string resource and a store link.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import android.content.Intent

import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Utils

import org.jsoup.Jsoup

class QuestionDetailTemplate5Share(private val questDetailByQID: questionpage): ()->Unit {
    override fun invoke() {

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND

        val questionName = questDetailByQID.questionName

        val questionDesc = Jsoup.parse(questDetailByQID.questionDescription).body().text()
        // Share at most 200 characters of the description, or half of a shorter one
        val excerpt = if (Jsoup.parse(questDetailByQID.questionDescription).body().text().length>200) questionDesc.substring(0,
            200
        ) else questionDesc.substring(0,
            Jsoup.parse(questDetailByQID.questionDescription).body().text().length/2
        )

        // For example, a 500-character text gives its first 200 characters and a 50-character text
        // its first 25, followed by dots, the resource text and the link.
        val message = "$questionName\n\n ${excerpt}......."+Utils.activity.resources.getString(
            R.string.sharemessage)+"  https://play.google.com/store/apps/details?id=com.velrovan.programsinc"

        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            message
        )
        shareIntent.type = "text/plain"
        // A null title leaves the chooser with its default heading.
        val intent = Intent.createChooser(shareIntent, null)
        Utils.activity.startActivity(intent)

    }
}
