/*
 * Shows the categories from Utils.categoryDbVmObj as a vertical list of square cards, or
 * NoDataFound when there are none. The colors of the background, the cards and the text all follow
 * darkMode. A tap on a card passes the full category list, the card's index and the nav controller
 * to Category_OnClick. The list gets its scroll state from rememberForeverLazyListState under the
 * fixed key "Overview".
 */
package com.velrovan.programsinc.Screens.CategoryTemplates

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.velrovan.programsinc.NoDataFound
import com.velrovan.programsinc.Screens.Category_OnClick
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.rememberForeverLazyListState
import com.velrovan.programsinc.Utils

@Composable
fun CategoryTemplate7(navHostController: NavHostController){
    // The query runs again on every recomposition. Its result chooses between the list and the
    // empty view. The same list object is passed to Category_OnClick, so each click index points
    // into exactly the data that was drawn.
    val categorySelectAll = Utils.categoryDbVmObj.CategorySelectall()
    // Tablet devices get a 60 dp top inset and other devices get 20 dp. The 100 dp bottom inset
    // below is the same on every device.
    val topPadding = if (Utils.isTabDevice(Utils.activity)) 60.dp else 20.dp
    Box(modifier = Modifier
        .fillMaxSize()

        .background(
            if (darkMode.value) {
            androidx.compose.ui.graphics.Color.Black
        } else {
            androidx.compose.ui.graphics.Color.White
        }
        )
        .padding(top = topPadding, bottom = 100.dp),
        contentAlignment = Alignment.TopStart

    ) {
        // An empty result falls through to NoDataFound, so an empty LazyColumn is never composed.
        if ( categorySelectAll.isNotEmpty() ) {
            LazyColumn (
                state = rememberForeverLazyListState(key = "Overview"),
            ){
                // The leading spacer entry. The card index below still counts from 0 in
                // categorySelectAll.
                item { CategoryTemplate7TopSpacer() }
                // Indices run from 0 until size, so categorySelectAll[index] stays in range. For
                // example, with 3 categories the cards use indices 0, 1 and 2, and they are drawn
                // after the spacer item.
                items(categorySelectAll.size) { index ->
                    Card(
                        modifier = Modifier
                            .width(100.dp)
                            .height(100.dp)
                            .padding(end = 5.dp)
                            .clickable { Category_OnClick(categorySelectAll, index, navHostController) },
                        shape = RoundedCornerShape(4.dp),
                        elevation = 4.dp,
                        backgroundColor = if (darkMode.value) {
                            // In dark mode the card is black at half alpha, drawn over the pure
                            // black background of the Box.
                            androidx.compose.ui.graphics.Color.Black.copy(0.5f)
                        } else {
                            androidx.compose.ui.graphics.Color.White
                        }
                    ) {
                        Column(modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .padding(4.dp)) {
                                // weight(1f) gives this column all of the card's height left after
                                // the paddings. verticalScroll lets a name that is taller than
                                // that space be scrolled instead of being cut off.
                                Column(
                                    modifier = Modifier
                                        .fillMaxHeight()
                                        .padding(top = 2.dp, bottom = 4.dp)
                                        .weight(1f)
                                        .verticalScroll(rememberScrollState()),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // The text color is the opposite of the background in each
                                    // mode. maxLines = 2 truncates longer category names.
                                    androidx.compose.material.Text(
                                        text = categorySelectAll[index].categoryName,
                                        fontSize = 10.sp,
                                        maxLines = 2,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center,
                                        color = if (darkMode.value) {
                                            androidx.compose.ui.graphics.Color.White
                                        } else {
                                            androidx.compose.ui.graphics.Color.Black
                                        },
                                    )
                                }
                            }
                    }
                }
            }
        } else {
            // Shown whenever CategorySelectall() returns no rows.
            NoDataFound()
        }
    }
}
