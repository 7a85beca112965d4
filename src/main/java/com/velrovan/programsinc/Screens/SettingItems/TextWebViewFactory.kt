/*
 * Creates the WebView that shows text. It fills the parent's width, sizes its height to its
 * content, enables JavaScript, uses Times New Roman as the default font and keeps text zoom at 100
 * percent.
 */
package com.velrovan.programsinc.Screens.SettingItems

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

internal object TextWebViewFactory : (Context) -> WebView {
    override fun invoke(ctx: Context): WebView = WebView(ctx).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        webViewClient = WebViewClient()
        settings.apply {
            javaScriptEnabled = true
            standardFontFamily = "Times New Roman"
            textZoom = 100
        }

    }
}
