/*
 * Shows the shared searchResponse as a search results screen. When it has data, a lazy list shows
 * each result's question_name as a clickable row, and SearchItemClick receives that row's index.
 * When it is empty, a centred image and the nodata text are shown instead. Colours follow
 * darkMode, and sizes are larger on tablets.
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
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp

@Composable
fun SearchListTemplate1(navHostController: NavHostController) {

    if (searchResponse!!.data.isNotEmpty()) {
        LazyColumn {
            // The index passed to SearchItemClick is the row's position in searchResponse.data.
            // SearchItemClick uses that same order when it builds questionIdList.
            items(count = searchResponse!!.data.size) { index ->
                // Each result opens the question detail screen
                Text(
                    text = searchResponse!!.data[index].question_name,
                    modifier = Modifier.clickable(onClick = SearchItemClick(index, navHostController))
                )
            }
        }
    } else {
        // darkMode swaps the colours: a black background with white text, or a white background
        // with black text.
        Column(
            Modifier
                .fillMaxSize()
                .background(if (darkMode.value) Color.Black else Color.White),
            verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Modifier.size sets both dimensions, so the image is 300×300 dp on a tablet and
            // 120×120 dp otherwise.
            val width = if (Utils.isTabDevice(Utils.activity)) 300.dp else 120.dp
            Image(
                painter = painterResource(id = R.drawable.searchnotfound),
                contentDescription = "",
                modifier = Modifier.size(width),
            )
            // The gap between the image and the text is 16 dp on a tablet and 10 dp otherwise, in
            // step with the image size.
            val height = if (Utils.isTabDevice(Utils.activity)) 16.dp else 10.dp
            Spacer(modifier = Modifier.height(height))
            // The font size goes through getScaledSp: 26 on a tablet and 18 on other devices.
            Text(
                text = stringResource(id = R.string.nodata),
                color = if (darkMode.value) Color.White else Color.Black,
                fontSize = if (Utils.isTabDevice(Utils.activity)) getScaledSp(26) else getScaledSp(18)
            )
        }
    }
}
