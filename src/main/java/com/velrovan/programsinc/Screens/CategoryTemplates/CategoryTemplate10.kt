/*
 * Shows every category from the category view model as a scrolling list of rounded, colored cards,
 * each with the category name on the left and its image in a square on the right. The list is read
 * on each composition, and dark mode and theme color come from the shared darkMode and themeColor
 * state. Tapping a card passes the full list, the tapped index and the navigation controller to
 * Category_OnClick. An empty list shows NoDataFound instead of the list.
 */
package com.velrovan.programsinc.Screens.CategoryTemplates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.velrovan.programsinc.NoDataFound
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Screens.Category_OnClick
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.rememberForeverLazyListState
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable
import com.velrovan.programsinc.ui.theme.lightBlueColor

/**
 * Draws the screen from categorySelectAll, colorList and isTab, all computed at the top of the
 * body. isTab switches paddings, card height, font size and image size between tablet and phone
 * values.
 */
@Composable
fun CategoryTemplate10(navHostController: NavHostController) {

    //value which used for storing all categories
    val categorySelectAll = Utils.categoryDbVmObj.CategorySelectall()

    //Creating a list of color
    val colorList = listOf(
        Color(android.graphics.Color.parseColor("#0f61a7")),

        Color(android.graphics.Color.parseColor("#d45858")),

        Color(android.graphics.Color.parseColor("#5f69dc")),

        Color(android.graphics.Color.parseColor("#6c6c6c")),

        Color(android.graphics.Color.parseColor("#0eaf8f")),

        Color(android.graphics.Color.parseColor("#b22da5"))
    )

    //checking the device is tab or not
    val isTab = Utils.isTabDevice(Utils.activity)

    // Outer container painted black or white by darkMode. The top padding is 60.dp on tablets and
    // 20.dp on phones, and a fixed 100.dp bottom padding keeps the last card clear of the bottom
    // edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (darkMode.value) Color.Black else Color.White)
            .padding(
                start = 0.dp,
                top = if (isTab) 60.dp else 20.dp,
                end = 0.dp,
                bottom = 100.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {

        // The list is only composed when at least one category exists. Otherwise the else branch
        // shows NoDataFound, so the lazy list never runs with zero items.
        if (categorySelectAll.isNotEmpty()){


            //It shows all the list in the format of LazyColumn
            LazyColumn(state = rememberForeverLazyListState(key = "Overview")) {
                // The spacer is a separate first item, so it scrolls away with the cards rather
                // than staying pinned above them.
                item {
                    // Content comes from CategoryTemplate10TopSpacer, so the gap above the first
                    // card can change there without touching this list.
                    CategoryTemplate10TopSpacer()


                }
                // index counts only the category cards and starts at 0, even though the spacer
                // item comes before them. In light mode the card color cycles through the six
                // palette entries by index % colorList.size. For example, index 7 gives 7 % 6 = 1,
                // the second color. In dark mode every card is DarkGray.
                items(categorySelectAll.size) { index: Int ->



                    Box(
                        modifier = Modifier
                            .padding(10.dp)
                            .shadow(
                                elevation = 5.dp,
                                shape = RoundedCornerShape(20.dp) // Match the shape of the card
                            )
                            .clip(RoundedCornerShape(20.dp))
                            .fillMaxWidth()
                            .height(if (isTab) 120.dp else 90.dp)
                            .background(if (darkMode.value) Color.DarkGray else colorList[index % colorList.size])
                            .noRippleClickable {
                                // The list and the index are passed together, so the tap handler
                                // can look up the tapped category itself.
                                Category_OnClick(categorySelectAll,index,navHostController)
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The row fills the card, with the text column on the left and the
                        // fixed-size image box on the right, both centered vertically.
                        Row(
                            modifier = Modifier.fillMaxSize(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // weight(2.5f) is the only weight in the row, so the column takes
                            // whatever width the image box leaves. The minimum height of 90.dp
                            // keeps the name vertically centered even on phone-height cards.
                            Column(
                                modifier = Modifier
                                    .weight(2.5f)
                                    .heightIn(min = 90.dp, max = Dp.Infinity),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start
                            ) {

                                //Category Name
                                Text(
                                    text = categorySelectAll.get(index).categoryName,
                                    modifier = Modifier.padding(
                                        start = if (isTab) 20.dp else 10.dp,
                                        top = 0.dp,
                                        end = 0.dp,
                                        bottom = 0.dp
                                    ),
                                    color = Color.White,
                                    fontSize = if (isTab) 22.getScaledSp() else 16.getScaledSp(),
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = FontFamily(Font(R.font.regular)),
                                    textAlign = TextAlign.Center,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }

                            // In dark mode the image backing is lightBlueColor. Otherwise it is
                            // themeColor.value passed to parseColor, which needs a color string
                            // such as "#RRGGBB" and throws IllegalArgumentException on anything it
                            // cannot parse.
                            Box(
                                modifier = Modifier
                                    .padding(15.dp)
                                    .clip(RectangleShape)
                                    .size((if (isTab) 100 else 60).dp)
                                    .background(
                                        if (darkMode.value) lightBlueColor else Color(
                                            android.graphics.Color.parseColor(
                                                themeColor.value
                                            )
                                        )
                                    ),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // ContentScale.FillBounds stretches the image to the square box,
                                // so images that are not square are distorted rather than cropped.
                                Image(
                                    painter = rememberAsyncImagePainter(model = ImageRequest.Builder(LocalContext.current).data(
                                        categorySelectAll.get(
                                            index
                                        ).categoryImage
                                    ).apply {
                                        // The same placeholder drawable shows while the image
                                        // loads and replaces it if loading fails, so a card never
                                        // shows an empty square.
                                        this.placeholder(R.drawable.placeholder)
                                        // Size.ORIGINAL on the next line makes Coil load the image
                                        // at its full resolution, not scaled down to the 60.dp or
                                        // 100.dp box.
                                        this.error(R.drawable.placeholder)
                                    }.size(Size.ORIGINAL).build()),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(if (darkMode.value) Color.Black else Color.White),
                                    contentScale = ContentScale.FillBounds,
                                )
                            }
                        }
                    }
                }
            }
        }
        else {

            // Shown in place of the list when the query returns no categories, inside the same
            // padded, mode-colored container.
            NoDataFound()
        }
    }


}
