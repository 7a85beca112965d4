/*
 * Draws the story part of a category card: a full-width coloured bar holding the storyline
 * heading, then the short story description below it. Colours come from darkMode and themeColor
 * and sizes from Utils.isTabDevice, all read during composition. Both strings come from string
 * resources. As a ColumnScope extension it is called from inside a Column, such as a card's
 * content.
 */
package com.velrovan.programsinc.Screens.CategoryTemplates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.ui.theme.starblue

// Card content: storyline header bar followed by the short description.
@Composable
internal fun ColumnScope.CategoryTemplate3Story() {
        // The positional arguments are the modifier, the vertical arrangement and the horizontal
        // alignment, so the children stack from the top against the start edge and the description
        // sits flush left under the bar. The description swaps colours with darkMode: white text
        // on black in dark mode and black on white otherwise. Tablets get 20 scaled sp text
        // instead of 16.
        Column(
            Modifier,
            Arrangement.Top,
            Alignment.Start
        ) {
            // themeColor.value must be a String that android.graphics.Color.parseColor accepts,
            // such as "#RRGGBB", or the parse throws. In dark mode it is skipped for
            // starblue.
            Row(
                Modifier.fillMaxWidth().background(if (darkMode.value) starblue else Color(android.graphics.Color.parseColor(themeColor.value))),
                Arrangement.Center,
                Alignment.CenterVertically
            ) {
                // Tablets get double padding (10.dp vs 5.dp) and larger text (26 vs 20 scaled sp).
                Text(
                    text = stringResource(R.string.storyline),
                    modifier = Modifier.padding(if (Utils.isTabDevice(Utils.activity)) 10.dp else 5.dp),
                    color = Color.White,
                    fontSize = if (Utils.isTabDevice(Utils.activity)) getScaledSp(26) else getScaledSp(20)
                )
            }
            // Padding comes before background, so the 15.dp/10.dp margin keeps the parent's
            // colour. Line height is about 1.5 times the font size (30/20, 25/16).
            Text(
                text = stringResource(R.string.storyShortDescription),
                modifier = Modifier.padding(if (Utils.isTabDevice(Utils.activity)) 15.dp else 10.dp).background(if (darkMode.value) Color.Black else Color.White),
                color = if (darkMode.value) Color.White else Color.Black,
                fontSize = if (Utils.isTabDevice(Utils.activity)) getScaledSp(20) else getScaledSp(16),
                textAlign = TextAlign.Left,
                lineHeight = if (Utils.isTabDevice(Utils.activity)) getScaledSp(30) else getScaledSp(25)
            )
        }
}
