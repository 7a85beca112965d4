/*
 * Holds an HTML string and, when called with a WebView, loads it through the loadHtmlContent
 * extension.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import android.webkit.WebView
import com.velrovan.programsinc.Screens.loadHtmlContent

internal class LoadHtmlAction(
    private val webdata: String,
) : Function1<WebView, Unit> {
    override operator fun invoke(webView: WebView) {
        webView.loadHtmlContent(webdata)
    }
}
