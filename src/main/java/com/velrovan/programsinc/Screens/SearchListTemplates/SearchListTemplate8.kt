/*
 * Shows the shared search results as a scrolling list, or a centred "no data" image and message
 * when the result list is empty. Each row comes from SearchListItem, which reads the same
 * searchResponse by index and hands its name, image and read status to
 * QuestionListTemplate8ItemContent. A tap writes the shared selectedId, questionIdList and
 * Utils.detailBackScreenFlag, and only then calls navigate. searchResponse must already be set,
 * since every read uses !! and throws on null.
 */
package com.velrovan.programsinc.Screens.SearchListTemplates

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.programsinc.API.ApiCalls.searchResponse
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.questionIdList
import com.velrovan.programsinc.Screens.selectedId
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.Utils.Companion.activity
import com.velrovan.programsinc.Utils.Companion.isTabDevice
import com.velrovan.programsinc.getScaledSp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import com.velrovan.programsinc.Screens.QuestionListTemplates.QuestionListTemplate8ItemContent

@Composable
fun SearchListTemplate8(navHostController: NavHostController) {
    // An empty data list picks the empty-state branch; a null response throws before either branch
    // runs.
    if (searchResponse!!.data.isNotEmpty()) {
        LazyColumn {
            // The row count is the data size, and only the index is passed on, so each row looks
            // its item up again in the same list.
            items(searchResponse!!.data.size) { index ->
                SearchListItem(index = index, navHostController) {
                    // Open the tapped result, using all search results as the question list
                    selectedId.value = index
                    // Clearing first keeps ids from an earlier list out. Because map keeps order,
                    // selectedId stays a valid position: tapping the third row sets 2, and
                    // questionIdList[2] is that row's question_id.
                    questionIdList.clear()
                    questionIdList.addAll(searchResponse!!.data.map { it.question_id })
                    Utils.detailBackScreenFlag = "Search"
                    navHostController.navigate(NavScreens.questionDetailScreen.route)
                }
            }
        }
    } else {
        // Background and text colours swap with darkMode so the text always contrasts with the
        // background.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(if (darkMode.value) Color.Black else Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // On a tablet the image is 300dp with a 16dp gap and 26 text; otherwise it is 120dp,
            // 10dp and 18.
            Image(
                painter = painterResource(id = R.drawable.searchnotfound),
                contentDescription = "",
                modifier = Modifier.size(if (isTabDevice(activity)) 300.dp else 120.dp)
            )
            Spacer(modifier = Modifier.height(if (isTabDevice(activity)) 16.dp else 10.dp))
            Text(
                text = stringResource(id = R.string.nodata),
                color = if (darkMode.value) Color.White else Color.Black,
                fontSize = getScaledSp(if (isTabDevice(activity)) 26 else 18)
            )
        }
    }

}

// One style "1" result row, drawn like QuestionListTemplate8's.
@Composable
fun SearchListItem(index: Int, navHostController: NavHostController, onClick: () -> Unit) {
    val item = searchResponse!!.data[index]
    Box(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        // The third argument is markasreadCheck's result for this question_id.
        QuestionListTemplate8ItemContent(item.question_name, item.question_image, Utils.questionCATDbVmObj.markasreadCheck(item.question_id))
    }
}
