/*
 * Handles a tap on a search result. It stores the result's index, refills questionIdList with
 * every result's question_id in response order, marks Search as the screen to return to and opens
 * the question detail screen.
 */
package com.velrovan.programsinc.Screens.SearchListTemplates

import androidx.navigation.NavHostController

import com.velrovan.programsinc.API.ApiCalls.searchResponse
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.Screens.questionIdList
import com.velrovan.programsinc.Screens.selectedId
import com.velrovan.programsinc.Utils

class SearchListTemplate5Click(
    private val index: Int,
    private val navHostController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        selectedId.value = index
        // Clearing first keeps ids from an earlier list away from the position that selectedId
        // points to.
        questionIdList.clear()
        questionIdList.addAll(searchResponse!!.data.map { it.question_id })
        Utils.detailBackScreenFlag = "Search"
        navHostController.navigate(NavScreens.questionDetailScreen.route)
    }
}
