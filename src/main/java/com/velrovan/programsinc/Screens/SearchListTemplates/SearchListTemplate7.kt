/*
 * Shows the shared search results either as a tappable list of question names or as a full-screen
 * empty state. A row tap fills the shared question state (selected position, ordered id list,
 * back-screen flag) before it navigates to the detail screen. Tablet and phone layouts differ only
 * in image size, spacing and text size.
 */
package com.velrovan.programsinc.Screens.SearchListTemplates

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
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.questionIdList
import com.velrovan.programsinc.Screens.selectedId
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp

/**
 * Lists the question_name of each search result; tapping a row opens the question detail screen. An
 * empty result shows a centred "no data" message instead.
 */
@Composable
fun SearchListTemplate7(navHostController: NavHostController) {
    // searchResponse is read with !!, so it must be set before this composable runs, or
    // composition throws here.
    if(searchResponse!!.data.isNotEmpty()) {
        LazyColumn{
            items(searchResponse!!.data.size){index->
                Text(
                    text = searchResponse!!.data[index].question_name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // selectedId stores the row position, not a question_id. It matches
                            // questionIdList because that list is rebuilt below from the same data
                            // in the same order. For example, tapping row 2 leaves that row's
                            // question_id at questionIdList[2].
                            selectedId.value=index
                            // Clearing first leaves the list holding only the current results.
                            // Without it, earlier ids would stay in front and the stored position
                            // would point at the wrong question.
                            questionIdList.clear()
                            questionIdList.addAll(searchResponse!!.data.map { it.question_id})
                            // The flag and list are set before navigate, so the detail screen
                            // finds them already filled.
                            Utils.detailBackScreenFlag = "Search"
                            navHostController.navigate(NavScreens.questionDetailScreen.route)
                        }
                )
            }
        }
    }else{
        // The empty state fills the screen, with a black or white background chosen by darkMode.
        Column(
            modifier=Modifier
                .fillMaxSize()
                .background(
                    if (darkMode.value) Color.Black
                    else Color.White
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painterResource(id = R.drawable.searchnotfound),
                contentDescription = "",
                modifier = Modifier
                    .size(
                        if (Utils.isTabDevice(Utils.activity)) {
                            // The image is 300dp on a tablet and 120dp otherwise.
                            300.dp
                        } else {
                            120.dp
                        }
                    ),
            )
            Spacer(
                modifier = Modifier.height(
                    if (Utils.isTabDevice(Utils.activity)) {
                        // The spacer under the image is 16dp on a tablet and 10dp otherwise.
                        16.dp
                    } else {
                        10.dp
                    }
                )
            )
            val noDataText = stringResource(R.string.nodata)
            Text(
                text = noDataText,
                color = if(darkMode.value) Color.White
                else Color.Black,
                fontSize = getScaledSp(
                    if (Utils.isTabDevice(Utils.activity)) {
                        // The text size passed to getScaledSp is 26 on a tablet and 18 otherwise.
                        26
                    } else {
                        18
                    }
                )
            )        }
    }
}
