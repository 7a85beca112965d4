/*
 * Shows the questions returned for Utils.category_id as a scrolling list of plain text rows, or
 * NoDataFound when that list is empty. QuestionListTemplate1 fetches the list, picks a list state
 * and gives each index to QuestionListTemplate1Item. The item's click callback calls
 * QuestionList_OnClick with the same list and index. The stored scroll position is shared through
 * the key "Overview", which both rememberForeverLazyListState and SaveListStateOnDispose receive.
 */
package com.velrovan.programsinc.Screens.QuestionListTemplates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.velrovan.programsinc.NoDataFound
import com.velrovan.programsinc.Screens.QuestionList_OnClick
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.SaveListStateOnDispose
import com.velrovan.programsinc.Screens.rememberForeverLazyListState
import com.velrovan.programsinc.Utils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.getScaledSp

@Composable
fun QuestionListTemplate1(navHostController: NavHostController){
    // This runs again on every recomposition, so the rows follow whatever Utils.category_id holds
    // at that moment.
    val questCATselectAll = Utils.questionCATDbVmObj.QuestionCATSelectByCategory(Utils.category_id)
    // When the list is empty, no list state or dispose effect is created, so nothing is saved for
    // that visit.
    if (questCATselectAll.isNotEmpty()) {
        // The extra 60dp top and 100dp bottom padding applies only when screenFlag equals
        // "QuestionList" exactly; with any other flag the list uses the whole box.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = if (darkMode.value) Color.Black else Color.White)
                .padding(
                    top = if (Utils.screenFlag == "QuestionList") 60.dp else 0.dp,
                    bottom = if (Utils.screenFlag == "QuestionList") 100.dp else 0.dp,
                ), contentAlignment = Alignment.TopStart
        ) {
            // Keep the scroll position across recompositions once an offset has been stored
            val myListState =
                if (Utils.initialOffset != 0) rememberForeverLazyListState("Overview") else rememberLazyListState(0)
            // Saved on leaving as well, so the first return from a detail (rememberForeverLazyListState) finds it.
            DisposableEffect(Unit) { SaveListStateOnDispose(myListState, "Overview", "") }
            // Only the rows that are visible get composed, so long categories do not build every
            // row at once.
            LazyColumn(state = myListState) {
                // items(size) yields indices 0 until size, and each row looks its name up by index
                // in the same list.
                items(questCATselectAll.size) { index ->
                    QuestionListTemplate1Item(questCATselectAll, index) {
                        // The whole list and the index are passed on, not the single question, so
                        // the click handler can see the row's position.
                        QuestionList_OnClick(questCATselectAll, index, navHostController)
                    }
                }
            }
        }
    } else {
        NoDataFound()
    }
}

// Row for style "5": the question name over a thin divider. Also used by LibraryListTemplate1.
@Composable
fun QuestionListTemplate1Item(questCATselectAll: List<questionpage>, index: Int, onClick: () -> Unit) {
    // Because clickable is on the full-width Column, the divider under the text is part of the tap
    // area too.
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        // Names longer than two lines are cut and end with an ellipsis, so every row is at most
        // two lines of text tall.
        Text(
            text = questCATselectAll[index].questionName,
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 12.dp),
            color = if (darkMode.value) Color.White else Color.Black,
            fontSize = getScaledSp(16),
            fontFamily = FontFamily(Font(R.font.regular)),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        // A divider is drawn under every row, including the last one.
        HorizontalDivider(color = Color.LightGray)
    }
}
