/*
 * Supplies a tab-row indicator: a 5 dp bar placed over the tab whose index comes from the shared
 * selectedTab state, filled white in dark mode or otherwise with the color parsed from themeColor.
 */
package com.velrovan.programsinc.Screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.velrovan.programsinc.Screens.SettingItems.themeColor

/**
 * selectedTab.value is turned into an Int and used as a list index, so it must lie in 0 until
 * tabPositions.size; themeColor must be a string parseColor accepts, such as #RRGGBB.
 */
private val libraryTabIndicator : (@Composable (tabPositions: List<TabPosition>) -> Unit) = { tabPositions ->
    Box(
        Modifier
            .tabIndicatorOffset(tabPositions[selectedTab.value.toInt()])
            .height(5.dp)
            .clip(shape = RectangleShape)
            .background(color = if(darkMode.value) Color.White else Color(android.graphics.Color.parseColor(themeColor.value)))
    )
}
