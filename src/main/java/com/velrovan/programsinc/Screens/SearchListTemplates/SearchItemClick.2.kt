package com.velrovan.programsinc.Screens.SearchListTemplates

import androidx.navigation.NavHostController

import com.velrovan.programsinc.API.ApiCalls.searchResponse
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.Screens.questionIdList
import com.velrovan.programsinc.Screens.selectedId
import com.velrovan.programsinc.Utils

// Opens the question detail for the tapped result, with all result ids as the browsing list.
internal class SearchItemClick(private val index : Int, private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {


        // The index matches a position in questionIdList because the list below is rebuilt from
        // the same data, in order.
        selectedId.value = index
        // Cleared first so earlier ids cannot shift positions.
        questionIdList.clear()

        questionIdList.addAll(searchResponse!!.data.map { it.question_id }.toList())

        Utils.backScreenFlag22 = "Search"


        navHostController.navigate(route = NavScreens.questionDetailScreen.route)
    }

}
