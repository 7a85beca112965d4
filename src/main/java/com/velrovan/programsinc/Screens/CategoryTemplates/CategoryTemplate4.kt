/*
 * Shows every category as a grid of tappable cards, each with a category image above its name,
 * with colours switched by the shared darkMode flag. The composable reads the categories from
 * Utils.categoryDbVmObj, chooses the column count and card sizes from Utils.isTabDevice, and
 * passes a tapped card's list and index to Category_OnClick together with the NavHostController.
 * An empty result shows NoDataFound in place of the grid. Grid scroll state comes from
 * rememberForeverLazyGridState under a fixed key.
 */
package com.velrovan.programsinc.Screens.CategoryTemplates

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import com.velrovan.programsinc.Screens.Category_OnClick
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.rememberForeverLazyGridState
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable

@Composable
fun CategoryTemplate4(navHostController: NavHostController) {


    // The read sits directly in the composable body, so every recomposition runs it again. The
    // grid and each card's click handler use this same list, so the index passed on a tap matches
    // the card that was drawn.
    val arrayList = Utils.categoryDbVmObj.CategorySelectall()

    // Padding leaves 60dp above and 100dp below the grid, and none at the sides, so cards reach
    // the screen edges. The background is white in light mode and black in dark mode.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (!darkMode.value) Color.White else Color.Black)
            .padding(
                start = 0.dp,
                top = 60.dp,
                end = 0.dp,
                bottom = 100.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {


        // An empty list takes the else branch, so no grid state is created and NoDataFound is
        // shown instead.
        if (arrayList.isNotEmpty()) {
            // The state is looked up by the literal key "Overview", not by this composable's
            // position.
            val columnState =
                rememberForeverLazyGridState(key = "Overview")

            // The grid uses three fixed columns when Utils.isTabDevice reports a tablet and two
            // otherwise.
            LazyVerticalGrid(
                columns = GridCells.Fixed(if (Utils.isTabDevice(Utils.activity)) 3 else 2),
                modifier = Modifier.fillMaxSize(),
                state = columnState
            ) {

                // There is one item per category. indexRow is the position in arrayList and is
                // used for the image, the name and the click. The outer card is 320 by 280dp on a
                // tablet and 220 by 180dp on a phone, and a tap calls Category_OnClick with the
                // whole list and this index.
                items(
                    count = arrayList.size,
                    itemContent = { indexRow ->

                        Card(
                            modifier = Modifier
                                .padding(10.dp)
                                .width(if (Utils.isTabDevice(Utils.activity)) 320.dp else 220.dp)
                                .height(if (Utils.isTabDevice(Utils.activity)) 280.dp else 180.dp)
                                .noRippleClickable(onClick = {
                                    Category_OnClick(
                                        arrayList,
                                        indexRow,
                                        navHostController
                                    )
                                }),
                            shape = RoundedCornerShape(10.dp),
                            elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
                        ) {
                            // The column fills the card and centres its children. Its background
                            // turns gray in dark mode, so it stands out from the black screen
                            // behind it.
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(if (!darkMode.value) Color.White else Color.Gray),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            )
                            {

                                // The image area has a fixed height of 200dp on a tablet or 130dp
                                // on a phone. Only its top corners are rounded, so its bottom edge
                                // meets the name area squarely.
                                Card(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(if (!darkMode.value) Color.White else Color.Black)
                                        .height(if (Utils.isTabDevice(Utils.activity)) 200.dp else 130.dp),

                                    shape =
                                    RoundedCornerShape(
                                        topStart = 5.dp,
                                        topEnd = 5.dp,
                                        bottomEnd = 0.dp,
                                        bottomStart = 0.dp
                                    )

                                ) {

                                    // The context is read inside the item, so the ImageRequest
                                    // builder receives the context of the current composition.
                                    val context = LocalContext.current
                                    // Coil loads categoryImage at its original size. The same
                                    // placeholder drawable appears while loading and if the load
                                    // fails. FillBounds stretches the image to fill the card
                                    // without keeping its aspect ratio.
                                    Image(
                                        painter = rememberAsyncImagePainter(
                                            ImageRequest.Builder(context)
                                                .data(arrayList[indexRow].categoryImage)
                                                .placeholder(R.drawable.placeholder)
                                                .error(R.drawable.placeholder)
                                                .size(Size.ORIGINAL).build()
                                        ),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .background(if (!darkMode.value) Color.White else Color.Black),
                                        contentScale = ContentScale.FillBounds
                                    )
                                }

                                // The weight only shares the height left over after the image
                                // card. On a tablet that is 280dp minus 200dp, leaving 80dp for
                                // the name; on a phone 180dp minus 130dp, leaving 50dp.
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .weight(0.3f),
                                    contentAlignment = Alignment.Center
                                )
                                {

                                    // The name is centred with 5dp padding. Its size comes from
                                    // getScaledSp applied to Utils.size_14_20, and it uses weight
                                    // W800 in the regular font resource.
                                    Text(
                                        text = arrayList[indexRow].categoryName,
                                        modifier = Modifier
                                            .padding(5.dp),
                                        color = if (!darkMode.value) Color.Black else Color.White,
                                        fontSize = getScaledSp(Utils.size_14_20),
                                        fontWeight = FontWeight.W800,
                                        fontFamily = FontFamily(Font(R.font.regular)),
                                        textAlign = TextAlign.Center,
                                        overflow = TextOverflow.Ellipsis
                                    )
                                }
                            }
                        }


                    })


            }

        } else {

            // This is reached only when CategorySelectall returned an empty list.
            NoDataFound()
        }
    }
}
