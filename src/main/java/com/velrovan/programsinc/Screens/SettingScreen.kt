/*
 * Builds the settings screen: a top bar over a list of ten setting rows, plus three overlays: a
 * notification-permission prompt, an exact-alarm permission dialog and a five-face rating panel.
 * SettingScreen owns the Boolean states that show those overlays. It passes the same state objects
 * to SettingContent and the rows, so the back handler sees whatever they set. Confirming the time
 * picker schedules a repeating alarm for the next occurrence of the chosen time. It also stores
 * hour, minute and label in shared preferences, which later compositions read back. The shared
 * darkMode state chooses backgrounds and button colors across these composables.
 */
package com.velrovan.programsinc.Screens

import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.programsinc.API.ApiCalls.questCATInitial
import com.velrovan.programsinc.API.ApiCalls.questUPDInitial
import com.velrovan.programsinc.Ads.AdsCommon
import com.velrovan.programsinc.MainActivity
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.Notification.AlarmUtils
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.Screens.TopAppBars.SettingCustomTopAppBar
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.alarmPermission
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Top-level state, so every composable that reads it recomposes when it flips. It is loaded from
 * shared preferences once, when this file's top-level properties are first initialised, so
 * Utils.activity must already be set before any code here runs. Later changes to the stored flag
 * are not seen unless something also assigns this state.
 */
var darkMode = mutableStateOf(
    Utils.sharedhelper.getBoolean(Utils.activity,Utils.darkMode)
)

/**
 * Sets the global screen flags on every composition, then lays out the top bar and content. The
 * three remembered overlay flags live here, above SettingContent, so the content and the rows it
 * feeds share the same state objects as the back handler below. They reset to false whenever this
 * screen leaves composition.
 */
@Composable
fun SettingScreen(navHostController: NavHostController, mainActivity: MainActivity) {
    Utils.screenFlag = "setting"
    Utils.settingBackScreenFlag = 1
    val rate_us = remember {
        mutableStateOf(false)
    }
    val customNotificationAlert = remember {
        mutableStateOf(false)
    }
    val exactAlarmPermission = remember {
        mutableStateOf(false)
    }



    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Scaffold(topBar = {
            SettingCustomTopAppBar(
                "Settings", navHostController
            )
        }) {

            // The Scaffold's inner padding is not passed on; SettingContent offsets its list with
            // a fixed top padding instead.
            SettingContent(
                navHostController,
                mainActivity,
                rate_us,
                customNotificationAlert,
                exactAlarmPermission
            )

        }
    }



    // Each press closes at most one overlay, in a fixed priority: rating panel, then notification
    // prompt, then exact-alarm dialog. Only when none is showing does it leave the screen: to the
    // category screen if Utils.backScreenFlag is "home", otherwise to the question list.
    BackHandler {
        // Handle the back button event

        if (rate_us.value) {
            rate_us.value = false
        }else if (customNotificationAlert.value){
            customNotificationAlert.value = false
        } else if (exactAlarmPermission.value) {
            exactAlarmPermission.value = false
        } else {
            if (Utils.backScreenFlag == "home") {
                navHostController.navigate(NavScreens.categoryScreen.route)

            } else {
                // Before returning to the question list, both initial-load flags and the alert
                // banner state are cleared. That screen therefore starts with them false and with
                // no banner view held over.
                questUPDInitial = false
                questCATInitial = false
                AdsCommon.alertBannerAdsView = null
                AdsCommon.adsVisible = false
                navHostController.navigate(NavScreens.questionListScreen.route)

            }
        }


    }

}

