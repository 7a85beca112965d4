/*
 * Shows the stored categories as a scrollable grid of cards, each with a round image above its
 * name, or a NoDataFound view when there are none. The list is read from Utils.categoryDbVmObj
 * during composition, then laid out through gridItems inside a LazyColumn, with a top spacer item
 * first. Rows hold three cards when Utils.isTabDevice reports true and two otherwise, and the same
 * check also sets padding, card height, image size and weights. Tapping a card hands the list, the
 * card's index and the NavHostController to Category_OnClick. Screen backgrounds follow darkMode,
 * while each card's text area stays white with black text.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
import com.velrovan.programsinc.NoDataFound
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Screens.Category_OnClick
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.rememberForeverLazyListState
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable
import com.velrovan.quizapp.CustomShapes.gridItems

@Composable
fun CategoryTemplate9(navHostController: NavHostController) {
    // This call sits in the composable body, so it runs again on every recomposition; the grid,
    // the image and name lookups and the click handler all index into this one list, which keeps
    // their indexes in step within a pass.
    val categorylist = Utils.categoryDbVmObj.CategorySelectall()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (darkMode.value) Color.Black else Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // This padding applies to both the grid and NoDataFound: 60.dp at the top on tablets or
        // 20.dp otherwise, and always 100.dp at the bottom.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(if (darkMode.value) Color.Black else Color.White)
                .padding(
                    top = if (Utils.isTabDevice(Utils.activity)) 60.dp else 20.dp,
                    bottom = 100.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {

            // An empty list skips the LazyColumn entirely, so neither the top spacer nor any card
            // is built.
            if (categorylist.isNotEmpty()) {
                // The scroll state comes from rememberForeverLazyListState under the key
                // "Overview" rather than from a plain rememberLazyListState.
                LazyColumn(
                    state = rememberForeverLazyListState(key = "Overview")
                ) {
                    // The spacer is a separate item ahead of the grid rows, so it scrolls away
                    // with the content instead of staying fixed.
                    item {
                        CategoryTemplate9TopSpacer()
                    }
                    // The item lambda receives an index from 0 up to categorylist.size minus one
                    // as it; that index is the only link between a card, its category data and the
                    // click handler.
                    gridItems(
                        categorylist.size,
                        if (Utils.isTabDevice(Utils.activity)) 3 else 2,
                        itemContent = {
                            Card(
                                modifier = Modifier
                                    .padding(10.dp)
                                    .fillMaxWidth()
                                    .height(if (Utils.isTabDevice(Utils.activity)) 280.dp else 220.dp)
                                    .noRippleClickable {
                                        // The handler gets the whole list plus the index rather
                                        // than one category, and noRippleClickable means the tap
                                        // shows no ripple.
                                        Category_OnClick(
                                            categorylist, it, navHostController
                                        )
                                    },
                                shape = RoundedCornerShape(10.dp),
                                elevation = CardDefaults.cardElevation(
                                    defaultElevation = 10.dp
                                )
                            ) {
                                // Weights divide the card's height between image and name. On a
                                // phone the 220.dp card splits 2.5 to 1, about 157.dp for the
                                // image and 63.dp for the name. On a tablet the 280.dp card splits
                                // 3 to 1, 210.dp and 70.dp.
                                Column(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(Color.White),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {

                                    // Box with the category image
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(if (darkMode.value) Color(android.graphics.Color.parseColor("#343434")) else Color.White)
                                            .weight(if (Utils.isTabDevice(Utils.activity)) 3f else 2.5f),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // LocalContext is a composition local, so it must be read
                                        // here inside composition and then passed to
                                        // ImageRequest.Builder.
                                        val context = LocalContext.current
                                        Image(
                                            painter = rememberAsyncImagePainter(
                                                model = ImageRequest.Builder(context)
                                                    .data(categorylist[it].categoryImage)
                                                    .apply {
                                                        // The same drawable is used while loading and on a
                                                        // failed load, so the circle is never left blank.
                                                        placeholder(R.drawable.placeholder)
                                                        error(R.drawable.placeholder)
                                                    }
                                                    .build()
                                            ),
                                            contentDescription = "",
                                            modifier = Modifier
                                                .size(if (Utils.isTabDevice(Utils.activity)) 160.dp else 120.dp)
                                                .clip(CircleShape)
                                                .background(if (darkMode.value) Color.Black else Color.White),
                                            contentScale = ContentScale.FillBounds,
                                        )
                                    }

                                    // Box with the category name
                                    Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .weight(1f),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // The colour is fixed to black rather than following
                                        // darkMode, because the Column behind it is always white.
                                        // The size comes from Utils.size_14_20 through
                                        // getScaledSp.
                                        Text(
                                            text = categorylist[it].categoryName,
                                            modifier = Modifier.padding(5.dp),
                                            textAlign = TextAlign.Center,
                                            fontFamily = FontFamily(Font(R.font.regular)),
                                            fontSize = Utils.size_14_20.getScaledSp(),
                                            fontWeight = FontWeight.SemiBold,
                                            overflow = TextOverflow.Ellipsis,
                                            color = Color.Black
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
            } else {
                // NoDataFound is still drawn inside the padded inner box, so it keeps the same top
                // and bottom offsets as the grid.
                NoDataFound()
            }
        }
    }
}
