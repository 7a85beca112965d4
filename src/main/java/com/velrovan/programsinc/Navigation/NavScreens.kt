/*
 * Gives each screen of the app a fixed route string, with one singleton object per destination, so
 * navigation code can refer to NavScreens objects instead of bare strings.
 */
package com.velrovan.programsinc.Navigation

/**
 * Each route string equals its object's name, so two routes clash only if two object names do.
 */
sealed class NavScreens (
    val route:String,
){
    object splashScreen:NavScreens("splashScreen")
    object libraryScreen:NavScreens("libraryScreen")
    object questionListScreen:NavScreens("questionListScreen")
    object questionDetailScreen:NavScreens("questionDetailScreen")
    object notificationDetailScreen:NavScreens("notificationDetailScreen")
    object settingScreen: NavScreens("settingScreen")
    object themesPage: NavScreens("themesPage")
    object fontPage: NavScreens("fontPage")
    object feedbackPage: NavScreens("feedbackPage")
    object aboutUSPage: NavScreens("aboutUSPage")
    object legalPage: NavScreens("legalPage")

    object resetPage: NavScreens("resetPage")
    object categoryScreen: NavScreens("categoryScreen")
    object searchScreen: NavScreens("searchScreen")
    object stylePage: NavScreens("stylePage")
}