@Composable
fun SettingContent(
    navHostController: NavHostController,
    mainActivity: MainActivity,
    rate_us: MutableState<Boolean>,
    customNotificationAlert: MutableState<Boolean>,
    exactAlarmPermission: MutableState<Boolean>
) {


    // Label of the saved reminder time; it falls back to "08:30 AM" when the stored string is null
    // or empty, meaning no time was ever saved.
    val timeCheck = remember {
        mutableStateOf(
            if (Utils.sharedhelper.getString(Utils.activity, Utils.timeCheck).isNullOrEmpty()) "08:30 AM"
            else Utils.sharedhelper.getString(Utils.activity, Utils.timeCheck)
        )
    }
    // Start values for the picker. The saved label string, not the ints, decides whether a time
    // was ever saved: with no label the picker opens at 8 and 30, matching the default text;
    // otherwise the stored 24-hour hour and minute are used. Both are read again on every
    // composition, because the dialog below is rebuilt each time.
    var initHour =if (Utils.sharedhelper.getString(Utils.activity, Utils.timeCheck).isNullOrEmpty())8
    else Utils.sharedhelper.getInt(Utils.activity,Utils.inihour)
    var initMinute =if (Utils.sharedhelper.getString(Utils.activity, Utils.timeCheck).isNullOrEmpty())30
    else Utils.sharedhelper.getInt(Utils.activity,Utils.inimit)

    // Created on each composition and captured by the picker callback, which sets it to the
    // current time before overwriting hour and minute.
    val calendar = Calendar.getInstance()
    // Holds the raw picked time as hour:minute without zero padding, e.g. 9 and 5 give "9:5".
    val timeAssign = remember {
        mutableStateOf("")
    }
    val context = LocalContext.current
    // Built on each composition with the current start values and false for a 12-hour clock;
    // nothing in this function calls show, the dialog is handed to every row. On confirm, the
    // callback moves the calendar to the next occurrence of the picked time and schedules the
    // alarm. It then shows a toast, persists hour, minute and label, and marks the daily
    // notification as on.
    val timePickerDialog = TimePickerDialog(context, { _, hour, minute ->
        timeAssign.value = "$hour:$minute"
        val simpleDateFormat = SimpleDateFormat("hh:mm a ", Locale.getDefault())
        initHour = calendar.get(Calendar.HOUR_OF_DAY)
        initMinute = calendar.get(Calendar.MINUTE)

        // Starts from now, so an earlier pick moved to tomorrow does not carry its date over.
        calendar.timeInMillis = System.currentTimeMillis()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute

        // A time that has already passed today is pushed to tomorrow. Example: at 09:15, picking
        // 07:00 gives today at 07:00, which is earlier than now, so one day is added; picking
        // 10:00 stays today.
        if (Calendar.getInstance().timeInMillis > calendar.timeInMillis) {
            calendar.timeInMillis += TimeUnit.DAYS.toMillis(1)
        }

        // The repeating alarm is scheduled from this calendar, so its first firing is the next
        // occurrence computed above.
        AlarmUtils(context).initRepeatingAlarm(calendar, context)


           // The label uses the pattern "hh:mm a " (12-hour, trailing space kept), and a lowercase
           // am/pm marker is uppercased. Example: 19:05 gives "07:05 PM " in an English locale.
           val notificationtime=simpleDateFormat.format(calendar.timeInMillis).replace("am", "AM").replace("pm", "PM")

            Toast.makeText(
                context,
                "Notification has been set at " + notificationtime,
                Toast.LENGTH_SHORT
            ).show()

            // The hour is stored in 24-hour form (19 for 7 PM), and the picker reads it back as
            // its start hour.
            Utils.sharedhelper.putInt(
                Utils.activity,
                Utils.inihour,
                calendar.get(Calendar.HOUR_OF_DAY)
            )
            initHour = Utils.sharedhelper.getInt(Utils.activity, Utils.inihour)
            Utils.sharedhelper.putInt(Utils.activity, Utils.inimit, calendar.get(Calendar.MINUTE))
            initMinute = Utils.sharedhelper.getInt(Utils.activity, Utils.inimit)
            // Once this label is saved, later compositions use the stored ints instead of the 8:30
            // defaults.
            Utils.sharedhelper.putString(
                Utils.activity,
                Utils.timeCheck,
                notificationtime
            )
            // The shown label is refreshed from what was just stored, so the row text matches the
            // preferences.
            timeCheck.value = Utils.sharedhelper.getString(Utils.activity, Utils.timeCheck)
            // Records that the daily reminder is on.
            Utils.sharedhelper.putBoolean(Utils.activity, Utils.DAILY_NOTIFICATION, true)

            println("Dark-----After----" + darkMode.value
            )






    }, initHour, initMinute, false)


    // Each row receives this whole list together with its own index. The order here therefore sets
    // both the order on screen and the index at which each entry is read.
    val settingItemValues = listOf(
        SettingItem(R.drawable.themes, " Themes ", R.drawable.rightarrow),
        SettingItem(R.drawable.fonts, " Fonts ", R.drawable.rightarrow),
        SettingItem(R.drawable.darkmode, " Dark Mode ", R.drawable.toggle),
        SettingItem(R.drawable.notification, "Notification", R.drawable.rightarrow),
        SettingItem(R.drawable.feedback, " Feedback ", R.drawable.rightarrow),
        SettingItem(R.drawable.rateus, " Rate Us ", R.drawable.rightarrow),
        SettingItem(R.drawable.aboutus, " About Us", R.drawable.rightarrow),
        SettingItem(R.drawable.moreapps, " More apps ", R.drawable.rightarrow),
        SettingItem(R.drawable.reset, " Reset ", R.drawable.rightarrow),
        SettingItem(R.drawable.privacy_policy, "Privacy & Policy", R.drawable.rightarrow),
    )


        // The background follows darkMode. The fixed 60dp top padding is what keeps the first row
        // below the top bar.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(
                if (darkMode.value) {
                    Color.Black
                } else {
                    Color.White
                }
            )
            .padding(top = 60.dp), contentAlignment = Alignment.TopStart) {
            LazyColumn {
                // Runs once per index from 0 to 9. SettingItemContent gets every shared state plus
                // the picker, and its result is invoked with the item scope and that index.
                items(settingItemValues.size) {
                    SettingItemContent(
                        navHostController,
                        mainActivity,
                        customNotificationAlert,
                        timePickerDialog,
                        exactAlarmPermission,
                        rate_us,
                        settingItemValues,
                        timeCheck
                    )(this, it)
                }
                // Extra space after the last row, so that it can scroll fully into view.
                item { Spacer(modifier = Modifier.padding(20.dp)) }
            }


        }

        // The notification prompt covers the whole screen with a 30% black scrim. Its empty click
        // handler takes the taps, so rows underneath cannot be pressed, and tapping outside the
        // card does not close the prompt.
        if (customNotificationAlert.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .noRippleClickable { }
                    .background(Color.Black.copy(alpha = 0.3f)),
                contentAlignment = Alignment.Center
            ) {
                // A fixed 300 by 150dp white card, centered on the scrim.
                Box(
                    modifier = Modifier
                        .height(150.dp)
                        .width(300.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(
                            Color.White
                        ), contentAlignment = Alignment.Center
                ) {

                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "Do you want to allow notification?",
                            modifier = Modifier.padding(8.dp),
                            color = Color.Black,
                            fontSize = getScaledSp(18),
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.regular)),
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.padding(10.dp))

                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // "No thanks" only hides the prompt.
                            TextButton(onClick = {
                                customNotificationAlert.value = false
                            }) {
                                Text(
                                    "No thanks",
                                    modifier = Modifier.padding(5.dp),
                                    color = Color.Gray,
                                    fontSize = getScaledSp(15),
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = FontFamily(Font(R.font.regular)),
                                )
                            }
                            Spacer(modifier = Modifier.padding(20.dp))

                            // "Allow" hides the prompt and opens the system details page for this
                            // app, addressed by a package URI built from
                            // Utils.activity.packageName. The button is dark gray in dark mode;
                            // otherwise it uses the themeColor string parsed as a color, and
                            // parseColor throws IllegalArgumentException if that string is not a
                            // valid color.
                            Button(
                                onClick = {
                                    customNotificationAlert.value = false
                                    Intent().apply {
                                        action =
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                        data =
                                            Uri.fromParts("package", Utils.activity.packageName, null)
                                    }.also(Utils.activity::startActivity)
                                },
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = if (darkMode.value) Color.DarkGray else Color(
                                        android.graphics.Color.parseColor(
                                            themeColor.value
                                        )
                                    ), contentColor = Color.White
                                )
                            ) {
                                Text(
                                    "Allow",
                                    modifier = Modifier.padding(8.dp),
                                    color = Color.White,
                                    fontSize = getScaledSp(15),
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = FontFamily(Font(R.font.regular)),
                                )
                            }
                        }
                    }
                }
            }
        }

        // The dismiss handler is empty, so outside taps and back presses that reach the dialog
        // leave it open; only the two callbacks given to alarmPermission close it. The first
        // callback just hides it. The second also opens the system page for scheduling exact
        // alarms, an action available from Android 12.
        if (exactAlarmPermission.value){
            AlertDialog(onDismissRequest = {
            }, confirmButton = {
                alarmPermission(
                    {
                        exactAlarmPermission.value = false
                    },
                    {
                        exactAlarmPermission.value = false
                        mainActivity.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
                    },
                    mainActivity
                )
            }, containerColor = Color.White)
        }

    // Drawn last, so the rating panel sits above the list and the other overlays.
    if (rate_us.value) {
        RateUsOverlay(rate_us, navHostController)
    }

}

