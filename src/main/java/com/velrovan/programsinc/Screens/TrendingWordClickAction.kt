/*
 * Starts a search for the trending word at index: sets searchText, empties searchQuestionList,
 * updates the search flags and clears focus.
 */
package com.velrovan.programsinc.Screens

import androidx.compose.ui.focus.FocusManager
import com.velrovan.programsinc.API.ApiCalls.searchInitial
import com.velrovan.programsinc.API.ApiCalls.trendingWordsList

class TrendingWordClickAction(
    private val index: Int,
    private val focusManager: FocusManager
) : () -> Unit {
    override fun invoke() {
        // An index outside trendingWordsList throws here.
        searchText.value = trendingWordsList[index]
        searchApiCheck.value = true
        searchQuestionList.clear()
        searchLoad.value = false
        searchInitial = false
        focusManager.clearFocus()
    }
}
