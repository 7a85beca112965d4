/*
 * Handles a tap on a search result. It stores the tapped row's index, rebuilds the shared question
 * id list from the current search response, marks search as the screen to return to, and then
 * opens the question detail screen.
 */
package com.velrovan.programsinc.Screens.SearchListTemplates

import androidx.navigation.NavHostController
import com.velrovan.programsinc.API.ApiCalls.searchResponse
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.Screens.questionIdList
import com.velrovan.programsinc.Screens.selectedId
import com.velrovan.programsinc.Utils

class SearchItemClick(private val index: Int, private val navHostController: NavHostController) : () -> Unit {

    override fun invoke() {
        selectedId.value = index
        questionIdList.clear()
        // The ids are copied in the same order as searchResponse.data, so selectedId (the row
        // index) points at the tapped question's id in questionIdList.
        questionIdList.addAll(searchResponse!!.data.map { it.question_id })

        Utils.detailBackScreenFlag = "Search"
        navHostController.navigate(NavScreens.questionDetailScreen.route)
    }
}
