/*
 * Shows every stored category as a scrolling grid of tappable cards, each with the category's
 * image above its name, or a no-data view when nothing is stored. The category list is read once
 * per composition and then indexed by position, both for the card content and for the click
 * handler, so the grid order matches the list order. Card colours come from a fixed palette chosen
 * by index in light mode and switch to gray in dark mode. The device type picks the column count,
 * the card height, the top padding and the image-to-text split.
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
import androidx.compose.ui.res.painterResource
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
import com.velrovan.programsinc.Screens.Category_OnClick
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.rememberForeverLazyListState
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable
import com.velrovan.quizapp.CustomShapes.gridItems

@Composable
fun CategoryTemplate11(navHostController: NavHostController) {
    // Read directly in the composable body, so this query runs again on every recomposition rather
    // than being remembered.
    val list = Utils.categoryDbVmObj.CategorySelectall()
    // Eight entries holding the same four colours twice; with index % 8 the visible pattern
    // repeats every four cards, e.g. index 5 and index 1 both get the second colour.
    val templateColorsList = listOf(
        Color(android.graphics.Color.parseColor("#387ceb")),
        Color(android.graphics.Color.parseColor("#e2643c")),
        Color(android.graphics.Color.parseColor("#5cd027")),
        Color(android.graphics.Color.parseColor("#dfa418")),
        Color(android.graphics.Color.parseColor("#387ceb")),
        Color(android.graphics.Color.parseColor("#e2643c")),
        Color(android.graphics.Color.parseColor("#5cd027")),
        Color(android.graphics.Color.parseColor("#dfa418")),
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (darkMode.value) Color.Gray else Color.White)
    ) {
        // Padding comes after the background, so the colour fills the whole area while the content
        // is inset: 60dp at the top on tablets, 20dp on phones, and 100dp at the bottom on both.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(if (darkMode.value) Color.Black else Color.White)
                .padding(top = if (Utils.isTabDevice(Utils.activity)) 60.dp else 20.dp, bottom = 100.dp)
        ) {
            // The decorative background is drawn only in light mode, and it is the first child of
            // the Box, so the list below draws over it.
            if (!darkMode.value) {
                Box(
                    modifier = Modifier.fillMaxSize()
                )
                {
                    // FillBounds stretches the picture to the box without keeping its aspect
                    // ratio.
                    Image(
                        painter = painterResource(id = R.drawable.colorimage),
                        contentDescription = "",
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
            // With an empty list neither the banner nor the grid is built, and NoDataFound is
            // shown in their place.
            if (list.isNotEmpty())
            {
                // The scroll state is looked up by the key "Overview" instead of being created
                // fresh for this call.
                LazyColumn(state = rememberForeverLazyListState("Overview")) {
                    item { CategoryTemplate11TopSpacer() }
                    // This banner follows the top spacer, so the grid rows scroll along with it.
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp)
                                .padding(top = 10.dp)
                                .height(50.dp)
                        ) {
                            // No contentScale is given, so the default Fit scaling keeps the
                            // banner's aspect ratio inside the 50dp strip.
                            Image(
                                painter = painterResource(id = R.drawable.resizeimg),
                                contentDescription = "",
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    }
                    
                    // Builds list.size cells laid out in rows of three on tablets and two on
                    // phones; the lambda gets each cell's position in the list.
                    gridItems(
                        list.size,
                        if (Utils.isTabDevice(Utils.activity)) 3 else 2
                    ) { index ->
                        Card(
                            modifier = Modifier
                                .padding(10.dp)
                                .fillMaxWidth()
                                .height(if (Utils.isTabDevice(Utils.activity)) 280.dp else 220.dp)
                                .noRippleClickable {
                                    // The whole list and the tapped position are passed on, so the
                                    // handler resolves the category itself.
                                    Category_OnClick(list, index, navHostController)
                                },
                            shape = RoundedCornerShape(20.dp),
                            elevation = CardDefaults.cardElevation(
                                defaultElevation = 10.dp
                            )
                        ) {
                            // The card colour is chosen per index from the palette in light mode
                            // and is always gray in dark mode.
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(
                                        if (darkMode.value) Color.Gray else templateColorsList[index % templateColorsList.size]
                                    ),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The weights split the column's height between the image and the
                                // name: 3 to 1 on tablets, so the image takes three quarters, and
                                // 2.5 to 1 on phones, about 71 percent.
                                Card(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(if (darkMode.value) Color.Black else Color.White)
                                        .height(120.dp)
                                        .weight(if (Utils.isTabDevice(Utils.activity)) 3f else 2.5f),
                                    shape = RoundedCornerShape(
                                        topStart = 5.dp,
                                        topEnd = 5.dp,
                                        bottomStart = 0.dp,
                                        bottomEnd = 0.dp
                                    )
                                ) {
                                    // The image request builder needs an Android Context, which is
                                    // taken from the composition here.
                                    val mContext = LocalContext.current
                                    // Coil loads categoryImage asynchronously and shows the
                                    // placeholder drawable both while loading and on failure.
                                    // Size.ORIGINAL asks for the full-resolution image rather than
                                    // one scaled to the view.
                                    Image(
                                        painter = rememberAsyncImagePainter(
                                            ImageRequest.Builder(mContext)
                                                .data(list[index].categoryImage)
                                                .placeholder(R.drawable.placeholder)
                                                .error(R.drawable.placeholder)
                                                .size(Size.ORIGINAL)
                                                .build()
                                        ),
                                        contentDescription = "",
                                        contentScale = ContentScale.FillBounds,
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .background(if (darkMode.value) Color.Black else Color.White)
                                    )
                                }

                                // Takes the remaining single weight share under the image and
                                // centres the name within it.
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .weight(1f),
                                    contentAlignment = Alignment.Center
                                ) {

                                    // Long names are cut off with an ellipsis. White text is used
                                    // in both modes, over the palette colour or over gray.
                                    Text(
                                        text = list[index].categoryName,
                                        modifier = Modifier
                                            .padding(5.dp),
                                        color = Color.White,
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
            else
                NoDataFound()

        }
    }
}
