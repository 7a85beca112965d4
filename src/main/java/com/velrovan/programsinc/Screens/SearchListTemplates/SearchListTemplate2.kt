/*
 * Shows the current search results as a tappable list of question names, or a centered not-found
 * picture and message when there are none. Tapping a row turns the whole result set into the
 * question list that the detail screen steps through. The tap sets selectedId to the row, replaces
 * questionIdList with every result id, marks Search as the origin and then navigates. The results
 * come from the shared searchResponse, so it must be filled before this screen composes.
 */
package com.velrovan.programsinc.Screens.SearchListTemplates

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.questionIdList
import com.velrovan.programsinc.Screens.selectedId
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Utils

@Composable
fun SearchListTemplate2(navHostController: NavHostController) {
    // searchResponse must already hold a response here, because the !! throws when it is
    // null.
    if (searchResponse!!.data.isNotEmpty()) {

        LazyColumn() {
            // Each row index i is used directly as an index into data, so the rows keep the search
            // results' order.
            items(count = searchResponse!!.data.size, itemContent = { i ->
                Text(
                    searchResponse!!.data[i].question_name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Open the question detail screen with all search results as the question list
                            selectedId.value = i
                            // The list is cleared first so it holds only this search's ids, in row
                            // order, and selectedId i then points at the tapped question.
                            questionIdList.clear()
                            // searchResponse is read again when the tap happens, so the ids come
                            // from the response stored at that moment. Example: tapping row 2 of 5
                            // results gives selectedId 2 and a five-id list.
                            questionIdList.addAll(searchResponse!!.data.map { it.question_id })
                            // This is set before navigate, so it already reads "Search" when the
                            // detail screen first composes.
                            Utils.detailBackScreenFlag = "Search"
                            navHostController.navigate(NavScreens.questionDetailScreen.route)
                        },
                    color = if (darkMode.value) Color.White else Color.Black
                )
            })
        }
    } else {
        // This prints on every composition that finds no results, not once per search.
        println("nodata")

        // The empty-result view is sized for the device: phones get a 120dp image and 18 scaled-sp
        // text, tablets get 300dp and 26.
        var noDataSize = 120.dp
        if (Utils.isTabDevice(Utils.activity)) {
            noDataSize = 300.dp
        }

        var noDataTextSize = 18
        if (Utils.isTabDevice(Utils.activity)) {
            noDataTextSize = 26
        }

        // The image, gap and message are stacked and centered both ways over the whole screen, on
        // a background that follows darkMode.
        Column(
            Modifier
                .fillMaxSize()
                .background(if (darkMode.value) Color.Black else Color.White),
            Arrangement.Center, Alignment.CenterHorizontally
        ) {
            Image(
                painterResource(R.drawable.searchnotfound),
                "",
                Modifier.size(noDataSize)
            )

            // The lint annotation only silences a warning on this declaration and has no effect at
            // run time.
            @SuppressLint("SuspiciousIndentation")
            var noDataSpacerSize = 10.dp
            // The gap between the image and the text is 10dp on phones and 16dp on tablets.
            if (Utils.isTabDevice(Utils.activity)) {
                noDataSpacerSize = 16.dp
            }

            Spacer(Modifier.height(noDataSpacerSize))
            // The message comes from resources and uses the device-sized text size set above.
            Text(
                stringResource(R.string.nodata),
                color = if (darkMode.value) Color.White else Color.Black,
                fontSize = getScaledSp(noDataTextSize)
            )
        }

    }
}
