/*
 * Shows the latest search results as a list of tappable question names, or a centred "not found"
 * image and message when the result list is empty. It reads the shared searchResponse, which must
 * be non-null here because every access uses !!. Tapping a row fills the shared selectedId,
 * questionIdList and Utils.detailBackScreenFlag, then navigates to the question detail route.
 */
package com.velrovan.programsinc.Screens.SearchListTemplates

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import com.velrovan.programsinc.getScaledSp

@Composable
fun SearchListTemplate3(navHostController: NavHostController) {
    // The empty check picks the branch. Each recomposition reads searchResponse again, so the
    // screen follows whatever response is currently stored.
    if (searchResponse!!.data.isNotEmpty())
        LazyColumn(
        )
        {
            items(searchResponse!!.data.size) { index ->
                Text(
                    text = searchResponse!!.data[index].question_name,
                    modifier = Modifier.clickable {
                        // The row index is stored rather than the question id. It lines up with
                        // questionIdList, which is rebuilt below in the same order as the data.
                        // For example, tapping the third row stores 2, which selects the third
                        // question id.
                        selectedId.value = index
                        // Reload the detail screen's question list with every search hit
                        questionIdList.clear()
                        questionIdList.addAll(searchResponse!!.data.map { it.question_id })
                        // These values are set before navigate is called, so they are already in
                        // place when the detail route opens.
                        Utils.detailBackScreenFlag = "Search"
                        navHostController.navigate(NavScreens.questionDetailScreen.route)
                    }
                )
            }
        }


    else {
        println("nodata")
        // The background follows darkMode, and the message text below uses the opposite colour so
        // it stays readable.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(if (darkMode.value) Color.Black else Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally


            ) {
            // Tablets get larger sizes throughout: a 300dp image instead of 120dp, 16dp spacing
            // instead of 10dp, and 26 text instead of 18.
            Image(
                painter = painterResource(id = R.drawable.searchnotfound),
                contentDescription = "",
                modifier = Modifier.size(
                    if (Utils.isTabDevice(Utils.activity)) 300.dp
                    else 120.dp
                )
            )
            Spacer(
                modifier = Modifier.height(
                    if (Utils.isTabDevice(Utils.activity)) 16.dp
                    else 10.dp
                )
            )

            Text(
                text = stringResource(id = R.string.nodata),
                color = if (darkMode.value) Color.White else Color.Black,
                fontSize = if (Utils.isTabDevice(Utils.activity)) 26.getScaledSp()
                else  18.getScaledSp()
            )
        }
    }

}
