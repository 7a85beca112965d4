/*
 * Shows every row returned by the category view model as a scrolling grid of tappable cards, with
 * two columns on phones and three on tablets. Each cell has a gradient rounded card in its lower
 * part, with a circular image and a white name centred over the cell. Tapping a cell passes the
 * list, the cell's index and the navigation controller to Category_OnClick. Card colours cycle
 * through Utils.vmObj.colorList, and dark mode swaps the page background and every card gradient
 * for flat colours. When the list is empty, NoDataFound is shown instead of the grid.
 */
package com.velrovan.programsinc.Screens.CategoryTemplates

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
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
fun CategoryTemplate12(navHostController: NavHostController) {
    // This runs each time the composable body executes, and its order fixes which entry each cell
    // index, image, name and click refer to.
    val categorySelectAll = Utils.categoryDbVmObj.CategorySelectall()
    val istablet = Utils.isTabDevice(Utils.activity)
    // Outer cell height in dp; the card below uses the shorter Roundheight2 and sits at the
    // bottom, so on a phone the 5 dp padding leaves 190 dp, the card takes the lowest 120 dp and
    // 70 dp stay above it (tablet: 270 minus 150 leaves 120 dp).
    val Roundheight = if (Utils.isTabDevice(Utils.activity)) 280 else 200
    val nameTextSize = if (Utils.isTabDevice(Utils.activity)) 22 else 16
    val nameFontSize = getScaledSp(nameTextSize)

    val Roundheight2 = if (Utils.isTabDevice(Utils.activity)) 150 else 120
    val imageSize = if (Utils.isTabDevice(Utils.activity)) 150.dp else 110.dp

    // The 60 dp top and 100 dp bottom padding shrink the area the list can scroll in, and the
    // dark-mode background fills the padded area too.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (darkMode.value) Color.Black else Color.White)
            .padding(0.dp, 60.dp, 0.dp, 100.dp),
        contentAlignment = Alignment.TopStart
    ) {


        if (categorySelectAll.isNotEmpty()) {
            LazyColumn(
                state = rememberForeverLazyListState("Overview")
            ) {
                // The index given to each cell is its position in categorySelectAll, from 0 to
                // size minus 1.
                gridItems(
                    count = categorySelectAll.size,
                    nColumns = if (istablet) 3 else 2,
                ) { index ->
                    val colorIndex = index % Utils.vmObj.colorList.size
                    val top_col = Utils.vmObj.colorList[colorIndex].topcol
                    val bot_col = Utils.vmObj.colorList[colorIndex].botcol

                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .height(Roundheight.dp)
                        .padding(5.dp)
                        .noRippleClickable {
                            // The whole list and the index are passed, not the single entry, so
                            // the callee picks the tapped category itself.
                            Category_OnClick(
                                categorySelectAll,
                                index,
                                navHostController
                            )
                        }) {
                        // Box draws its children in order, so this card is painted first and the
                        // Column below is drawn on top of it.
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth()
                                .height(Roundheight2.dp)
                                .clip(RoundedCornerShape(15.dp))
                                .background(
                                    brush = Brush.verticalGradient(
                                        if (darkMode.value) {
                                            // Both gradient stops are the same grey, so in dark
                                            // mode the card is a flat colour.
                                            listOf(
                                                Color(0xFF5A5A5A),
                                                Color(0xFF5A5A5A)
                                            )
                                        } else {
                                            listOf(
                                                top_col,
                                                bot_col
                                            )
                                        }
                                    )
                                )
                        )

                        // The Column fills the whole cell, not just the card, and centres the
                        // image and name vertically, so the image usually reaches above the card's
                        // top edge.
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The clip makes the image round, and the border is drawn on the same
                            // circle to outline it.
                            Box(
                                modifier = Modifier
                                    .size(imageSize)
                                    .clip(CircleShape).border(1.dp, Color.White, CircleShape)
                            ) {

                                // The placeholder shows while loading and on failure. ORIGINAL
                                // asks Coil for full resolution, and FillBounds stretches the
                                // picture to the square, which can distort its aspect ratio.
                                Image(
                                    painter = rememberAsyncImagePainter(
                                        model = ImageRequest.Builder(LocalContext.current)
                                            .data(categorySelectAll[index].categoryImage)
                                            .placeholder(R.drawable.placeholder)
                                            .error(R.drawable.placeholder)
                                            .size(coil.size.Size.ORIGINAL)
                                            .build()
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(if (darkMode.value) Color.Black else Color.White),
                                    contentScale = ContentScale.FillBounds
                                )

                            }

                            Text(
                                modifier = Modifier.padding(if (istablet) 14.dp else 8.dp),
                                text = categorySelectAll[index].categoryName,
                                fontFamily = FontFamily(Font(R.font.regular)),
                                fontWeight = FontWeight.SemiBold,
                                color = Color.White,
                                fontSize = nameFontSize,
                                textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis
                            )


                        }


                    }
                }
            }
        } else {
            // Reached only when the query returns no rows, so no grid or list state is created.
            NoDataFound()
        }
    }
}
