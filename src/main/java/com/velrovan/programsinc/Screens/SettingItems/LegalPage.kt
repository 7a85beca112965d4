/*
 * Shows the legal page in a WebView when the device is online, with a progress bar until loading
 * finishes. When a connection check fails, it shows a no-internet screen. The top-level
 * legalInternetCheck flag decides whether that screen is composed, and only the delayed refresh
 * callback clears it. Pressing Refresh sets refreshBtnClicked, which shows a spinner; two seconds
 * later the callback checks the connection again and either clears both flags, bringing back the
 * web content, or returns to the no-internet screen.
 */
package com.velrovan.programsinc.Screens.SettingItems

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.Screens.TopAppBars.SettingItemTopAppBar
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.checkForInternet
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable
import com.velrovan.programsinc.programsinkotlin

@Composable
fun LegalPage(navHostController: NavHostController) {

    // This assignment runs on every composition of this screen, not just the first.
    Utils.screenFlag = "legal"
    // Remembered across recompositions and true only while the refresh spinner is showing; the
    // delayed callback resets it.
    val refreshBtnClicked = remember { mutableStateOf(false) }
    // Holds the page load percentage from 0 to 100 that the WebChromeClient reports, and is read
    // below to decide whether the progress bar shows.
    var progress by remember { mutableIntStateOf(0) }


    Scaffold(
        topBar = { SettingItemTopAppBar("Privacy & Policy", navHostController) }
    ) {

        // The connection is checked again on every recomposition, so a later recomposition can
        // switch between the web content and the offline branch.
        if (checkForInternet(Utils.activity)) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(top = 60.dp)
                    .padding(12.dp)
            ) {
                // The factory runs once per AndroidView instance and update is empty, so the URL
                // is loaded once and recompositions do not reload the page.
                AndroidView(
                    factory = { context ->
                        WebView(context).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            settings.javaScriptEnabled = true
                            webChromeClient = object : WebChromeClient() {
                                override fun onProgressChanged(view: WebView, newProgress: Int) {
                                    // Writing to Compose state triggers a recomposition, so the
                                    // progress bar condition below is evaluated again for each
                                    // reported value.
                                    progress = newProgress
                                }
                            }
                            loadUrl(programsinkotlin().legal())
                        }
                    },
                    update = { }
                )

                // The bar stays while loading is unfinished. For example, at 40 it is shown, and
                // at 100 it is removed.
                if (progress != 100 && checkForInternet(Utils.activity)) {
                    CustomProgressBar()
                }
            }
        } else {
            // Once set, this stays true until the refresh callback finds a working connection.
            // Being top-level, it also stays true after leaving and reopening the page.
            legalInternetCheck.value = true
        }

        // This block is composed after the WebView box, so while the flag is true its full-screen
        // column is placed over any web content.
        if (legalInternetCheck.value) {
            if (refreshBtnClicked.value) {
                // The empty noRippleClickable consumes taps, so nothing underneath reacts while
                // the spinner is showing.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(if (darkMode.value) Color.Black else Color.White)
                        .noRippleClickable { },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(color = if (darkMode.value) Color.White else Color(android.graphics.Color.parseColor(themeColor.value)))
                }

                // Re-check the connection after a short delay and leave the loading state
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        // On success, clearing legalInternetCheck removes the overlay and clearing
                        // refreshBtnClicked drops the spinner. On failure, only the spinner is
                        // dropped, so the no-internet screen with the Refresh button comes back.
                        if (checkForInternet(Utils.activity)) {
                            legalInternetCheck.value = false
                            refreshBtnClicked.value = false
                        } else {
                            refreshBtnClicked.value = false
                        }
                    }, 2000
                )
            } else
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(if (darkMode.value) Color.Black else Color.White),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The empty string is the content description, so accessibility services get
                    // no text for this image.
                    Image(
                        painter = painterResource(R.drawable.nointernet),
                        "",
                        modifier = Modifier.size(250.dp)
                    )
                    Spacer(modifier = Modifier.height(25.dp))

                    Text(
                        text = stringResource(R.string.checkinternet),
                        color = if (darkMode.value) Color.White else Color.Black,
                        fontSize = getScaledSp(15),
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                    Spacer(modifier = Modifier.height(20.dp))

                    // Setting the flag recomposes into the spinner branch above, which schedules
                    // the delayed re-check.
                    OutlinedButton(
                        onClick = {
                            refreshBtnClicked.value = true
                        },
                        modifier = Modifier
                            .height(40.dp)
                            .width(115.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            containerColor = Color.White,
                            contentColor = Color.Black
                        )
                    ) {
                        Text(
                            text = stringResource(R.string.refresh),
                            fontFamily = FontFamily(Font(R.font.bold)),
                            color = Color.Black,
                            fontSize = getScaledSp(14)
                        )
                    }
                }
        }
    }
    BackHandler(enabled = false) { navHostController.navigate(NavScreens.settingScreen.route) }
}

/**
 * Top-level state shared by every LegalPage composition and never remembered per screen, so its
 * value outlives any single visit. True means the offline overlay is composed.
 */
val legalInternetCheck = mutableStateOf(false)
