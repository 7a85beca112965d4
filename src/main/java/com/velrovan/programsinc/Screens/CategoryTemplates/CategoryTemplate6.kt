/*
 * Shows every stored category as a grid of cards, each with a remote image above its name, and
 * passes taps to Category_OnClick. Categories are read from Utils.categoryDbVmObj each time this
 * composable runs. An empty result shows NoDataFound instead of the grid. Colors come from the
 * shared darkMode, styleCatValue and themeColor values. On tablets, as judged by
 * Utils.isTabDevice, the columns, card height, top padding and image weight are all larger.
 */
package com.velrovan.programsinc.Screens.CategoryTemplates

import android.annotation.SuppressLint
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
import com.velrovan.programsinc.NoDataFound
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.category_table
import com.velrovan.programsinc.Screens.Category_OnClick
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.rememberForeverLazyListState
import com.velrovan.programsinc.Screens.SettingItems.styleCatValue
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable
import com.velrovan.quizapp.CustomShapes.gridItems

@SuppressLint(
    "UnusedMaterialScaffoldPaddingParameter", "UnrememberedMutableState",
    "CoroutineCreationDuringComposition", "SuspiciousIndentation",
    "MutableCollectionMutableState", "UnrememberedMutableInteractionSource"
)
@Composable
fun CategoryTemplate6(navHostController: NavHostController) {
    // The query runs in composition without remember, so it repeats on every recomposition of this
    // function. The grid below reads this same list by index, so the list order decides which
    // category each card shows and opens.
    val list: List<category_table> = Utils.categoryDbVmObj.CategorySelectall()


    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.fillMaxSize()
    ) {
        // The top padding is 60dp on tablets and 20dp on phones. The fixed 100dp bottom padding
        // keeps space clear under the last row.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxSize()
                .background(if (darkMode.value) Color.Black else Color.White)
                .padding(
                    0.dp,
                    if (Utils.isTabDevice(Utils.activity)) 60.dp else 20.dp,
                    0.dp,
                    100.dp
                )
        ) {
            if (list.isNotEmpty()) {

                LazyColumn(state = rememberForeverLazyListState("Overview")) {
                    // The spacer is the first lazy item, so it scrolls away with the grid rather
                    // than staying pinned above it.
                    item { CategoryTemplate6TopSpacer() }
                    // Categories laid out as a grid: 3 columns on tablets, 2 on phones
                    gridItems(
                        list.size,
                        if (Utils.isTabDevice(Utils.activity)) 3 else 2
                    )
                    {

                        // Here `it` is the category's index in list, running from 0 to list.size -
                        // 1. The padding comes before the height, so the card's content is a full
                        // 220dp on phones or 280dp on tablets, with a 10dp margin outside that.
                        Card(
                            modifier = Modifier
                                .padding(10.dp)
                                .fillMaxWidth()
                                .height(if (Utils.isTabDevice(Utils.activity)) 280.dp else 220.dp)
                                .noRippleClickable {
                                    // The whole list and the index are passed on, not a single
                                    // category, so Category_OnClick must receive the same list the
                                    // grid was built from.
                                    Category_OnClick(list, it, navHostController)
                                },
                            shape = RoundedCornerShape(10.dp),

                            elevation = CardDefaults.cardElevation(
                                defaultElevation = 10.dp
                            )
                        ) {
                            // darkMode is checked first and gives gray. Otherwise, a styleCatValue
                            // of "1" fills the card with themeColor, parsed by parseColor, which
                            // throws IllegalArgumentException on a string it cannot read. Any
                            // other style value gives white.
                            Column(
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(if (darkMode.value) Color.Gray else
                                      if (styleCatValue.value == "1")  Color(
                                        android.graphics.Color.parseColor(themeColor.value)) else Color.White)
                                ) {
                                // The image card and the label box share the column height by
                                // weight, and the weighted share overrides the 120dp height. On a
                                // phone the ratio is 2.5 to 1, so a 220dp card gives about 157dp
                                // for the image and 63dp for the name. On a tablet it is 3 to 1,
                                // so 280dp splits into 210dp and 70dp.
                                Card(
                                    colors = CardDefaults.cardColors(
                                        containerColor = Color.White
                                    ),
                                    shape = RoundedCornerShape(
                                        topStart = 5.dp,
                                        topEnd = 5.dp,
                                        bottomEnd = 0.dp,
                                        bottomStart = 0.dp
                                    ),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(if (darkMode.value) Color.Black else Color.White)
                                        .height(120.dp)
                                        .weight(weight = if (Utils.isTabDevice(Utils.activity)) 3f else 2.5f)
                                ) {
                                    // ImageRequest.Builder needs a Context, and inside a
                                    // composable it is read from LocalContext.
                                    val context = LocalContext.current

                                    // FillBounds stretches the image to the area left inside the
                                    // 25dp padding, without keeping its aspect ratio.
                                    Image(
                                        painter = rememberAsyncImagePainter(
                                            model = ImageRequest.Builder(
                                                context
                                            )
                                                .apply {
                                                    // Size.ORIGINAL decodes the image at its own full
                                                    // dimensions, not at the size of the slot. The
                                                    // placeholder drawable is shown while the image
                                                    // loads and also when it fails to load.
                                                    size(Size.ORIGINAL)
                                                    data(list[it].categoryImage)
                                                    placeholder(R.drawable.placeholder)
                                                    error(R.drawable.placeholder)
                                                }
                                                .build()
                                        ),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .padding(25.dp)
                                            .background(color = if (darkMode.value) Color.Black else Color.White),

                                        contentScale = ContentScale.FillBounds
                                    )

                                }
                                Box(
                                    contentAlignment = Alignment.Center,
                                    modifier = Modifier.fillMaxSize()
                                        .weight(weight = 1f)
                                ) {
                                    // With styleCatValue "1" the text is always white, because the
                                    // background behind it is then either gray or the theme color.
                                    // With any other style the text follows darkMode, so it stays
                                    // readable against a gray or white background.
                                    Text(
                                        text = list[it].categoryName,
                                        modifier = Modifier.padding(5.dp),
                                        color = if (styleCatValue.value == "1"
                                        ) {
                                            Color.White
                                        } else {
                                            if (darkMode.value) Color.White else
                                                Color.Black
                                        },
                                        fontSize = Utils.size_14_20.getScaledSp(),
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = FontFamily(Font(R.font.regular)),
                                        textAlign = TextAlign.Center,
                                        overflow = TextOverflow.Ellipsis,
                                    )

                                }
                            }
                        }
                    }

                }
            } else {
                // Shown only when CategorySelectall returns no rows. In that case no grid, spacer
                // or scroll state is composed.
                NoDataFound()
            }

        }
    }


}
