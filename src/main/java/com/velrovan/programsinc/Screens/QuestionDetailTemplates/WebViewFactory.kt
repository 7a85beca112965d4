/*
 * Creates the WebView that shows question HTML. It fills the width and wraps its content height,
 * with JavaScript on, scrollbars hidden and a transparent background.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

internal object WebViewFactory : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        val view = WebView(context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A plain WebViewClient makes links inside the content load in this view instead of being
        // handed to another app.
        view.webViewClient = WebViewClient()
        view.settings.standardFontFamily = "Times New Roman"
        view.settings.textZoom = 100
        view.settings.javaScriptEnabled = true
        view.isVerticalScrollBarEnabled = false
        view.isHorizontalScrollBarEnabled = false
        view.settings.defaultTextEncodingName = "UTF-8"
        view.setBackgroundColor(Color.Transparent.toArgb())
        return view
    }
}
