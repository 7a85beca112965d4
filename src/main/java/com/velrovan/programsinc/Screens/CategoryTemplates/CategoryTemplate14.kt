/*
 * Builds a category home screen in Jetpack Compose from three database reads: all categories,
 * questions marked as favourite and questions marked as read. The top section stacks a themed
 * illustration band over a white strip, overlays the app name, and floats a card at its bottom
 * showing the read and favourite counts. The lower section shows the categories in a fixed-column
 * grid whose cells come from CategoryTemplate14Item, or an empty-state message when there are
 * none. isTabDevice(activity) picks larger sizes throughout, and darkMode and themeColor pick the
 * colours.
 */
package com.velrovan.programsinc.Screens.CategoryTemplates

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.category_table
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Utils.Companion.activity
import com.velrovan.programsinc.Utils.Companion.categoryDbVmObj
import com.velrovan.programsinc.Utils.Companion.isTabDevice
import com.velrovan.programsinc.Utils.Companion.questionCATDbVmObj
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.ui.theme.borderblue

@Composable
fun CategoryTemplate14(navHostController: NavHostController){
    // These three calls sit in the composable body, so each recomposition calls them again. The
    // lists are plain values rather than observed state, so the screen shows whatever they return
    // at that moment.
    var CategoryData: List<category_table> = categoryDbVmObj.CategorySelectall()
    var favourites: List<questionpage> =   questionCATDbVmObj.QuestionCATSelectByFavorite()
    var markasread: List<questionpage> =   questionCATDbVmObj.QuestionCATSelectByMarkasread()

    Column(modifier = Modifier.fillMaxSize()
    ) {
        // The header's weight of 1.2 against the grid's weight of 3 gives the header about
        // 1.2/4.2, roughly 29%, of the column's height.
        Box(modifier = Modifier
            .fillMaxSize()
            .weight(1.2f), contentAlignment = Alignment.TopStart) {

            // A 3:1 split puts the themed band over the top three quarters and white over the last
            // quarter. The bottom-anchored card can then sit across the edge between the two
            // colours.
            Column(modifier = Modifier.fillMaxSize()) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .weight(3f)
                    .background(if (darkMode.value) Color.Gray else Color(android.graphics.Color.parseColor(themeColor.value)))) {
                        // FillWidth scales the drawable to the row's full width, and TopEnd
                        // anchors it to the top-right corner.
                        Image(painter = painterResource(id = R.drawable.illusionimg), "", modifier = Modifier
                            .fillMaxWidth(), alignment = Alignment.TopEnd, contentScale = ContentScale.FillWidth)

                }
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(Color.White)) {

                }
            }

            // This Box is declared after the Column inside the same Box, so it is drawn on top of
            // it and the title overlays the themed band.
            Box(modifier = Modifier
                .fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
                Text(text = stringResource(id = R.string.app_name),modifier = Modifier
                    .padding(top = if (isTabDevice(activity)) 20.dp else 15.dp)
                    .align(Alignment.TopCenter),color = Color.White , fontSize = getScaledSp(if (isTabDevice(activity)) 26 else 22 ) , fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(R.font.regular)), textAlign = TextAlign.Center)
            }

            // This is a third full-size overlay in the header Box. Its BottomCenter alignment
            // places the stats card at the bottom of the header.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                // Modifier order matters here. The padding comes first, leaving a gap below the
                // card. The shadow comes before the clip, so the clip does not cut it off. The
                // card is 160x100 dp on phones and 220x125 dp on tablets.
                Box(modifier = Modifier
                    .padding(bottom = if (isTabDevice(activity)) 20.dp else 10.dp)
                    .shadow(5.dp, RoundedCornerShape(10.dp))
                    .height(if (isTabDevice(activity)) 125.dp else 100.dp)
                    .width(if (isTabDevice(activity)) 220.dp else 160.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(if (darkMode.value) Color.Gray else Color.White)
                    , contentAlignment = Alignment.TopStart) {
                    // SpaceEvenly splits the card's width into equal gaps around the two stat
                    // columns.
                    Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceEvenly) {

                        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                            Box(modifier = Modifier
                                .size(if (isTabDevice(activity)) 60.dp else 45.dp)
                                .clip(CircleShape)
                                .border(2.dp, borderblue, CircleShape),contentAlignment = Alignment.Center) {
                                // An empty list shows "0", which matches the size of an empty
                                // list; otherwise the list size is shown. For example, 7 read
                                // questions show "7".
                                Text(text = if(markasread.isEmpty()) "0" else markasread.size.toString(), color = if (darkMode.value)Color.White else Color.Black, fontSize = getScaledSp(if (isTabDevice(activity)) 22 else 16), fontWeight = FontWeight.Bold
                                )

                            }
                            Text(text = stringResource(id = R.string.readlist), color = if (darkMode.value)Color.White else borderblue, fontSize = getScaledSp(if (isTabDevice(activity)) 16 else 12), fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(R.font.regular)), textAlign = TextAlign.Center
                            )
                        }
                        // This column has the same layout as the read column but takes its count
                        // from the favourites list.
                        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                            Box(modifier = Modifier
                                .size(if (isTabDevice(activity)) 60.dp else 45.dp)
                                .clip(CircleShape)
                                .border(2.dp, borderblue, CircleShape),contentAlignment = Alignment.Center) {
                                Text(text = if(favourites.isEmpty()) "0" else favourites.size.toString(), color = if (darkMode.value)Color.White else Color.Black, fontSize = getScaledSp(if (isTabDevice(activity)) 22 else 16), fontWeight = FontWeight.Bold
                                )

                            }
                            Text(text = stringResource(id = R.string.favourites), color = if (darkMode.value)Color.White else borderblue, fontSize = getScaledSp(if (isTabDevice(activity)) 16 else 12), fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(R.font.regular)), textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }

        // The 100 dp bottom padding comes before the background, so the white fill covers only the
        // area inside the padding.
        Box(modifier = Modifier
            .padding(bottom = 100.dp)
            .fillMaxSize()
            .weight(3f)
            .background(Color.White),
            contentAlignment = Alignment.TopStart) {

            // A non-empty category list picks the grid; an empty one picks the empty-state column
            // below.
            if(CategoryData.isNotEmpty()) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(
                        if (isTabDevice(activity)) 3 else 2
                    ),
                    modifier = Modifier.padding(10.dp)

                )
                {
                    // items(count) passes each index from 0 to size - 1 as it. The full list goes
                    // to CategoryTemplate14Item along with that index.
                    items(CategoryData.size) {

                        CategoryTemplate14Item(it, CategoryData, navHostController)
                    }
                }
            } else {
                // The empty state follows darkMode, unlike the surrounding Box, which is always
                // white.
                Column(modifier = Modifier
                    .fillMaxSize()
                    .background(if (darkMode.value) Color.Black else Color.White), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    // The drawable is 300 dp on tablets and 120 dp on phones.
                    Image(
                        painter = painterResource(id = R.drawable.searchnotfound),
                        contentDescription = "",
                        modifier = Modifier.size(if (isTabDevice(activity)) 300.dp else 120.dp)
                    )
                    // The spacer separates the image from the message, with 16 dp on tablets and
                    // 10 dp on phones.
                    Spacer(modifier = Modifier.height(if (isTabDevice(activity)) 16.dp else 10.dp))
                    // The message text switches between white and black with darkMode so it stays
                    // readable on the column's background.
                    Text(text = stringResource(id = R.string.nodata), color = if (darkMode.value) Color.White else Color.Black, fontSize = getScaledSp(if (isTabDevice(activity)) 26 else 18)
                    )
                }
            }
        }

    }
}
