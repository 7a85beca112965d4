/*
 * Settings page where the user picks a style for categories, questions and details. StylePage sets
 * the screen flag, shows StyleContent under a top bar and handles the system back button.
 * StyleContent builds three option lists and three menu-open flags, then passes them all to
 * StyleItemContent. The three top-level states below are shared by every composition and hold the
 * stored choices.
 */
package com.velrovan.programsinc.Screens.SettingItems

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.Screens.TopAppBars.SettingItemTopAppBar
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Utils

/**
 * Top-level properties, so each preference is read once, when this file's properties are first
 * accessed, not on every recomposition.
 */
val styleCatValue = mutableStateOf(
    Utils.sharedhelper.getString(Utils.activity,
        Utils.styleCatValue)
)
val styleQuestValue = mutableStateOf(
    Utils.sharedhelper.getString(Utils.activity,
        Utils.styleQuestValue)
)
val styleDesValue = mutableStateOf(
    Utils.sharedhelper.getString(Utils.activity,
        Utils.styleDesValue)
)

@Composable
fun StylePage(navHostController: NavHostController) {
    // Runs on every composition of this page.
    Utils.screenFlag = "setting"

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Scaffold(topBar = { SettingItemTopAppBar("Styles", navHostController) }, content = {
            StyleContent()
        })
    }
    // Overrides the system back button for this page; the target is navigated to, not popped back
    // to.
    BackHandler {
        // A flag of 1 sends back to the category screen. It is reset to 0 first, so the next
        // visit's back press goes to settings.
        if (Utils.catTemp3ScreenFlag == 1){
            Utils.catTemp3ScreenFlag = 0
            navHostController.navigate(NavScreens.categoryScreen.route)
        }else{navHostController.navigate(NavScreens.settingScreen.route)}
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StyleContent() {
    // style is the stored style key and text is the label. Each text ends with its key in
    // brackets, e.g. "Style 3 - (2)" stores "2".

    val catStyleOptions = listOf(
        Styles("3","Style 1 - (3)"),
        Styles("4","Style 2 - (4)"),
        Styles("15","Style 3 (Only One Category) - (15)"),
        Styles("5","Style 4 - (5)"),
        Styles("9","Style 5 - (9)"),
        Styles("2","Style 6 - (2)"),
        Styles("7","Style 7 - (7)"),
        Styles("1","Style 8 - (1)"),
        Styles("6","Style 9 - (6)"),
        Styles("8","Style 10 - (8)"),
        Styles("10","Style 11 - (10)"),
        Styles("11","Style 12 - (11)"),
        Styles("12","Style 13 - (12)"),
        Styles("13","Style 14 - (13)"),
        Styles("14","Style 15 - (14)")
    )

    // Keys are unique only within a list: "5" appears in all three lists and is stored separately
    // for each. Here the keys are 1 to 9; the category list uses 1 to 15 and the detail list 1 to
    // 5, each ordered by label rather than key.
    val questStyleOptions = listOf(
        Styles("5","Style 1 - (5)"),
        Styles("8","Style 2 - (8)"),
        Styles("2","Style 3 - (2)"),
        Styles("3","Style 4 - (3)"),
        Styles("7","Style 5 - (7)"),
        Styles("4","Style 6 - (4)"),
        Styles("6","Style 7 - (6)"),
        Styles("1","Style 8 - (1)"),
        Styles("9","Style 9 - (9)")

    )

    val detailStyleOptions = listOf(
        Styles("5","Style 1 - (5)"),
        Styles("3","Style 2 - (3)"),
        Styles("1","Style 3 - (1)"),
        Styles("4","Style 4 - (4)"),
        Styles("2","Style 5 - (2)")
    )

    // All three menus start closed; remember keeps their state across recompositions, but it
    // resets when the page leaves composition.
    val expandCat = remember { mutableStateOf(false) }
    val expandQuest = remember { mutableStateOf(false) }
    val expandDetail = remember { mutableStateOf(false) }

    // darkMode is read as State, so the background switches when it changes. The fixed 60.dp top
    // padding keeps the content below the top bar.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(if (darkMode.value) Color.Black else Color.White)
        .padding(top = 60.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // A single item holds all three menus, so they scroll as one block.
        LazyColumn(modifier = Modifier.fillMaxSize()){
        item {
            // Each menu is opened only through its trailing icon, not by tapping the field.
            StyleItemContent(expandCat, expandQuest, expandDetail, catStyleOptions, questStyleOptions, detailStyleOptions)
        }
    }
    }
}
