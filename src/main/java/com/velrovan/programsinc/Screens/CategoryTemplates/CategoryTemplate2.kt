/*
 * Shows every category as a scrolling grid of image cards, or a no-data view when there are none.
 * The list from CategorySelectall is read straight into composition; a LazyColumn then lays out a
 * header item followed by grid rows built with gridItems. Tapping a card passes the whole list,
 * the tapped index and the nav controller to Category_OnClick, which decides where to go. Colours
 * follow darkMode.value throughout, and the tablet check picks the padding, column count, card
 * height and image weight.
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
import androidx.compose.foundation.lazy.LazyColumn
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
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.NoDataFound
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.rememberForeverLazyListState
import com.velrovan.programsinc.Screens.Category_OnClick
import com.velrovan.quizapp.CustomShapes.gridItems

@Composable
fun CategoryTemplate2(navHostController: NavHostController) {

    // This runs on every recomposition and is not wrapped in remember, so the grid always shows
    // whatever CategorySelectall returns at that moment.
    val categoryEntityList = Utils.categoryDbVmObj.CategorySelectall()

    Box(modifier = Modifier
        .fillMaxSize()
        .background(if (darkMode.value) Color.Gray else Color.White)) {

        // The top inset is 120dp on tablets and 80dp otherwise, with 100dp kept free at the
        // bottom, so the grid sits between those bands.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(if (darkMode.value) Color.Black else Color.White)
            .padding(
                top = if (Utils.isTabDevice(Utils.activity)) 120.dp else 80.dp,
                bottom = 100.dp
            )) {

            if (categoryEntityList.isNotEmpty()) {

                // The list's scroll state comes from rememberForeverLazyListState under the key
                // "Overview" rather than from a plain rememberLazyListState.
                val lazyListState = rememberForeverLazyListState("Overview")
                LazyColumn(state = lazyListState) {

                    // The header is the first item of the same LazyColumn, so it scrolls away with
                    // the grid instead of staying pinned.
                    item {
                        HeaderComposable(
                            backgroundTransparent = true,
                        )
                    }

                    // Tablets get three columns and phones two; the same count is handed to
                    // gridItems, whose lambda receives the index into categoryEntityList for each
                    // card.
                    val numberOfColumns= if (Utils.isTabDevice(Utils.activity)) 3 else 2
                    gridItems(categoryEntityList.size, numberOfColumns) { index ->
                        Card(
                            modifier = Modifier
                                .padding(10.dp)
                                .fillMaxWidth()
                                .height(if (Utils.isTabDevice(Utils.activity)) 280.dp else 220.dp)
                                .noRippleClickable {
                                    // The handler gets the full list plus the index instead of a
                                    // single entity, so Category_OnClick looks up the tapped
                                    // category itself. noRippleClickable makes the tap show no
                                    // ripple.
                                    Category_OnClick(
                                        categoryEntityList,
                                        index,
                                        navHostController,
                                    )
                                },
                            shape = RoundedCornerShape(10.dp),
                            elevation = CardDefaults.cardElevation(
                                defaultElevation = 10.dp
                            )
                        ) {

                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(if (darkMode.value) Color.Gray else Color.White),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {

                                // The weight shares the card's fixed height with the caption box
                                // of weight 1, and it takes precedence over the 120dp height. On a
                                // phone the 220dp card splits 2.5:1, about 157dp of image and 63dp
                                // of text; on a tablet the 280dp card splits 3:1, giving 210dp and
                                // 70dp.
                                Card(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(if (darkMode.value) Color.Black else Color.White)
                                        .height(120.dp)
                                        .weight(
                                            if (Utils.isTabDevice(Utils.activity)) 3f else 2.5f
                                        ),
                                    shape = RoundedCornerShape(5.dp, 5.dp, 0.dp, 0.dp)
                                ) {
                                    val context = LocalContext.current

                                    // The same placeholder drawable is used both while the image
                                    // loads and when loading fails, so a broken URL looks the same
                                    // as a pending one.
                                    var builder =
                                        ImageRequest.Builder(context).data(categoryEntityList[index].categoryImage)
                                    builder.placeholder(R.drawable.placeholder)
                                    builder.error(R.drawable.placeholder)
                                    // Size.ORIGINAL asks Coil for the full-resolution image
                                    // instead of one sized to this view. FillBounds then stretches
                                    // it to the card's box without keeping its aspect ratio.
                                    Image(
                                        painter = rememberAsyncImagePainter(
                                            builder.size(Size.ORIGINAL).build()
                                        ),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .background(if (darkMode.value) Color.Black else Color.White),
                                        contentScale = ContentScale.FillBounds
                                    )
                                }

                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .weight(1f),
                                    contentAlignment = Alignment.Center
                                ) {

                                    // Long names are centred and cut off with an ellipsis inside
                                    // the weight-1 box, and the font size comes from
                                    // getScaledSp(Utils.size_14_20).
                                    Text(
                                        text = categoryEntityList[index].categoryName,
                                        color = if (darkMode.value) Color.White else Color.Black,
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
            } else { NoDataFound() }
        }
    }
}
