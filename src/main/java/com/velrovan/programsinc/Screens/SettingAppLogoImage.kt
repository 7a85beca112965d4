/*
 * Draws the applogo drawable so it fills all the space its ColumnScope parent gives it.
 */
package com.velrovan.programsinc.Screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.velrovan.programsinc.R

/**
 * ContentScale.FillBounds stretches width and height separately, so the logo distorts unless the
 * parent matches the drawable's aspect ratio.
 */
private val settingAppLogoImage : (@Composable ColumnScope.() -> Unit) = {
    Image(
        painter = painterResource(id = R.drawable.applogo),
        contentDescription = "",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds
    )
}
