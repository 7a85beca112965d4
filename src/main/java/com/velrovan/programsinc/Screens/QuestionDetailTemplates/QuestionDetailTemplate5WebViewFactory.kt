/*
 * Creates the WebView for question content, filling the width and only as tall as its content,
 * with JavaScript on, scroll bars hidden and UTF-8 as the default encoding.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object QuestionDetailTemplate5WebViewFactory: (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        return WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A plain WebViewClient makes link loads stay inside this view instead of going to
            // another app.
            webViewClient = WebViewClient()
            settings.standardFontFamily = "Times New Roman"
            settings.textZoom = 100
            settings.javaScriptEnabled = true
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false

            settings.defaultTextEncodingName = "UTF-8"

            // A transparent background lets the Compose surface behind the content show through.
            setBackgroundColor(Color.Transparent.toArgb())
        }
    }
}
