package com.velrovan.programsinc.Screens.QuestionListTemplates

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.programsinc.NoDataFound
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.QuestionList_OnClick
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.rememberForeverLazyListState
import com.velrovan.programsinc.Utils

@Composable
fun QuestionListTemplate5(navHostController: NavHostController) {
    // This query runs again on every recomposition; an empty result shows NoDataFound instead of
    // the list.
    val list: List<questionpage> = Utils.questionCATDbVmObj.QuestionCATSelectByCategory(Utils.category_id)
    if (list.isNotEmpty()) {
        // The 60dp top and 100dp bottom padding apply only when Utils.screenFlag is exactly
        // "QuestionList"; otherwise there is no padding.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(if (darkMode.value == true) Color.Black else Color.White)
                .padding(
                    top = if (Utils.screenFlag == "QuestionList") 60.dp else 0.dp,
                    bottom = if (Utils.screenFlag == "QuestionList") 100.dp else 0.dp
                ), contentAlignment = Alignment.TopStart
        )
        {
            // A nonzero Utils.initialOffset selects the state stored under the "Overview" key;
            // zero gives a plain remembered state that starts at the top.
            val state = if (Utils.initialOffset != 0) rememberForeverLazyListState(key = "Overview") else rememberLazyListState()
            LazyColumn(state = state) {
                // Iterates by index because QuestionList_OnClick takes the whole list plus the
                // position.
                items(list.size) { index ->
                    // Each row opens the selected question when clicked
                    Box(modifier = Modifier.clickable {
                        QuestionList_OnClick(list, index, navHostController)
                    })
                }
            }
        }
    } else
        NoDataFound()
}
