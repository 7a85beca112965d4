/*
 * Loads the given HTML string into whichever WebView it is applied to, through the loadHtmlContent
 * extension.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import android.webkit.WebView
import com.velrovan.programsinc.Screens.loadHtmlContent

class WebDataLoader(
    private val webdata: String
) : (WebView) -> Unit {

    override fun invoke(webView: WebView) {
        webView.loadHtmlContent(webdata)
    }
}
