/*
 * Wraps the question-list navigation so that a tap hands a new NavigateToQuestionList to
 * ClickHelper's clickOnce instead of navigating directly.
 */
package com.velrovan.programsinc.Screens.CategoryTemplates

import androidx.navigation.NavHostController
import com.velrovan.programsinc.ClickHelper
import com.velrovan.programsinc.RoomDB.RoomTable.category_table

internal class ClickNavigateToQuestionList(   private val categorySelectAll: List<category_table>, private val navHostController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        ClickHelper.getInstance().clickOnce(NavigateToQuestionList(categorySelectAll, navHostController))
    }
}