// No-op callback
private val settingContentNoOp = {}

/**
 * Sets the window's status bar color from a color string such as "#RRGGBB" or "#AARRGGBB".
 * parseColor throws IllegalArgumentException for anything it cannot parse, and the window must be
 * changed from the UI thread.
 */
fun applyStatusBarColor(color: String) {

    Utils.activity.window.statusBarColor =
        android.graphics.Color.parseColor(color)


}


/**
 * The rating panel has a trophy and two lines of text on top, one row of five faces, and a bottom
 * row with a dismiss link and an action button. selectedRating is an index into rateusIcons, not
 * the entry's number, so index 3 is the "Good" entry numbered 4. It is handed to RateusGridItem,
 * and its value decides the text shown and where the action button leads.
 */
@Composable
fun RateUsOverlay(rate_us: MutableState<Boolean>, navHostController: NavHostController) {

    // Index of the selected rating, -1 while nothing is selected
    val selectedRating = remember { mutableStateOf(-1) }

    val context = LocalContext.current

    // The last field of each entry decides the button's action: the first three faces lead to
    // in-app feedback, the last two to the store listing.
    val rateusIcons = listOf(

        icons(
            1,
            R.drawable.ic_rate_us_one,
            "Terrible",
            R.drawable.ic_rate_us_one_selected,
            "Please help us",
            "Give your valuable feedback",
            "Feedback"
        ),
        icons(
            2,
            R.drawable.ic_rate_us_two,
            "Bad",
            R.drawable.ic_rate_us_two_selected,
            "Please help us",
            "Give your valuable feedback",
            "Feedback"
        ),
        icons(
            3,
            R.drawable.ic_rate_us_three,
            "Okay",
            R.drawable.ic_rate_us_three_selected,
            "Please help us",
            "Give your valuable feedback",
            "Feedback"
        ),
        icons(
            4,
            R.drawable.ic_rate_us_four,
            "Good",
            R.drawable.ic_rate_us_four_selected,
            "Great",
            "Give your rating on store",
            "Rate us"
        ),
        icons(
            5,
            R.drawable.ic_rate_us_five,
            "Great",
            R.drawable.ic_rate_us_five_selected,
            "Great",
            "Give your rating on store",
            "Rate us"
        )
    )

    // Draws nothing while the flag is false, even when this function is called.
    if (rate_us.value) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .noRippleClickable { }
                .background(Color.Black.copy(alpha = 0.5f)), Alignment.Center
        ) {
            // On tablets the panel takes 70% of the width and is 400dp high; on phones it takes
            // 90% and is 300dp high. Children stack from the top-left, so the header, grid and
            // button row overlap and are placed only by their own heights and alignment.
            Box(
                modifier = (if (Utils.isTabDevice(Utils.activity)) {
                    Modifier
                        .fillMaxWidth(0.7f)
                        .height(400.dp)
                } else {
                    Modifier
                        .fillMaxWidth(0.9f)
                        .height(300.dp)
                })
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.White), contentAlignment = Alignment.TopStart
            ) {
                // Header area, 250dp high on tablets and 150dp on phones, with the trophy and text
                // centered in it.
                Column(
                    modifier = if (Utils.isTabDevice(Utils.activity)) {
                        Modifier
                            .fillMaxWidth()
                            .height(250.dp)
                    } else {
                        Modifier
                            .fillMaxWidth()
                            .height(150.dp)
                    },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Card(

                        modifier = if (Utils.isTabDevice(Utils.activity)) {
                            Modifier
                                .size(150.dp)
                                .padding(10.dp)
                                .background(Color.White)

                        } else {
                            Modifier
                                .size(80.dp)
                                .padding(10.dp)
                                .background(Color.White)
                        },


                        ) {
                        Image(
                            painter = painterResource(id = R.drawable.rateustrophy),
                            contentDescription = "",
                            modifier = Modifier.fillMaxWidth()
                        )
                    }

                    Spacer(modifier = Modifier.padding(3.dp))

                    // selectedRating must be -1 or a valid index of rateusIcons, because it indexes the list
                    // directly.
                    if (selectedRating.value != -1) {
                        // The heading and message come from the selected entry, with fixed texts
                        // shown while nothing is chosen.
                        Text(
                            text = rateusIcons[selectedRating.value].heading,
                            color = Color.Black,
                            fontSize = if (Utils.isTabDevice(Utils.activity)) getScaledSp(20) else getScaledSp(15),
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.regular)),
                            textAlign = TextAlign.Center
                        )
                    } else {
                        Text(
                            text = "Please help us",
                            color = Color.Black,
                            fontSize = if (Utils.isTabDevice(Utils.activity)) getScaledSp(20) else getScaledSp(15),
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.regular)),
                            textAlign = TextAlign.Center
                        )
                    }

                    Spacer(modifier = Modifier.padding(3.dp))

                    if (selectedRating.value != -1) {
                        Text(
                            text = rateusIcons[selectedRating.value].message,
                            color = Color.Black,
                            fontSize = if (Utils.isTabDevice(Utils.activity)) getScaledSp(20) else getScaledSp(15),
                            fontFamily = FontFamily(Font(R.font.regular)),
                            textAlign = TextAlign.Center
                        )
                    } else {
                        Text(
                            text = "Give your Valuable feedback",
                            color = Color.Black,
                            fontSize = if (Utils.isTabDevice(Utils.activity)) getScaledSp(20) else getScaledSp(15),
                            fontFamily = FontFamily(Font(R.font.regular)),
                            textAlign = TextAlign.Center
                        )
                    }

                }

                // Five fixed columns put all five faces in a single row. The grid starts at the
                // panel's top but uses bottom arrangement, so on a phone the faces sit near the
                // bottom of its 230dp, below the 150dp header and above the button row.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(5),
                    modifier = if (Utils.isTabDevice(Utils.activity)) {
                        Modifier
                            .fillMaxWidth()
                            .height(325.dp)
                            .padding(4.dp)
                    } else {
                        Modifier
                            .fillMaxWidth()
                            .height(230.dp)
                            .padding(4.dp)
                    },
                    reverseLayout = false,
                    verticalArrangement = Arrangement.Bottom,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {

                    items(rateusIcons.size) {
                        // Each cell gets the shared selection state and the full list, and draws
                        // the face at its index.
                        with(RateusGridItem(selectedRating, rateusIcons)) { Content(it) }
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    modifier = Modifier
                        .padding(bottom = 10.dp)
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Closes the panel without taking any other action.
                    Text(
                        text = "May be Later",
                        modifier = Modifier.noRippleClickable {
                            rate_us.value = false
                        },
                        color = Color.Gray,
                        fontSize = getScaledSp(15),
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // The button stays gray while no face is chosen. After a choice it is dark
                    // gray in dark mode, or the parsed theme color otherwise.
                    val rateButtonColors =
                        ButtonDefaults.buttonColors(
                            containerColor =
                            if (selectedRating.value == -1) {
                                Color.Gray
                            } else {
                                if (darkMode.value) Color.DarkGray else Color(
                                    android.graphics.Color.parseColor(
                                        themeColor.value
                                    )
                                )
                            },
                            contentColor = Color.White
                        )
                    // Three cases. If nothing is chosen, a hint toast appears and the panel stays
                    // open. An entry whose textRate is "Feedback" (indices 0 to 2) closes the
                    // panel and opens the feedback page. Any other entry (indices 3 and 4) opens
                    // the store listing. Example: choosing index 4, "Great", gives "Rate us", so
                    // the store path runs.
                    Button(
                        colors = rateButtonColors,
                        onClick = {

                            if (selectedRating.value == -1) {
                                Toast.makeText(
                                    context,
                                    "Click on any one of the emoji above",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else if (rateusIcons[selectedRating.value].textRate == "Feedback") {
                                rate_us.value = false

                                navHostController.navigate(NavScreens.feedbackPage.route)


                            } else {

                                // The listing link uses this fixed id, not the running app's
                                // package name.
                                val packageName = "com.velrovan.programsinc"
                                try {

                                    // ACTION_VIEW on the https link opens whichever app handles
                                    // it, such as a store app or a browser. If no app can,
                                    // ActivityNotFoundException is thrown and caught below.
                                    Utils.activity.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                                        )
                                    )
                                } catch (e: ActivityNotFoundException) {
                                    // No app can open the link; retrying the same intent would
                                    // only throw again.
                                }
                                // The panel closes whether or not the link could be opened.
                                rate_us.value = false


                            }

                        },
                        modifier = Modifier
                            .height(40.dp)
                            .width(115.dp)
                    ) {

                        // The button label follows the selection and reads "Feedback" before any
                        // choice is made.
                        if (selectedRating.value != -1) {
                            Text(
                                text = rateusIcons[selectedRating.value].textRate,
                                color = Color.White,
                                fontSize = getScaledSp(14),
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = FontFamily(Font(R.font.regular))
                            )
                        } else {
                            Text(
                                text = "Feedback",
                                color = Color.White,
                                fontSize = getScaledSp(14),
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = FontFamily(Font(R.font.regular))
                            )
                        }

                    }

                }
            }
        }
    }


}

private val rateUsNoOp = {}
