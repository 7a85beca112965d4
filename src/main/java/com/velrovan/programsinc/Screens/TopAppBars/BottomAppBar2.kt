/*
 * Draws a four-item bottom navigation bar whose colours come from the shared darkMode and
 * themeColor values. Each tap is dispatched by the item's index in the local list to a NavScreens
 * route on the given NavHostController. Before opening Search, a tap also resets the shared search
 * state (searchText, searchQuestionList, searchApiCheck, trendingWordsInitial). Home is skipped
 * when Utils.screenFlag already reads "Category".
 */
package com.velrovan.programsinc.Screens.TopAppBars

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.API.ApiCalls.trendingWordsInitial
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.searchText
import com.velrovan.programsinc.Screens.searchQuestionList
import com.velrovan.programsinc.Screens.searchApiCheck
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable

@Composable
fun CustomBottomBar2(navHostController: NavHostController) {
    // Local to this composable; it pairs a drawable resource id with the label shown under the
    // icon.
    data class BottomBarItem(
        val icon: Int,
        val title: String
    )

    // Order is load-bearing: the click handler matches on position, not title, so index 0 opens
    // the category screen, 1 search, 2 library and 3 settings. Reordering entries shifts their
    // destinations, and a fifth entry would fall into the else branch and open settings.
    val list = listOf(
        BottomBarItem(
            icon = R.drawable.home,
            title = "Home"
        ),
        BottomBarItem(
            icon = R.drawable.search,
            title = "Search"
        ),
        BottomBarItem(
            icon = R.drawable.library,
            title = "Library"
        ),
        BottomBarItem(
            icon = R.drawable.setting,
            title = "Settings"
        )
    )
    // In light mode the bar uses the theme colour at 50% alpha. Color.parseColor throws
    // IllegalArgumentException on a string it cannot parse, so themeColor.value must hold a form
    // such as "#RRGGBB".
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (darkMode.value)
                    Color.Black
                else
                    Color(android.graphics.Color.parseColor(themeColor.value)).copy(alpha = 0.5f)
            )
            .height(100.dp)
    ) {

        Row(
            modifier = Modifier
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // The index i serves both for looking up the icon and title and for choosing the click
            // action below.
            repeat(list.size) { i ->
                Column(
                    modifier = Modifier
                        .noRippleClickable {
                            when (i) {
                                // A plain navigate call pushes a new back-stack entry, so the
                                // screenFlag check keeps repeated Home taps from stacking the
                                // category screen while it is already shown.
                                0 -> {
                                    // Only navigate home when not already on the category screen
                                    if (Utils.screenFlag != "Category") {
                                        navHostController.navigate(NavScreens.categoryScreen.route)
                                    }
                                }

                                1 -> {
                                    // These four writes put the search state back to empty and
                                    // unset before the search route opens, so it shows no earlier
                                    // query or results. Unlike Home, this branch has no
                                    // current-screen check: tapping Search while already there
                                    // clears the state and navigates again.
                                    searchText.value = ""
                                    searchQuestionList.clear()
                                    searchApiCheck.value = false
                                    trendingWordsInitial = false
                                    navHostController.navigate(NavScreens.searchScreen.route)
                                }

                                2 -> {
                                    navHostController.navigate(NavScreens.libraryScreen.route)
                                }

                                else -> {
                                    // Reached for index 3 (Settings) and for any higher index.
                                    navHostController.navigate(NavScreens.settingScreen.route)
                                }
                            }
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The shadow uses the same CircleShape as the clip, and the background comes
                    // after the clip, so both the shadow and the white or dark-gray fill are
                    // circular.
                    Box(
                        modifier = Modifier
                            .shadow(8.dp, shape = CircleShape)
                            .size(40.dp)
                            .clip(CircleShape) // Clip the box to a circle shape
                            .background(if (darkMode.value) Color.DarkGray else Color.White),
                        contentAlignment = Alignment.Center // Center the content inside the Box
                    ) {
                        // The tint is the theme colour at full opacity, with no alpha copy as on
                        // the bar, so the icon reads darker than the half-transparent bar behind
                        // its badge; in dark mode it is plain white.
                        Image(
                            painter = painterResource(list[i].icon),
                            contentDescription = "",
                            modifier = Modifier
                                .size(25.dp),
                            alignment = Alignment.Center,
                            colorFilter = ColorFilter.tint(
                                color = if (darkMode.value) Color.White else Color(
                                    android.graphics.Color.parseColor(themeColor.value)
                                )
                            )
                        )
                    }
                    Spacer(modifier = Modifier.height(5.dp))
                    Text(
                        text = list[i].title,
                        color = if (darkMode.value) Color.White else Color.Black,
                        fontSize = getScaledSp(14),
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                }
            }
        }
    }
}
