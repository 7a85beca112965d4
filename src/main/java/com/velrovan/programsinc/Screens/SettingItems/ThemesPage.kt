/*
 * Shows a grid of colour tiles for picking the app's theme colour, and puts a tick on the tile
 * that matches the current choice. The shared themeColor state starts from stored preferences and
 * is read by ThemesPage and by each tile. A tap replaces that state, saves the same string and
 * applies it to the status bar. ThemesPage supplies the scaffold and back navigation, while
 * ThemesContent draws the tiles and handles taps.
 */
package com.velrovan.programsinc.Screens.SettingItems

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.programsinc.ClickHelper
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Screens.TopAppBars.SettingItemTopAppBar
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.applyStatusBarColor
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.noRippleClickable
import com.velrovan.programsinc.setStatusBarColor

/**
 * Top-level state, so any composable that reads it recomposes after a tap. It holds the colour
 * string exactly as stored, and the tick check compares against that string.
 */
val themeColor = mutableStateOf(Utils.sharedhelper.getString(Utils.activity,Utils.theme_Color))

@Composable
fun ThemesPage(  navHostController: NavHostController){
    // Read so the page recomposes when the theme colour changes
    themeColor.value
    // Records the current screen in a shared flag, which is set again on every composition.
    Utils.screenFlag = "Themes"


    Box(Modifier.fillMaxSize(),contentAlignment = Alignment.TopStart){

        Scaffold(topBar = {
            SettingItemTopAppBar(title = "Themes", navHostController = navHostController)
        }) {
            ThemesContent()

        }

    }
    BackHandler {
        // A flag of 1 means this page was opened from the category screen, so back returns there
        // and clears the flag. Any other value returns to settings.
        if (Utils.catTemp3ScreenFlag == 1) {

            Utils.catTemp3ScreenFlag = 0
            navHostController.navigate(NavScreens.categoryScreen.route)
        } else {
            navHostController.navigate(NavScreens.settingScreen.route)
        }
    }
}



@Composable
fun ThemesContent(){

    // Ten colour strings, with the R.string.ThemeColor entry as the first tile. Each one must be a
    // format that android.graphics.Color.parseColor accepts, such as "#RRGGBB", or drawing that
    // tile throws IllegalArgumentException.
    val themelist= listOf<String> (stringResource(R.string.ThemeColor),stringResource(R.string.themeColorOption1),stringResource(R.string.themeColorOption2),
        stringResource(R.string.themeColorOption3),stringResource(R.string.themeColorOption4),stringResource(R.string.themeColorOption5),
        stringResource(R.string.themeColorOption6),stringResource(R.string.themeColorOption7),stringResource(R.string.themeColorOption8),
        stringResource(R.string.themeColorOption9))

    Box(
        Modifier
            .fillMaxSize()
            .background(if (darkMode.value) Color.Black else Color.White)
            .padding(top = 60.dp)
            ,
        contentAlignment = Alignment.TopStart


    ) {

        // Tablets get three columns and phones two. With ten tiles that gives four rows with one
        // tile in the last row, or five full rows.
        LazyVerticalGrid(columns = if (Utils.isTabDevice(Utils.activity)) GridCells.Fixed(3) else GridCells.Fixed(2),

            ){
            items(themelist.size,itemContent = {

                Box(modifier = Modifier
                    .padding(10.dp)
                    .shadow(5.dp, RoundedCornerShape(5.dp))
                    .fillMaxWidth()
                    .height(
                        if (Utils.isTabDevice(Utils.activity)) 200.dp else 165.dp
                    )
                    .clip(RoundedCornerShape(5.dp))
                    .background(Color(android.graphics.Color.parseColor(themelist.get(it))))
                        .noRippleClickable {
                            ClickHelper.getInstance().clickOnce {
                                // Theme changes are refused while dark mode is on, and the state
                                // and stored value stay untouched.
                                if (darkMode.value)
                                {
                                    Toast.makeText(Utils.activity,"Can't change theme in dark mode",Toast.LENGTH_SHORT).show()
                                }
                                else
                                {
                                    val currentColorSet =themelist.get(it)
                                    // The string is parsed before any state is written, so a parse
                                    // failure here leaves themeColor and storage unchanged.
                                    val colorValue = android.graphics.Color.parseColor(currentColorSet)
                                    // The in-memory state changes first so the tick moves on the
                                    // next composition. The same string is then saved, so it lasts
                                    // across restarts and becomes themeColor's starting value.
                                    themeColor.value = currentColorSet
                                    Utils.sharedhelper.putString(Utils.activity,Utils.theme_Color,currentColorSet)
                                    // The status bar is updated twice, once from the colour string
                                    // and once on the window with the parsed int from above.
                                    applyStatusBarColor(currentColorSet)
                                    setStatusBarColor(
                                        Utils.activity.getWindow(),
                                        colorValue)
                                }
                            }
                        },
                    contentAlignment = Alignment.Center

                ){


                    // This is plain string equality, so the same colour written in a different
                    // case or form shows no tick.
                    if (themeColor.value
                        == themelist.get(it))
                    {
                        Image(painter = painterResource(id = R.drawable.circletick), contentDescription = "", modifier = Modifier.size(65.dp), colorFilter = ColorFilter.tint(Color.White))
                    }

                }

            })
        }
    }
}
