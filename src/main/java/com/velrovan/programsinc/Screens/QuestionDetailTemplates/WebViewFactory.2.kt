package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object WebViewFactory : (Context) -> WebView {

    override fun invoke(context: Context): WebView {
        return WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // A plain WebViewClient keeps followed links inside this WebView rather than opening a
            // browser.
            webViewClient = WebViewClient()
            settings.standardFontFamily = "Times New Roman"
            settings.textZoom = 100
            // Scripts embedded in the loaded HTML need this to run.
            settings.javaScriptEnabled = true
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            settings.defaultTextEncodingName = "UTF-8"

            // A transparent background lets the Compose content behind show through.
            setBackgroundColor(Color.Transparent.toArgb())
        }
    }
}
