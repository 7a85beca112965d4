package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import android.webkit.WebView
import com.velrovan.programsinc.Screens.loadHtmlContent

class QuestionDetailTemplate5LoadData(private val webdata: String): (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        // The HTML is passed inline, percent-encoded in a UTF-8 data URL.
        webView.loadHtmlContent(webdata)
    }
}
