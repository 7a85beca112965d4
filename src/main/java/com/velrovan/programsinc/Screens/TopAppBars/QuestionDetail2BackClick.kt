/*
 * Each back tap passes a new QuestionDetail2NavigateUp for the same NavHostController through
 * ClickHelper.instance.clickOnce before any navigation happens.
 */
package com.velrovan.programsinc.Screens.TopAppBars

import androidx.navigation.NavHostController

import com.velrovan.programsinc.ClickHelper

class QuestionDetail2BackClick(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        ClickHelper.instance.clickOnce(
            QuestionDetail2NavigateUp(navHostController)
        )
    }
}
