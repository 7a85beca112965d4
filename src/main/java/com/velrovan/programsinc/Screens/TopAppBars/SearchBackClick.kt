/*
 * Each invocation hands a new SearchBackAction for the same NavHostController to
 * ClickHelper.instance.clickOnce, which decides whether it runs.
 */
package com.velrovan.programsinc.Screens.TopAppBars

import androidx.navigation.NavHostController

import com.velrovan.programsinc.ClickHelper

class SearchBackClick(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        ClickHelper.instance.clickOnce(
            SearchBackAction(navHostController)
        )
    }
}
