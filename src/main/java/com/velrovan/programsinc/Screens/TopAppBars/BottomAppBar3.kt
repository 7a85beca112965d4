/*
 * Draws a 100dp-tall bottom navigation bar with four round icon buttons over a tinted background
 * image, and sends taps to screens through the given NavHostController. Colors are read from the
 * shared darkMode and themeColor states, so the bar redraws in the new colors when those change.
 * Each item is a Column built from a fixed list of icon and title pairs. The tap handler picks the
 * destination from the item's position in that list.
 */
package com.velrovan.programsinc.Screens.TopAppBars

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.velrovan.programsinc.API.ApiCalls.trendingWordsInitial
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.searchApiCheck
import com.velrovan.programsinc.Screens.searchQuestionList
import com.velrovan.programsinc.Screens.searchText
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable

@Composable
fun CustomBottomBar3(navHostController: NavHostController){
    // Pairs a drawable resource id with the label shown under its icon.
    data class BottomBarItem(val icon: Int, val title: String)

    // The order is load-bearing: the click handler maps index 0 to the category screen, 1 to
    // search, 2 to library and any other index to settings, so reordering or adding entries
    // changes where taps go.
    val list = listOf(
        BottomBarItem(R.drawable.home, "Home"),
        BottomBarItem(R.drawable.search, "Search"),
        BottomBarItem(R.drawable.library, "Library"),
        BottomBarItem(R.drawable.setting, "Settings")
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (darkMode.value) Color.Black else Color.White)
            .height(100.dp),
        contentAlignment = Alignment.TopStart
    ) {
        /**
         * In dark mode the background art is tinted DarkGray, otherwise themeColor;
         * android.graphics.Color.parseColor throws IllegalArgumentException if themeColor holds a
         * string it cannot parse.
         */
        Image(painter = painterResource(id = R.drawable.bottomimg), contentDescription = "",
            modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillBounds, colorFilter = if (darkMode.value) ColorFilter.tint(Color.DarkGray) else ColorFilter.tint(Color(android.graphics.Color.parseColor(themeColor.value))))
        /**
         * SpaceEvenly puts equal gaps before, between and after the four items across the full
         * width.
         */
        Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically,horizontalArrangement = Arrangement.SpaceEvenly ) {
            for(index in list.indices){
                // The whole column, icon ring and label together, is the tap target.
                Column(modifier = Modifier.noRippleClickable {
                    if (index == 0) {
                        // When Utils.screenFlag is "Category", tapping Home does nothing;
                        // otherwise it navigates to the category screen.
                        if (Utils.screenFlag!= "Category")
                            navHostController.navigate(NavScreens.categoryScreen.route)
                    } else if (index == 1) {
                        // Reset the search state before opening the search screen
                        searchText.value = ""
                        searchQuestionList.clear()
                        searchApiCheck.value = false
                        trendingWordsInitial =false
                        // The search state is cleared before navigate, so the search screen starts
                        // from an empty query and empty question list.
                        navHostController.navigate(NavScreens.searchScreen.route)
                    } else if (index == 2) {
                        navHostController.navigate(NavScreens.libraryScreen.route)
                    } else {
                        navHostController.navigate(NavScreens.settingScreen.route)
                    }
                }, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    // The outer 50dp circle carries a 1dp white ring; the inner box below, 5dp
                    // padding plus 40dp on each axis, adds up to 5+40+5 = 50dp and fills it
                    // exactly.
                    Box(modifier = Modifier
                        .size(50.dp)
                        .clip(CircleShape)
                        .border(width = 1.dp, color = Color.White, CircleShape),
                        contentAlignment = Alignment.Center){
                        // Padding comes before size, so the 40dp colored disc sits inset 5dp
                        // inside the ring; it uses DarkGray in dark mode and the parsed themeColor
                        // otherwise.
                        Box(modifier = Modifier
                            .padding(5.dp)
                            .shadow(5.dp, CircleShape)
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(if (darkMode.value) Color.DarkGray else Color(android.graphics.Color.parseColor(themeColor.value))),
                            contentAlignment = Alignment.Center){
                            // Icons are always tinted white, whatever the theme, to stay visible
                            // on the colored disc.
                            Image(
                                modifier = Modifier
                                    .size(25.dp),
                                painter = painterResource(id = list[index].icon),
                                contentDescription = "",
                                alignment = Alignment.Center,
                                colorFilter = ColorFilter.tint(Color.White)
                            )
                        }
                    }
                    // Gap of 5dp between the icon circle and its label.
                    Spacer(modifier = Modifier.height(5.dp))
                    // The label is always white, in semibold weight, with its size taken from
                    // getScaledSp(14).
                    Text(text = list[index].title, color = Color.White, fontSize = getScaledSp(14), fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(
                        Font(R.font.regular)
                    )
                    )
                }

            }

        }

    }
}
