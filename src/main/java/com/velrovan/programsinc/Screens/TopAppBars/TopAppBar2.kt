/*
 * Draws a fixed-height header: a background drawable stretched across the full width, tinted
 * either dark gray or a theme color, with the app name laid over it in white. Tablets, as judged
 * by Utils.isTabDevice, get a taller bar, a larger top offset for the title and a larger font.
 */
package com.velrovan.programsinc.Screens.TopAppBars

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp

/**
 * The tint is picked on each composition. When darkMode.value is true it is dark gray. Otherwise
 * it is the color string stored under Utils.theme_Color, parsed by AndroidColor.parseColor, which
 * throws IllegalArgumentException for a string it cannot parse.
 */
@Composable
fun CustomTopAppBar2() {
    // The bar is 150dp on tablets and 120dp otherwise. The title's top padding scales with it: on
    // a tablet it starts 75dp down a 150dp bar, on a phone 50dp down a 120dp bar. The title is one
    // line and is cut off with an ellipsis, not wrapped.
    Box(
        modifier = Modifier
        .fillMaxWidth()
        .height(if (Utils.isTabDevice(Utils.activity)) 150.dp else 120.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Background
        Image(
            painter = painterResource(id = R.drawable.topappsemi),
            contentDescription = "",
            modifier = Modifier.fillMaxSize().align(Alignment.TopCenter),
            contentScale = ContentScale.FillBounds,
            colorFilter = if (darkMode.value) ColorFilter.tint(Color.DarkGray) else ColorFilter.tint(
                Color(
                    AndroidColor.parseColor(
                        Utils.sharedhelper.getString(
                            Utils.activity,
                            Utils.theme_Color
                        )
                    )
                )
            )
        )
        //Text
        Text(
            text = stringResource(R.string.app_name),
            modifier = Modifier
                .padding(start = 20.dp, end = 8.dp)
                .padding(top = if (Utils.isTabDevice(Utils.activity)) 75.dp else 50.dp)
                .align(Alignment.TopCenter),
            color = Color.White,
            fontSize = if (Utils.isTabDevice(Utils.activity)) 26.getScaledSp() else 22.getScaledSp(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            fontFamily = FontFamily(Font(R.font.regular)),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
