/*
 * Builds the font-settings content of a lazy list: a preview of sample text, controls for family,
 * size, spacing and height, and a centered Save button. The preview and every control receive the
 * same MutableState objects, so a change made by a control reaches the preview on the next
 * recomposition. Nothing is stored until Save runs FontContentSaveAction, which reads those same
 * states when clicked.
 */
package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Screens.darkMode

@Composable
fun LazyItemScope.FontContentItem(
    fontFamilySelect: MutableState<String>,
    sliderFontHeight: MutableState<Float>,
    sliderFontSpace: MutableState<Float>,
    sliderFontSize: MutableState<Float>,
    added: MutableState<Boolean>,
    navHostController: NavHostController
) {
    // The preview reads all four font states, so any slider or family change shows here before
    // saving.
    TextWebView(
        stringResource(id = R.string.fontScreenContent),
        fontFamilySelect,
        sliderFontHeight,
        sliderFontSpace,
        sliderFontSize
    )

    // The save action writes the family only while `added` is true.
    FontSelect(fontFamilySelect, added)

    // Size and height are both passed here, so this control can read or change the height state as
    // well as the size.
    FontSizeSelect(
        sliderFontSize,
        sliderFontHeight
    )

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        FontWithSelect(sliderFontSpace)
        FontHeight(sliderFontHeight)
    }

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // A new action object is built on each recomposition, but it only holds the state
        // references and reads their values at click time. In light mode parseColor throws
        // IllegalArgumentException if the theme color string cannot be parsed.
        Button(
            onClick = FontContentSaveAction(
                added = added,
                fontFamilySelect = fontFamilySelect,
                sliderFontSize = sliderFontSize,
                sliderFontHeight = sliderFontHeight,
                sliderFontSpace = sliderFontSpace,
                navHostController = navHostController
            ),
            colors = ButtonDefaults.buttonColors(if (darkMode.value) Color.DarkGray else Color(
                android.graphics.Color.parseColor(themeColor.value)
            ),
                contentColor = Color.White),
            content = { Text(text = "Save") }
        )
    }
}
