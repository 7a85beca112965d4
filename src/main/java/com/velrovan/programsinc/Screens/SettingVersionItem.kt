/*
 * Renders a lazy-list item with a centered, bold, light-gray version line followed by a spacer,
 * and sizes both by whether Utils.isTabDevice reports Utils.activity as a tablet.
 */
package com.velrovan.programsinc.Screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp

/**
 * isTabDevice is called twice on each call, once for the font size and once for the spacer height:
 * tablets get 16 sp text and a 25 dp gap, other devices 12 sp and 10 dp.
 */
private val settingVersionItem : (@Composable LazyItemScope.() -> Unit) = {
    val version = stringResource(R.string.version)

    val font = FontFamily(Font(R.font.regular))

    Box(modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The number is a hard-coded literal joined to the localized label with a space, so a
        // label of Version gives Version 1.0.3, and the number is not read from the build.
        Text(
            text = version+" 1.0.3",
            color = Color.LightGray,
            fontSize =  if (Utils.isTabDevice(Utils.activity)){ getScaledSp(16)} else{getScaledSp(12)},
            fontWeight = FontWeight.Bold, fontFamily = font,
            textAlign = TextAlign.Center)
    }
    Spacer(modifier = Modifier.height(if (Utils.isTabDevice(Utils.activity)){25.dp} else{10.dp}))
}
