/*
 * Builds the pieces of the gallery access prompt as composable lambdas held in one object: its
 * title, body text, and Allow and Don't Allow buttons. ConfirmButton and Cancel are the function
 * forms that a dialog slot can call. Both buttons close the prompt only by setting the shared
 * mediaAskPermission state to false, so whatever shows the prompt must read that state. Allow
 * first launches the system's app details screen for this package, then clears the flag. It builds
 * a package: URI, the form ACTION_APPLICATION_DETAILS_SETTINGS expects.
 */
package com.velrovan.programsinc.Screens.SettingItems

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.getScaledSp

/**
 * The title, body and Don't Allow text are black in every mode, and only the Allow fill changes
 * with darkMode. The prompt's surface behind the black text must therefore stay light. Each label
 * builds its FontFamily on every composition. Button contents are looked up when a button
 * composes, not when the object is created, so the order of these properties does not matter.
 */
object FeedBackPageLabels {
    /**
     * Allow label, 16 sp on tablets and 14 sp on phones. It is white to sit on the filled button.
     */
    internal val allowLabel: @Composable RowScope.() -> Unit = {
        val fontSize = if (Utils.isTabDevice(Utils.activity)) getScaledSp(16) else getScaledSp(14)
        val fontFamily = FontFamily(
            Font(R.font.regular)
        )
        Text(
            text = "Allow",
            color = Color.White,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily
        )
    }
    /**
     * Allow button of the gallery prompt. Outside dark mode, themeColor.value goes through
     * parseColor, so it must be a color string that parser accepts or composition throws. On tap
     * it opens this app's details page in system settings, then clears mediaAskPermission, so the
     * prompt closes whether or not access is granted there.
     */
    internal val allowButton: @Composable () -> Unit = {
        TextButton(
            colors = ButtonDefaults.textButtonColors(
                containerColor = if (darkMode.value) Color.DarkGray else Color(
                    android.graphics.Color.parseColor(themeColor.value)
                ),
                contentColor = Color.White
            ),
            onClick = {
                // Opens this app's system settings page so the user can grant access there
                val myAppSettings = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                );
                myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                val uri: Uri =
                    Uri.fromParts("package", Utils.activity.getPackageName(), null);
                myAppSettings.data = uri;
                Utils.activity.startActivity(myAppSettings)
                mediaAskPermission.value = false
            },
            content = allowLabel
        )
    }
    /**
     * The text is black because this button's fill is transparent rather than the theme color.
     */
    internal val dontAllowLabel: @Composable RowScope.() -> Unit = {
        val fontSize = if (Utils.isTabDevice(Utils.activity)) getScaledSp(16) else getScaledSp(14)
        val fontFamily = FontFamily(
            Font(R.font.regular)
        )
        Text(
            text = "Don't Allow",
            color = Color.Black,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily
        )
    }
    /**
     * Don't Allow only clears mediaAskPermission to close the prompt. Nothing is requested or
     * recorded.
     */
    internal val dontAllowButton: @Composable () -> Unit = {
        TextButton(
            colors = ButtonDefaults.textButtonColors(
                containerColor = Color.Transparent,
                contentColor = Color.Black
            ),
            onClick = {
                mediaAskPermission.value = false
            },
            content = dontAllowLabel
        )
    }
    /**
     * The title is bold, 20 sp on tablets and 16 sp on phones. That is two sp larger than the body
     * text on both kinds of device.
     */
    internal val galleryPromptTitle: @Composable () -> Unit = {
        val fontFamily = FontFamily(
            Font(R.font.regular)
        )
        val fontSize = if (Utils.isTabDevice(Utils.activity)) getScaledSp(20) else getScaledSp(16)

        Text(
            text = "Allow access to Gallery?",
            color = Color.Black,
            fontFamily = fontFamily,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold
        )
    }
    /**
     * Body text, 18 sp on tablets and 14 sp on phones.
     */
    internal val galleryPromptText: @Composable () -> Unit = {
        val fontFamily = FontFamily(
            Font(R.font.regular)
        )
        val fontSize = if (Utils.isTabDevice(Utils.activity)) getScaledSp(18) else getScaledSp(14)

        Text(
            text = "Allow this app to access photos/Videos for feedback purpose.",
            color = Color.Black,
            fontFamily = fontFamily,
            fontSize = fontSize
        )
    }
}

/** Allow button of the gallery prompt (allowButton above). */
@Composable
fun ConfirmButton() = FeedBackPageLabels.allowButton()

/** Don't Allow button of the gallery prompt (dontAllowButton above). */
@Composable
fun Cancel() = FeedBackPageLabels.dontAllowButton()
