/*
 * Shows the detail of the question whose id is in Utils.noti_qid. It reads the dark-mode flag and
 * the favourite and mark-as-read status for that id, derives star and tick icons from them, and
 * loads the question's details. It then picks a template by styleDesValue and hands it the shared
 * state holders, so the template can toggle them and the icons update. A template sets showDialog
 * to open a banner dialog, and a back press resets two ApiCalls flags before returning to the
 * category screen.
 */
package com.velrovan.programsinc.Screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.velrovan.programsinc.API.ApiCalls.catInitial
import com.velrovan.programsinc.API.ApiCalls.catUpdateInitial
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Screens.NotificationDetailTemplates.NotificationDetailTemplate1
import com.velrovan.programsinc.Screens.NotificationDetailTemplates.NotificationDetailTemplate2
import com.velrovan.programsinc.Screens.NotificationDetailTemplates.NotificationDetailTemplate3
import com.velrovan.programsinc.Screens.NotificationDetailTemplates.NotificationDetailTemplate4
import com.velrovan.programsinc.Screens.SettingItems.styleDesValue
import com.velrovan.programsinc.Utils

@Composable
fun NotificationDetailScreen(navHostController: NavHostController) {
    // This is not wrapped in remember, so the flag is read again and a new state object is created
    // on every recomposition.
    val checkDarkorLight = mutableStateOf(Utils.sharedhelper.getBoolean(Utils.activity,
        Utils.darkMode))
    // Templates set this to true; the dialog below sets it back to false.
    var showDialog = remember { mutableStateOf(false) }
    // remember reads the flags only on first composition.
    var favState = remember { mutableStateOf(Utils.questionCATDbVmObj.favouriteCheck(Utils.noti_qid)) }
    var mark_read_check = remember { mutableStateOf(Utils.questionCATDbVmObj.markasreadCheck(Utils.noti_qid)) }
    //checking Favourite and Mark As Read Status
    val starIcon = remember(favState.value) {
        mutableStateOf(if (!favState.value) R.drawable.staroutlined else R.drawable.starfilled)
    }
    // Same pattern for read status: false gives circletickoutline, true gives circletick.
    val tickIcon = remember(mark_read_check.value) {
        mutableStateOf(if (!mark_read_check.value) R.drawable.circletickoutline else R.drawable.circletick)
    }
    //getting Question Details
    val questiondetails =  Utils.questionCATDbVmObj.QuestionCATSelectByQuestionID(Utils.noti_qid)
    Box(modifier = Modifier.fillMaxSize(),contentAlignment = Alignment.TopStart) {
        // Styles "2" and "3" both use Template2, and "1" uses Template3. Any other value draws no
        // template, but the dialog and the back handler still work.
        when(styleDesValue.value){
            "1"->{
                NotificationDetailTemplate3(favState, mark_read_check, showDialog, tickIcon, starIcon, navHostController,questiondetails, checkDarkorLight)
            }
            "2"->{
                NotificationDetailTemplate2(favState, mark_read_check, showDialog, tickIcon, starIcon, navHostController,questiondetails, checkDarkorLight)
            }
            "3"->{
                NotificationDetailTemplate2(favState, mark_read_check, showDialog, tickIcon, starIcon, navHostController,questiondetails, checkDarkorLight)
            }
            "4"->{
                NotificationDetailTemplate4(favState, mark_read_check, showDialog, tickIcon, starIcon, navHostController,questiondetails, checkDarkorLight)
            }
            "5"->{
                // Template1 takes its arguments in a different order, with the nav controller and
                // details first.
                NotificationDetailTemplate1(navHostController, questiondetails, favState, mark_read_check, showDialog, tickIcon, starIcon, checkDarkorLight)
            }
            else->{}
        }
        // Alert dialog shown by the templates
        if (showDialog.value){
            // Dismissing clears showDialog, which removes the dialog on the next recomposition.
            CustomAlertDialog(onDismiss = { showDialog.value = false }) {
                notificationDetailBanner()
            }
        }
    }
    // Passing true means every back press on this screen is handled here and not by the default
    // back behaviour.
    BackHandler(true) {
        // Both flags are cleared before navigate, so they are already false when the route
        // changes.
        catInitial = false
        catUpdateInitial = false
        navHostController.navigate(route = NavScreens.categoryScreen.route)
    }
}
