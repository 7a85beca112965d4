/*
 * Builds the app's Compose navigation graph and supplies two scale-and-fade transition factories.
 * NavigationBuild registers one destination for each NavScreens route, starting at the splash
 * route. Each destination first writes its own route into the shared mutable
 * Utils.ScreenBackCondition, then renders its screen with the same NavHostController, so screens
 * move between each other through that controller. Only the splash destination gets the launch
 * Bundle, and only settings gets the MainActivity.
 */
package com.velrovan.programsinc.Navigation

import android.os.Bundle
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.velrovan.programsinc.MainActivity
import com.velrovan.programsinc.Screens.CategoryScreen
import com.velrovan.programsinc.Screens.LibraryScreen
import com.velrovan.programsinc.Screens.NotificationDetailScreen
import com.velrovan.programsinc.Screens.QuestionDetailScreen
import com.velrovan.programsinc.Screens.QuestionListScreen
import com.velrovan.programsinc.Screens.SearchScreen
import com.velrovan.programsinc.Screens.SettingScreen
import com.velrovan.programsinc.Screens.SplashScreen
import com.velrovan.programsinc.Screens.SettingItems.AboutUsPage
import com.velrovan.programsinc.Screens.SettingItems.FeedBackPage
import com.velrovan.programsinc.Screens.SettingItems.FontPage
import com.velrovan.programsinc.Screens.SettingItems.LegalPage
import com.velrovan.programsinc.Screens.SettingItems.ResetPage
import com.velrovan.programsinc.Screens.SettingItems.StylePage
import com.velrovan.programsinc.Screens.SettingItems.ThemesPage
import com.velrovan.programsinc.Utils

@Composable
fun NavigationBuild(navHostController: NavHostController, bundle: Bundle?,mainActivity: MainActivity) {
    // The splash route is the start destination, so it is the first screen composed and sits at
    // the bottom of the back stack unless a screen pops it.
    NavHost(navController = navHostController , startDestination = NavScreens.splashScreen.route){
        composable(NavScreens.splashScreen.route
        ) {Utils.ScreenBackCondition = NavScreens.splashScreen.route
            // The bundle may be null, and it is passed through unchanged for SplashScreen to
            // handle.
            SplashScreen(navHostController, bundle)}
        composable(NavScreens.categoryScreen.route
        ) {Utils.ScreenBackCondition = NavScreens.categoryScreen.route
            CategoryScreen(navHostController)}
        composable(NavScreens.questionListScreen.route
        ) {Utils.ScreenBackCondition = NavScreens.questionListScreen.route
            QuestionListScreen(navHostController)}
        composable(NavScreens.searchScreen.route
        ){ Utils.ScreenBackCondition = NavScreens.searchScreen.route
            SearchScreen(navHostController)
        }
        composable(NavScreens.libraryScreen.route
        ) {Utils.ScreenBackCondition = NavScreens.libraryScreen.route
            LibraryScreen(navHostController)
        }
        composable(NavScreens.settingScreen.route
        ) {Utils.ScreenBackCondition = NavScreens.settingScreen.route
            // This is the only destination given the activity instance, so any settings action
            // that needs the Activity goes through this parameter.
            SettingScreen(navHostController,mainActivity)
        }
        composable(NavScreens.themesPage.route
        ) {Utils.ScreenBackCondition = NavScreens.themesPage.route
            ThemesPage(navHostController)
        }
        composable(NavScreens.fontPage.route
        ) {Utils.ScreenBackCondition = NavScreens.fontPage.route
            FontPage(navHostController)
        }
        composable(NavScreens.feedbackPage.route
        ) {Utils.ScreenBackCondition = NavScreens.feedbackPage.route
            FeedBackPage(navHostController)
        }
        composable(NavScreens.aboutUSPage.route
        ) {Utils.ScreenBackCondition = NavScreens.aboutUSPage.route
            AboutUsPage(navHostController)
        }
        composable(NavScreens.resetPage.route
        ) {Utils.ScreenBackCondition = NavScreens.resetPage.route
            ResetPage(navHostController)
        }
        composable(NavScreens.legalPage.route
        ) {Utils.ScreenBackCondition = NavScreens.legalPage.route
            LegalPage(navHostController)
        }
        composable(NavScreens.stylePage.route
        ) {Utils.ScreenBackCondition = NavScreens.stylePage.route
            StylePage(navHostController)
        }
        composable(NavScreens.questionDetailScreen.route
        ) {Utils.ScreenBackCondition = NavScreens.questionDetailScreen.route
            // Like the other destinations, this route declares no navigation arguments; the screen
            // receives only the controller.
            QuestionDetailScreen(navHostController)
        }
        composable(NavScreens.notificationDetailScreen.route
        ) {Utils.ScreenBackCondition = NavScreens.notificationDetailScreen.route
            NotificationDetailScreen(navHostController)
        }
    }
}

/**
 * Scale-and-fade enter transition. If no initial scale is passed in, a preset is chosen from the [direction]:
 * 0.9f for OUTWARDS, 1.1f otherwise.
 */
fun scaleIntoContainer(
    direction: ScaleTransitionDirection = ScaleTransitionDirection.INWARDS,
    initialScale: Float = if (direction == ScaleTransitionDirection.OUTWARDS) 0.9f else 1.1f
): EnterTransition {
    // Scale and fade share one spec: a 90 ms delay, then 220 ms of motion, so both finish at 310
    // ms. With the default INWARDS direction, initialScale is 1.1f, so content shrinks from 110%
    // to full size while fading in; OUTWARDS grows it from 90%.
    return scaleIn(animationSpec = tween(220, delayMillis = 90), initialScale = initialScale) + fadeIn(animationSpec = tween(220, delayMillis = 90))
}

/**
 * Scale-and-fade exit transition. If no target scale is passed in, a preset is chosen from the [direction]:
 * 0.9f for INWARDS, 1.1f otherwise.
 */
fun scaleOutOfContainer(
    direction: ScaleTransitionDirection = ScaleTransitionDirection.OUTWARDS,
    targetScale: Float = if (direction == ScaleTransitionDirection.INWARDS) 0.9f else 1.1f
): ExitTransition {
    // The fade's tween gives no duration, so it uses Compose's default of 300 ms. The fade
    // therefore ends at 390 ms, while the 220 ms scale ends at 310 ms. With the default OUTWARDS
    // direction, targetScale is 1.1f, so content grows to 110% as it leaves.
    return scaleOut(animationSpec = tween(220, delayMillis = 90), targetScale = targetScale) + fadeOut(animationSpec = tween(delayMillis = 90))
}
