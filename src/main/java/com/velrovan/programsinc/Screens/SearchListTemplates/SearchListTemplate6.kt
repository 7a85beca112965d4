/*
 * Shows the shared searchResponse results as a lazy list of rows, or a centered not-found image
 * and message when its data list is empty. Clicking a row stores its index in selectedId, fills
 * questionIdList with every result's question_id, sets Utils.detailBackScreenFlag to "Search" and
 * then navigates to the question detail screen. Each row reads its name and image from
 * searchResponse by index.
 */
package com.velrovan.programsinc.Screens.SearchListTemplates

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import com.velrovan.programsinc.Screens.QuestionListTemplate6Row
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.questionIdList
import com.velrovan.programsinc.Screens.selectedId
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp

@Composable
fun SearchListTemplate6(navHostController: NavHostController) {

    // searchResponse must not be null here, or the !! throws. An empty data list shows
    // the not-found view instead.
    if (searchResponse!!.data.isNotEmpty()) {
        LazyColumn {
            // Each row's index matches its position in questionIdList, because the click rebuilds
            // that list in the same order as data. For example, clicking index 2 of three results
            // sets selectedId to 2, and questionIdList[2] is the third result's question_id.
            items(searchResponse!!.data.size) { index ->
                //Populate list
                SearchListTemplate6Item(index = index, onClick = {
                    //Selected id that is shown corresponding to click of listitem
                    selectedId.value = index
                    questionIdList.clear()
                    questionIdList.addAll(searchResponse!!.data.map { item -> item.question_id })

                    Utils.detailBackScreenFlag = "Search"
                    //Go to Question detail screen - single card
                    navHostController.navigate(NavScreens.questionDetailScreen.route)
                })
            }
        }
    } else {
        // The background follows darkMode.value: black in dark mode and white otherwise. The text
        // below uses the opposite color so it stays readable.
        Column(modifier = Modifier
            .fillMaxSize()
            .background(if (darkMode.value) Color.Black else Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {

            // The image, spacer and text each call Utils.isTabDevice on their own. Tablets get
            // 300dp, 16dp and 26sp, and phones get 120dp, 10dp and 18sp.
            Image(painter = painterResource(id = R.drawable.searchnotfound),
                contentDescription = "",
                modifier = Modifier.size(if (Utils.isTabDevice(Utils.activity)) 300.dp else 120.dp))

            Spacer(modifier = Modifier.height(if (Utils.isTabDevice(Utils.activity)) 16.dp else 10.dp))

            //No results found
            Text(text = stringResource(id = R.string.nodata), color = if (darkMode.value) Color.White else Color.Black,
                fontSize = if (Utils.isTabDevice(Utils.activity)) 26.getScaledSp() else 18.getScaledSp())
        }
    }
}

// One style "4" result row, drawn like the question list's.
@Composable
fun SearchListTemplate6Item(index: Int, onClick: () -> Unit) {
    // The index must be below searchResponse.data.size. The LazyColumn only passes indices in that
    // range.
    QuestionListTemplate6Row(searchResponse!!.data[index].question_name, searchResponse!!.data[index].question_image, onClick)
}
