package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import android.webkit.WebView

class QuestionDetailTemplate5LoadData(private val webdata: String): (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        // The HTML is passed inline, with the same UTF-8 encoding the factory sets as default.
        webView.loadData(webdata, "text/html", "UTF-8")
    }
}
