/*
 * Builds the white title row of the notification detail top bars from a Box that stacks a back
 * arrow and the app name. Because a Box overlays its children, the name is centered on the full
 * row width, not on the space to the right of the arrow. The arrow stays at the vertical center of
 * the start edge. Tapping it runs NavigateToCategoryAction for the passed controller, with no
 * ripple.
 */
package com.velrovan.programsinc.Screens.NotificationDetailTemplates

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.programsinc.R
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable

/**
 * Title of the notification-detail top bars (templates 1, 3 and 4): a back arrow to the category
 * screen and the app name in white.
 */
@Composable
fun NotificationDetailTitle(navHostController: NavHostController) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The ColorFilter tints the whole vector white. The click modifier comes after size, so
        // the tap area is the same 25dp square.
        Image(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(25.dp)
                .noRippleClickable(NavigateToCategoryAction(navHostController)),
            alignment = Alignment.CenterStart,
            colorFilter = ColorFilter.tint(Color.White)
        )
        // The name stays on one line and ends in an ellipsis when it is too long. The 8dp side
        // padding keeps it off the row's edges, and its size comes from getScaledSp(18).
        Text(
            text = stringResource(R.string.app_name),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(start = 8.dp, end = 8.dp),
            color = Color.White,
            fontSize = getScaledSp(18),
            fontFamily = FontFamily(Font(R.font.regular)),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
