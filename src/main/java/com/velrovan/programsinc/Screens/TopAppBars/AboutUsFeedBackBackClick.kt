/*
 * Each invocation wraps onBack in a new AboutUsFeedBackOnBack and passes that to
 * ClickHelper.instance.clickOnce, which decides whether it runs.
 */
package com.velrovan.programsinc.Screens.TopAppBars

import com.velrovan.programsinc.ClickHelper

class AboutUsFeedBackBackClick(private val onBack: () -> Unit) : () -> Unit {
    override fun invoke() {
        ClickHelper.instance.clickOnce(
            AboutUsFeedBackOnBack(onBack)
        )
    }
}
