/*
 * Draws a grid of category cards from the rows returned by CategorySelectall, or the NoDataFound
 * view when there are no rows. The grid has 3 columns when isTabDevice reports a tablet and 2
 * otherwise, and it takes its scroll state from rememberForeverLazyGridState under the key
 * "Overview". Each card shows the category image above the category name. Tapping a card passes
 * the whole list, the card's index and the nav controller to Category_OnClick. Colours follow the
 * shared darkMode flag and the themeColor setting, and the corner shape follows styleCatValue.
 */
package com.velrovan.programsinc.Screens.CategoryTemplates

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.velrovan.programsinc.NoDataFound
import com.velrovan.programsinc.R
import com.velrovan.programsinc.noRippleClickable

@Composable
fun CategoryTemplate1(navHostController: NavHostController) {

    // This query runs on every recomposition because it is not wrapped in remember. Every index
    // used below points into this list.
    val categorySelectAll: List<com.velrovan.programsinc.RoomDB.RoomTable.category_table> =
        com.velrovan.programsinc.Utils.categoryDbVmObj.CategorySelectall()

    // The padding comes after background in the chain, so the background fills the whole screen
    // while the grid is inset by 60dp at the top and 100dp at the bottom.
    Box(
        Modifier
            .fillMaxSize()
            .background(
                if (com.velrovan.programsinc.Screens.darkMode.value) Color.Black
                else Color.White
            )
            .padding(top = 60.dp, bottom = 100.dp),
        contentAlignment = Alignment.TopStart) {
        // An empty list skips the grid and shows NoDataFound instead.
        if (categorySelectAll.isNotEmpty()) {

            val state = com.velrovan.programsinc.Screens.rememberForeverLazyGridState(
                key = "Overview"
            )

            // The tablet check decides the column count, and the same check sets the card height
            // and image weight further down.
            LazyVerticalGrid(
                columns = GridCells.Fixed(
                    if (com.velrovan.programsinc.Utils.isTabDevice(
                            com.velrovan.programsinc.Utils.activity
                        )
                    ) 3 else 2
                ),
                modifier = Modifier
                    .fillMaxSize(),
                state = state
            )
            {

                // The item lambda receives the index, which runs from 0 to size - 1. It is used
                // both to read the row and to pick the corner pattern.
                items(categorySelectAll.size) {

                    // Neighbouring cards get mirrored corner cuts
                    val roundedShape = when {
                        // Even indices round the top end and bottom start by 40dp, and odd indices
                        // round the other two corners. With 2 columns, index 0 and index 1 share a
                        // row. With 3 columns, index 3 (odd) starts the second row, so the pattern
                        // also flips between rows.
                        it % 2 == 0 -> RoundedCornerShape(
                            topStart = 0.dp, topEnd = 40.dp,
                            bottomStart = 40.dp, bottomEnd = 0.dp
                        )

                        else -> RoundedCornerShape(
                            topStart = 40.dp, topEnd = 0.dp,
                            bottomStart = 0.dp, bottomEnd = 40.dp
                        )
                    }

                    val elevation = CardDefaults.cardElevation(
                        defaultElevation = 10.dp
                    )

                    // Only style "3" uses the mirrored corner shape
                    val cardShape = when {
                        // The style value is compared as a string, so only a value exactly equal
                        // to "3" keeps the mirrored shape. Any other value gives all four corners
                        // a 10dp radius.
                        com.velrovan.programsinc.Screens.SettingItems.styleCatValue.value != "3" -> RoundedCornerShape(
                            10.dp
                        )

                        else -> roundedShape
                    }

                    // Cards are 260dp tall on tablets and 220dp on phones. noRippleClickable
                    // handles the tap without a ripple effect.
                    Card(
                        modifier = Modifier
                            .padding(10.dp)
                            .fillMaxWidth()
                            .height(
                                height = if (com.velrovan.programsinc.Utils.isTabDevice(
                                        com.velrovan.programsinc.Utils.activity
                                    )
                                ) 260.dp
                                else 220.dp
                            )
                            .noRippleClickable {
                                // The full list and the index are passed, not the single row, so
                                // Category_OnClick looks up the tapped category itself.
                                com.velrovan.programsinc.Screens.Category_OnClick(
                                    categorySelectAll,
                                    it,
                                    navHostController
                                )
                            },
                        shape = cardShape,
                        elevation = elevation
                    ) {
                        // In light mode, themeColor must be a string that
                        // android.graphics.Color.parseColor accepts, such as "#RRGGBB". Otherwise
                        // parseColor throws while the card is being composed.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    if (com.velrovan.programsinc.Screens.darkMode.value) Color.Gray
                                    else Color(
                                        android.graphics.Color.parseColor(
                                            com.velrovan.programsinc.Screens.SettingItems.themeColor.value
                                        )
                                    )
                                ),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            // This weight and the name Box's weight of 1f split the column's
                            // height. On tablets the split is 3 : 1, so the image takes three
                            // quarters. On phones it is 2.5 : 1, so the image takes about 71%.
                            Card(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(if (com.velrovan.programsinc.Screens.darkMode.value) Color.Black else Color.White)
                                    .height(120.dp)
                                    .weight(
                                        weight = if (com.velrovan.programsinc.Utils.isTabDevice(
                                                com.velrovan.programsinc.Utils.activity
                                            )
                                        ) 3f else 2.5f
                                    ),

                                shape = RoundedCornerShape(
                                    topStart = 5.dp, topEnd = 5.dp,
                                    bottomStart = 0.dp, bottomEnd = 0.dp
                                )
                            ) {
                                // The composition's context is read here so the Coil ImageRequest
                                // can be built.
                                val context = LocalContext.current
                                // Coil loads categoryImage at its original pixel size and shows
                                // the placeholder drawable both while loading and when loading
                                // fails. ContentScale.FillBounds stretches the image to the card
                                // without keeping its aspect ratio.
                                Image(
                                    painter = rememberAsyncImagePainter(
                                        ImageRequest.Builder(context)
                                            .data(categorySelectAll[it].categoryImage)
                                            .placeholder(R.drawable.placeholder)
                                            .error(R.drawable.placeholder)
                                            .size(Size.ORIGINAL)
                                            .build()
                                    ),
                                    contentDescription = "",
                                    Modifier
                                        .fillMaxSize()
                                        .background(if (com.velrovan.programsinc.Screens.darkMode.value) Color.Black else Color.White),
                                    contentScale = ContentScale.FillBounds
                                )
                            }


                            // This Box takes the remaining weighted height and centres the name
                            // inside it.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .weight(1f),
                                contentAlignment = Alignment.Center
                            ) {

                                // The text stays white in both modes, against either the gray or
                                // the theme-coloured background. Its size comes from getScaledSp
                                // applied to size_14_20, and text that does not fit the Box is cut
                                // off with an ellipsis.
                                Text(
                                    text = categorySelectAll[it].categoryName,
                                    color = Color.White,
                                    fontSize = com.velrovan.programsinc.getScaledSp(
                                        com.velrovan.programsinc.Utils.size_14_20
                                    ),
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = FontFamily(Font(R.font.regular)),
                                    textAlign = TextAlign.Center,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }
                    }
                }
            }
        } else NoDataFound()

    }
}
