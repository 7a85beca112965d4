/*
 * Draws a category home screen from every category row returned by the category view model, or a
 * NoDataFound placeholder when that list is empty. A rounded image header carries a settings icon,
 * a search icon and the app name, with phone and tablet sizes chosen through Utils.isTabDevice.
 * Under the header, a LazyColumn holds one item that passes the categories, the navigation
 * controller and two groups of menu icons to CategoryTemplate3ItemContent. A rate-us overlay is
 * drawn over the screen while the shared rate_us flag is true.
 */
package com.velrovan.programsinc.Screens.CategoryTemplates

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.programsinc.API.ApiCalls.trendingWordsInitial
import com.velrovan.programsinc.ClickHelper
import com.velrovan.programsinc.NoDataFound
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.category_table
import com.velrovan.programsinc.Screens.searchApiCheck
import com.velrovan.programsinc.Screens.searchQuestionList
import com.velrovan.programsinc.Screens.searchText
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.RateUsOverlay
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable

@Composable
fun CategoryTemplate3(navHostController: NavHostController) {
    // Each MenuIcon pairs a drawable with a fixed English label; this group and bottomIcons below
    // are only handed on to CategoryTemplate3ItemContent.
    val topIcons = listOf(
        MenuIcon(R.drawable.starfilled, "Favourite"),
        MenuIcon(R.drawable.readlist, "Read List"),
        MenuIcon(R.drawable.theme_new, "Themes"),
        MenuIcon(R.drawable.font_new, "Fonts")
    )
    val bottomIcons = listOf(
        MenuIcon(R.drawable.aboutus_new, "About Us"),
        MenuIcon(R.drawable.rateus_new, "Rate Us"),
        MenuIcon(R.drawable.reset_new, "Reset"),
        MenuIcon(R.drawable.moreapps_new, "More Apps")
    )
    // The query runs directly during composition, so it runs again on each recomposition, and its
    // result alone decides between the full screen and NoDataFound.
    val categorySelectAll: List<category_table> = Utils.categoryDbVmObj.CategorySelectall()

    if(categorySelectAll.isNotEmpty()) {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(if (darkMode.value) Color.Black else Color.White)) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
            ) {
                // The header is 400dp tall on tablets and 220dp on phones; only the bottom corners
                // get a 15dp radius, so the top edge stays square.
                Box(modifier = Modifier.fillMaxWidth()
                    .height(if(Utils.isTabDevice(Utils.activity)){400.dp} else{220.dp})
                    .clip(shape = RoundedCornerShape(topStart = 0.dp,
                        topEnd = 0.dp, bottomEnd = 15.dp, bottomStart = 15.dp))) {
                    Image(
                        painter = painterResource(R.drawable.applogo_inside),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds
                    )
                    // A black layer at 35% opacity darkens the logo image so the white icons and
                    // title stay readable on top of it.
                    Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(0.35f)) )
                    // The row is pinned to the top of the header, and SpaceBetween puts settings
                    // at the left edge and search at the right; the padding, row height and icon
                    // sizes all use larger tablet values.
                    Row(modifier = Modifier.padding(if(Utils.isTabDevice(Utils.activity)){15.dp} else{10.dp}).fillMaxWidth().height(if(Utils.isTabDevice(Utils.activity)){50.dp} else{30.dp}).align(
                        Alignment.TopCenter), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                        // Settings navigation goes through ClickHelper's clickOnce, while the
                        // search icon below navigates directly.
                        Icon(imageVector = Icons.Default.Settings, contentDescription = "",
                            modifier = Modifier.size(if(Utils.isTabDevice(Utils.activity)){45.dp} else{35.dp}).noRippleClickable{ ClickHelper.getInstance().clickOnce { navHostController.navigate(NavScreens.settingScreen.route) }   },
                            tint = Color.White)
                        Icon(imageVector = Icons.Default.Search, contentDescription = "",
                            modifier = Modifier
                                .size(if(Utils.isTabDevice(Utils.activity)){45.dp} else{35.dp})
                                .noRippleClickable{
                                    // The shared search text, result list and API flag are reset,
                                    // along with trendingWordsInitial, before navigating, so the
                                    // search screen opens without the previous query or results.
                                    searchText.value = ""
                                    searchQuestionList.clear()
                                    searchApiCheck.value = false
                                    trendingWordsInitial = false
                                    navHostController.navigate(NavScreens.searchScreen.route)
                                },
                            tint = Color.White)
                    }
                    // This box is aligned to the header's bottom, so the app name sits over the
                    // lower part of the image.
                    Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                        Text(text = stringResource( R.string.app_name), modifier = Modifier.padding(if(Utils.isTabDevice(Utils.activity)){15.dp} else{10.dp}),
                            color = Color.White, fontSize = getScaledSp(if(Utils.isTabDevice(Utils.activity)){28} else{22}),
                            fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(R.font.regular)))
                    }
                }
                // The gap under the header is 30dp on tablets and 15dp on phones.
                Spacer(modifier = Modifier.height(if(Utils.isTabDevice(Utils.activity)){30.dp} else{15.dp}))
                // All content goes into a single item, so the list scrolls it as one block and
                // does not compose its parts lazily.
                LazyColumn (modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally){
                    item {
                        CategoryTemplate3ItemContent(categorySelectAll, navHostController, topIcons, bottomIcons)
                    }
                }
            }
        }
        // The overlay sits outside the background Box and is composed after it, so it draws on
        // top; it gets the rate_us state object itself, not just its current value.
        if(Utils.vmObj.rate_us.value){
            RateUsOverlay(rate_us = Utils.vmObj.rate_us, navHostController = navHostController)
        }
    }else{
        // An empty category list replaces the whole screen, so the header, including the settings
        // and search icons, is not shown.
        NoDataFound()
    }
}
