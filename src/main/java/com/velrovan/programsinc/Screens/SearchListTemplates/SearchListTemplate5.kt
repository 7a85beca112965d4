/*
 * Shows the results held in the shared searchResponse as a lazy list, or a centered "no data"
 * image and message when the list is empty. Each row is a full-width clickable Box that draws the
 * question name through QuestionListTemplate5ItemContent and passes its index to
 * SearchListTemplate5Click. Sizes grow on tablets through Utils.isTabDevice, and colors follow
 * darkMode. searchResponse must be non-null before this composes, because both functions
 * dereference it with !!.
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
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import com.velrovan.programsinc.Screens.QuestionListTemplates.QuestionListTemplate5ItemContent

@Composable
fun SearchListTemplate5(
    navHostController: NavHostController
) {
    // A null searchResponse throws here instead of showing the empty state.
    if (searchResponse!!.data.isNotEmpty()) {
        LazyColumn {
            // Rows are identified only by position, so each item reads searchResponse again at its
            // own index.
            items(searchResponse!!.data.size) { index ->
               SearchListTemplate5Item(navHostController = navHostController,index = index)
            }
        }
    } else {
        // The empty state fills the screen and centers an image, a spacer and a text, each larger
        // on tablets.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = if (darkMode.value) Color.Black else Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.searchnotfound),
                contentDescription = "",
                modifier = Modifier.size(if (Utils.isTabDevice(Utils.activity)) 300.dp else 120.dp)
            )
            Spacer(modifier = Modifier.height(if (Utils.isTabDevice(Utils.activity)) 16.dp else 10.dp))
            // The text color is the inverse of the background, so the message stays readable in
            // both modes.
            Text(
                text = stringResource(id = R.string.nodata),
                color = if (darkMode.value) Color.White else Color.Black,
                fontSize = getScaledSp(if (Utils.isTabDevice(Utils.activity)) 26 else 18)
            )
        }
    }
}

// One style "7" result row; a tap opens the result through SearchListTemplate5Click.
@Composable
fun SearchListTemplate5Item(navHostController: NavHostController, index: Int) {
    // The whole row width takes the tap, and each composition builds a new click object that holds
    // this row's index.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = SearchListTemplate5Click(index, navHostController))
    ) { QuestionListTemplate5ItemContent(searchResponse!!.data[index].question_name) }
}
