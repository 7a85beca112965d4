/*
 * Shows the questions of the current category as a scrolling column of names, or NoDataFound when
 * the category has none. The list is read from Utils.questionCATDbVmObj on each composition. The
 * scroll state is chosen by Utils.initialOffset and saved under "Overview" when the composable
 * leaves. A click passes the whole list, the row index and the nav controller to
 * QuestionList_OnClick.
 */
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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.programsinc.NoDataFound
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.QuestionList_OnClick
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.SaveListStateOnDispose
import com.velrovan.programsinc.Screens.rememberForeverLazyListState
import com.velrovan.programsinc.Utils
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.getScaledSp

@Composable
fun QuestionListTemplate5(navHostController: NavHostController) {
    // This query reruns on every recomposition and is filtered by Utils.category_id. An empty
    // result goes to the else branch.
    val list: List<questionpage> = Utils.questionCATDbVmObj.QuestionCATSelectByCategory(Utils.category_id)
    if (list.isNotEmpty()) {
        // The padding applies only when Utils.screenFlag is exactly "QuestionList", giving 60dp at
        // the top and 100dp at the bottom. Any other flag gives no padding.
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
            // A nonzero initialOffset uses the remembered-forever state under the same "Overview"
            // key that the dispose step saves to. A zero offset starts a plain state at the top.
            val state = if (Utils.initialOffset != 0) rememberForeverLazyListState(key = "Overview") else rememberLazyListState()
            // Saved on leaving as well, so the first return from a detail (rememberForeverLazyListState) finds it.
            DisposableEffect(Unit) { SaveListStateOnDispose(state, "Overview", "") }
            LazyColumn(state = state) {
                // Rows are built by index, not by item, so the click handler gets the position
                // within the full list.
                items(list.size) { index ->
                    // Each row opens the selected question when clicked
                    Box(modifier = Modifier.clickable {
                        QuestionList_OnClick(list, index, navHostController)
                    }) { QuestionListTemplate5ItemContent(list[index].questionName) }
                }
            }
        }
    } else
        NoDataFound()
}

// Content of a style "7" row: the name over a divider in the theme colour. Also used by
// LibraryListTemplate5 and SearchListTemplate5Item.
@Composable
fun QuestionListTemplate5ItemContent(name: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Names are cut to two lines with an ellipsis, which keeps long questions to a bounded row
        // height.
        Text(
            text = name,
            modifier = Modifier.padding(15.dp),
            color = if (darkMode.value) Color.White else Color.Black,
            fontSize = getScaledSp(16),
            fontFamily = FontFamily(Font(R.font.regular)),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        // In dark mode the divider is light gray. Otherwise themeColor.value is parsed by
        // parseColor, so it must be a colour string that call accepts or it throws.
        HorizontalDivider(color = if (darkMode.value) Color.LightGray else Color(android.graphics.Color.parseColor(themeColor.value)))
    }
}
