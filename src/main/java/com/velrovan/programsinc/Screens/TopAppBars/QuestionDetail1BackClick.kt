/*
 * Each back tap passes a new QuestionDetail1NavigateUp for the same NavHostController through
 * ClickHelper.instance.clickOnce before any navigation happens.
 */
package com.velrovan.programsinc.Screens.TopAppBars

import androidx.navigation.NavHostController

import com.velrovan.programsinc.ClickHelper

class QuestionDetail1BackClick(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        ClickHelper.instance.clickOnce(
            QuestionDetail1NavigateUp(navHostController)
        )
    }
}
