/*
 * Shows the categories returned by Utils.categoryDbVmObj as a scrolling list. Each row pairs a
 * category image, loaded by Coil, with the category name, and its colors follow darkMode. Tapping
 * a row passes the whole list and the tapped index to Category_OnClick along with the nav
 * controller. When the query returns no categories, NoDataFound is drawn instead of the list.
 */
package com.velrovan.programsinc.Screens.CategoryTemplates

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.velrovan.programsinc.R

import com.velrovan.programsinc.NoDataFound
import com.velrovan.programsinc.Screens.Category_OnClick
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.rememberForeverLazyListState
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp

@Composable
fun CategoryTemplate5(navHostController: NavHostController) {
    // The list is read straight from CategorySelectall inside the composable, and the same result
    // decides between the list branch and the empty branch below.
    val list = Utils.categoryDbVmObj.CategorySelectall()
    val context = LocalContext.current
    // The vertical padding keeps the content 60 dp below the top edge and 100 dp above the bottom
    // edge, and the background switches between black and white with darkMode.
    Box(
        Modifier
            .fillMaxSize()
            .background(if (darkMode.value) Color.Black else Color.White)
            .padding(top = 60.dp, bottom = 100.dp),
        contentAlignment = Alignment.TopStart
    ) {

        if (list.isNotEmpty()) {

            // The scroll state comes from rememberForeverLazyListState under the key "overview"
            // rather than from a plain rememberLazyListState.
            val lazyColumnState = rememberForeverLazyListState("overview")
            LazyColumn(
                modifier = Modifier.fillMaxSize(), state = lazyColumnState
            ) {
                // Items are produced by count, so each row reads its data through list[index].
                items(list.size) { index ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Category_OnClick receives the full list and the position rather
                                // than the single category.
                                Category_OnClick(list, index, navHostController)
                            }
                    ) {
                        // Row content as in the twin templates: the category image, then its name.
                        Row(
                            modifier = Modifier.padding(10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The placeholder drawable shows while the image loads and also when
                            // loading fails. Size.ORIGINAL asks for the full-size image, which
                            // FillBounds then stretches into a square: 100 dp on tablets and 60 dp
                            // on other devices.
                            Image(
                                painter = rememberAsyncImagePainter(
                                    ImageRequest.Builder(context)
                                        .data(list[index].categoryImage)
                                        .placeholder(R.drawable.placeholder)
                                        .error(R.drawable.placeholder)
                                        .size(Size.ORIGINAL)
                                        .build()
                                ),
                                contentDescription = "",
                                modifier = Modifier.size(if (Utils.isTabDevice(Utils.activity)) 100.dp else 60.dp),
                                contentScale = ContentScale.FillBounds
                            )
                            // The text size is scaled from Utils.size_14_20 by getScaledSp, and
                            // the text color is the inverse of the background.
                            Text(
                                text = list[index].categoryName,
                                modifier = Modifier.padding(start = 10.dp),
                                color = if (darkMode.value) Color.White else Color.Black,
                                fontSize = getScaledSp(Utils.size_14_20),
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = FontFamily(Font(R.font.regular)),
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                }
            }
        } else {
            // This fallback appears only when the query returns an empty list.
            NoDataFound()
        }
    }
}
