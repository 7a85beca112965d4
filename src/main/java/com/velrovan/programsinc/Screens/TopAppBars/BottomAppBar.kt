/*
 * Draws the app's bottom navigation bar as a row of four icon-and-label buttons and maps each tap
 * to a navigation route. The four items are built in a local list whose order matters, because the
 * loop index, not the title, decides which route is opened. Colors are read from the shared
 * darkMode and themeColor state on every recomposition, so changing either restyles the bar.
 * Tapping Search first clears the shared search state, so the search screen opens empty each time.
 */
package com.velrovan.programsinc.Screens.TopAppBars

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import com.velrovan.programsinc.ui.theme.lightBlueColor

/**
 * Takes the caller's NavHostController, so every destination is pushed onto that controller's back
 * stack.
 */
@Composable
fun CustomBottomBar(
    navHostController: NavHostController
) {

    // Local type used only to pair a drawable resource id with the label shown under it.
    data class BottomBarItem(val icon:Int, val title:String)
    // Order is Home, Search, Library, Settings; reordering entries changes which route each button
    // opens, because the click handler matches on the index.
    val list= listOf(
        BottomBarItem(R.drawable.home,"Home"),
        BottomBarItem(R.drawable.search,"Search"),
        BottomBarItem(R.drawable.library,"Library"),
        BottomBarItem(R.drawable.setting,"Settings"),

        )

    // Fixed 100dp height with a 5dp shadow; the background is dark gray in dark mode and white
    // otherwise.
    Box(modifier = Modifier
        .shadow(5.dp)
        .fillMaxWidth()
        .background(if (darkMode.value) Color.DarkGray else Color.White)
        .height(100.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            for (i in list.indices){
                // Item index selects the destination: home, search, library, settings
                Column(modifier = Modifier.noRippleClickable {
                    // Home goes to the category screen, but only when Utils.screenFlag is not
                    // "Category", so tapping Home there does nothing.
                    if (i == 0){
                        if (Utils.screenFlag != "Category"){
                            navHostController.navigate(NavScreens.categoryScreen.route)
                        }
                    }else if (i == 1){
                        // Resets search text, results, the API-check flag and trendingWordsInitial
                        // before navigating, so stale results from an earlier search are not
                        // shown.
                        searchText.value = ""
                        searchQuestionList.clear()
                        searchApiCheck.value = false
                        trendingWordsInitial = false
                        navHostController.navigate(NavScreens.searchScreen.route)
                    }else if (i == 2){
                        navHostController.navigate(NavScreens.libraryScreen.route)
                    }else{
                        navHostController.navigate(NavScreens.settingScreen.route)
                    }


                },horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                     ) {
                   // The 40dp circle uses lightBlueColor in dark mode; otherwise themeColor.value
                   // must be a string that parseColor accepts, such as "#RRGGBB", or it throws
                   // IllegalArgumentException.
                   Box(
                       modifier = Modifier
                           .shadow(8.dp, shape = CircleShape)
                           .size(40.dp)
                           .clip(CircleShape)
                           .background(if (darkMode.value) lightBlueColor else Color(
                               android.graphics.Color.parseColor(
                                   themeColor.value
                               )
                           )),
                       contentAlignment = Alignment.Center
                   ) {
                       // Every icon is tinted white whatever its drawable colors, and its empty
                       // content description gives screen readers no label for it.
                       Image(painter = painterResource(id = list[i].icon), contentDescription ="",
                           modifier = Modifier.size(25.dp), alignment = Alignment.Center,
                           colorFilter = ColorFilter.tint(Color.White))
                   }
                    Spacer(modifier = Modifier.height(5.dp))
                    // The label is white in dark mode and black otherwise, matching the bar
                    // background.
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
