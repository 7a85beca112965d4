/*
 * Shows the categories as a scrollable grid of cards inside a rounded, bordered frame, each card
 * holding a remotely loaded image above the category name. The category list is read from the
 * shared category view model while this function composes, and an empty list shows NoDataFound
 * instead of the grid. The grid runs on a LazyColumn through gridItems, with three columns on
 * tablets and two otherwise, and its scroll state comes from rememberForeverLazyListState. Colors
 * follow the shared darkMode, styleCatValue and themeColor states. Tapping a card passes the list,
 * the index and the nav controller to Category_OnClick.
 */
package com.velrovan.programsinc.Screens.CategoryTemplates

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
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
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.NoDataFound
import com.velrovan.programsinc.Screens.Category_OnClick
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.rememberForeverLazyListState
import com.velrovan.programsinc.Screens.SettingItems.styleCatValue
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable
import com.velrovan.quizapp.CustomShapes.gridItems

@Composable
fun CategoryTemplate8(navHostController: NavHostController) {
    // The query runs in the composable body, so it runs again whenever this function recomposes,
    // for example after a darkMode change, because the outer Box modifier reads that state here.
    val categoriesList = Utils.categoryDbVmObj.CategorySelectall()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                if (darkMode.value) {
                    Color.Gray
                } else {
                    Color.White
                }
            )
    ) {
        // Padding is applied after background, so the black or white fill covers the whole area
        // while the content is inset 60dp from the top and 100dp from the bottom.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    if (darkMode.value) {
                        Color.Black
                    } else {
                        Color.White
                    }
                )
                .padding(top = 60.dp, bottom = 100.dp)
        ) {
            // With zero categories no grid or frame is built at all.
            if (categoriesList.isNotEmpty()) {
                // It clips and draws a border with the same 10dp radius, so scrolled cards are cut
                // off inside the rounded outline.
                Box(
                    modifier = Modifier
                        .padding(20.dp)
                        .fillMaxSize()
                        .clip(RoundedCornerShape(10.dp))
                        .border(1.dp, Color.LightGray, RoundedCornerShape(10.dp))
                ) {
                    // The string is the key that rememberForeverLazyListState is given for this
                    // grid's scroll state.
                    val gridState = rememberForeverLazyListState(key = "Overview")
                    LazyColumn(state = gridState) {
                        // The lambda receives each index from 0 to size minus one. The same tablet
                        // check also sets the card height, so tablets get three 280dp columns and
                        // phones get two 200dp columns.
                        gridItems(
                            categoriesList.size,
                            if (Utils.isTabDevice(Utils.activity)) 3 else 2,
                        ) { index ->
                            Card(
                                modifier = Modifier
                                    .padding(10.dp)
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(10.dp))
                                    .height(if (Utils.isTabDevice(Utils.activity)) 280.dp else 200.dp)
                                    .border(1.dp, Color.LightGray, RoundedCornerShape(10.dp))
                                    .noRippleClickable {
                                        // The whole list and the index are passed, not the tapped
                                        // item, so the handler looks up the category itself.
                                        Category_OnClick(categoriesList, index, navHostController)
                                    },
                                elevation = CardDefaults.cardElevation(10.dp),
                            ) {
                                Column(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .clip(RectangleShape)
                                        .background(
                                            if (darkMode.value) {
                                                Color.Gray
                                            } else {
                                                // Dark mode is checked first, so the theme color
                                                // only fills the card when dark mode is off and
                                                // style "1" is set. parseColor accepts strings such
                                                // as #RRGGBB and throws IllegalArgumentException for
                                                // any string it does not recognize.
                                                if (styleCatValue.value == "1") {
                                                    Color(android.graphics.Color.parseColor(themeColor.value))
                                                } else Color.White
                                            }
                                        ),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally,

                                    ) {
                                    // The weights split the card's height between the image and
                                    // the name, and they override the fixed 120dp. On a 200dp
                                    // phone card, 2.5 to 0.6 gives the image about 161dp and the
                                    // name about 39dp. On a 280dp tablet card, 3 to 0.6 gives
                                    // about 233dp and 47dp.
                                    Card(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(
                                                if (darkMode.value) {
                                                    Color.Black
                                                } else {
                                                    Color.White
                                                }
                                            )
                                            .height(120.dp)
                                            .clip(RectangleShape)
                                            .weight(if (Utils.isTabDevice(Utils.activity)) 3f else 2.5f)
                                    ) {
                                        val context = LocalContext.current
                                        // The same drawable is used while loading and on error, so
                                        // a missing or failed image looks the same as one that is
                                        // still loading.
                                        val imageRequest = ImageRequest.Builder(context)
                                            .data(categoriesList[index].categoryImage)
                                            .apply {
                                                placeholder(R.drawable.placeholder)
                                                error(R.drawable.placeholder)
                                            }

                                        // Size.ORIGINAL asks Coil to decode the image at its full
                                        // resolution instead of the card's size. FillBounds then
                                        // stretches it to the card without keeping its aspect
                                        // ratio.
                                        val painter = rememberAsyncImagePainter(
                                            imageRequest.size(Size.ORIGINAL).build()
                                        )
                                        Image(
                                            painter = painter,
                                            contentDescription = "",
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .background(
                                                    if (darkMode.value) {
                                                        Color.Black
                                                    } else Color.White
                                                ),
                                            contentScale = ContentScale.FillBounds,
                                        )
                                    }
                                    Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .weight(0.6f),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // The name is always white when style "1" is set, since it
                                        // then sits on the theme color or, in dark mode, on gray.
                                        // Otherwise it is white in dark mode and black in light
                                        // mode. Long names end with an ellipsis.
                                        Text(
                                            text = categoriesList[index].categoryName,
                                            modifier = Modifier.padding(5.dp),
                                            color = if (styleCatValue.value == "1") {
                                                Color.White
                                            } else if (darkMode.value) Color.White else Color.Black,
                                            fontSize = getScaledSp(Utils.size_14_20),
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
                }
            } else {
                // This replaces the grid whenever the query returned an empty list.
                NoDataFound()
            }
        }
    }
}
