/*
 * Shows a library list as a vertical column of tappable white cards, one per questionpage record,
 * each showing that record's questionName. When the list is empty, the no-data view is shown
 * instead. Tapping a card passes the whole list, the card's index and the navigation controller to
 * Library_OnClick.
 */
package com.velrovan.programsinc.Screens.LibraryListTemplate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.Library_OnClick
import com.velrovan.programsinc.Screens.NoDataFound_Library

/**
 * The opt-in is needed because the Material Card overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LibraryListTemplate7(
    librarySelectAll: List<questionpage>,
    navHostController: NavHostController
) {

    // An empty list falls through to the no-data view rather than rendering an empty LazyColumn.
    if (librarySelectAll.isNotEmpty()) {


        LazyColumn() {

            // Items are built from a count, not from the list itself, so the index can be handed
            // to the click handler along with the list.
            items(librarySelectAll.size) { index ->
                val cardDetails = librarySelectAll[index]

                // Only top padding is applied, so cards sit 14dp apart and the last card gets no
                // bottom gap.
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, top = 14.dp)
                ) {


                    // The card is white both through the modifier background and through
                    // backgroundColor.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Max)
                            .background(Color.White),
                        backgroundColor = Color.White,
                        elevation = 1.dp,
                        onClick = {
                            Library_OnClick(librarySelectAll, index, navHostController)
                        },
                        shape = RoundedCornerShape(corner = CornerSize(10.dp))
                    ) {
                        // With 21dp above and below, the card's height is the text height plus
                        // 42dp.
                        Text(
                            text = cardDetails.questionName,
                            modifier = Modifier.padding(
                                start = 10.dp, end = 10.dp, top = 21.dp, bottom = 21.dp
                            ), style = TextStyle(
                                fontSize = 18.sp,
                                fontFamily = FontFamily(Font(R.font.regular)),
                                fontWeight = FontWeight(400),
                                color = Color.Black,
                            )
                        )
                    }
                }
            }
        }
    } else {
        // Reached only when librarySelectAll has no elements.
        NoDataFound_Library()
    }
}
