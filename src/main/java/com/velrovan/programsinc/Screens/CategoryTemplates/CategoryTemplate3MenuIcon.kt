/*
 * Produces the composable body for one menu card, drawing the icon of set1's entry at index in the
 * middle of the card. Rendering matches CategoryTemplate3ActionIcon and differs only in which list
 * it reads.
 */
package com.velrovan.programsinc.Screens.CategoryTemplates

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.ui.theme.starblue

// Card content showing the tinted icon at the given position of the list
internal fun CategoryTemplate3MenuIcon(set1: List<MenuIcon>, index: Int): @Composable ColumnScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // set1.get(index) runs during composition, so an out-of-range index fails there. Icons
            // are 55.dp when Utils.isTabDevice is true, otherwise 40.dp. The tint is starblue in
            // dark mode, or else themeColor parsed by Color.parseColor, which rejects an
            // unparseable string with IllegalArgumentException.
            Image(
                painter = painterResource(id = set1.get(index).icon),
                contentDescription = "",
                modifier = Modifier.size(
                    if (Utils.isTabDevice(Utils.activity)) 55.dp else 40.dp
                ),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(
                    if (darkMode.value) starblue else Color(
                        android.graphics.Color.parseColor(themeColor.value)
                    )
                )
            )
        }
}
