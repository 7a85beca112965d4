/*
 * Shows the app logo fading in on a white screen, then after three seconds moves on to another
 * screen. Before that it colors the status bar from the dark-mode preference and picks shared text
 * sizes by device type. Extras with a question id lead to the notification detail screen;
 * otherwise it goes to the category screen.
 */
package com.velrovan.programsinc.Screens

import android.graphics.Color
import android.os.Bundle
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.programsinc.API.ApiCalls.catInitial
import com.velrovan.programsinc.API.ApiCalls.catUpdateInitial
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.Utils
import kotlinx.coroutines.delay

@Composable
fun SplashScreen(
    navHostController: NavHostController, extras: Bundle?
) {

    // Starts false so the first frame draws the logo fully transparent, and flipping it inside the
    // effect starts the fade.
    var show = remember {
        mutableStateOf(false)
    }
    // Eases from 0 to 1 over 5000 ms once show is true, so at the 3000 ms navigation point the
    // tween is still running.
    val alpha by animateFloatAsState(
        targetValue = if (show.value) 1f else 0f,
        animationSpec = tween(durationMillis = 5000),
        label = ""
    )
    val sharedHelper = Utils.sharedhelper
    // Dark mode forces a black bar; otherwise themeColor.value must be a string parseColor
    // accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
    if (sharedHelper.getBoolean(Utils.activity, Utils.darkMode)) {
        Utils.activity.window.statusBarColor = Color.parseColor("#000000")
    } else {
        Utils.activity.window.statusBarColor = Color.parseColor(themeColor.value)
    }

    val tab = Utils.isTabDevice(Utils.activity)

    // Written into shared Utils fields on every composition: tablets get 20 and 16, phones 14 for
    // both.
    if (tab) {
        Utils.size_14_20 = 20
        Utils.size16_14 = 16
    } else {

        Utils.size_14_20 = 14
        Utils.size16_14 = 14
    }
    // The constant key makes this run once while the screen stays composed, not again on
    // recomposition. The splash leaves the back stack as it navigates on.
    LaunchedEffect(key1 = true) {
        // The fade and the delay start together.
        show.value = true
        delay(3000)
        // A notification bundle carrying a question id opens that question, otherwise the category list
        extras?.let { bundle ->
            println("extras " + bundle)
            // bundle.get returns an untyped value, so nid must be the String "1" for equals to
            // match; an Int 1 falls to the category path.
            if (bundle.get("qid") != null && bundle.get("nid") == "1") {
                Utils.noti_qid = bundle.get("qid").toString()
                println("extras noti_qid " + Utils.noti_qid)
                navHostController.navigate(NavScreens.notificationDetailScreen.route) { popUpTo(NavScreens.splashScreen.route) { inclusive = true } }

            } else {
                // Both flags are cleared on each route to the category screen, here and in the
                // null branch.
                catInitial = false
                catUpdateInitial = false
                navHostController.navigate(NavScreens.categoryScreen.route) { popUpTo(NavScreens.splashScreen.route) { inclusive = true } }
            }
        } ?: kotlin.run {
            println("navCategory Screeen")
            catInitial = false
            catUpdateInitial = false
            navHostController.navigate(NavScreens.categoryScreen.route) { popUpTo(NavScreens.splashScreen.route) { inclusive = true } }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(androidx.compose.ui.graphics.Color.White),
        verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The 250 dp logo, centred by the Column, follows the animated alpha.
        Image(
            painter = painterResource(id = R.drawable.applogo),
            contentDescription = "",
            modifier = Modifier
                .size(250.dp)
                .alpha(alpha)
        )

    }

}
