package com.velrovan.programsinc

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Window
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.velrovan.programsinc.API.ApiModelClass.adsManager
import com.velrovan.programsinc.API.ApiModelClass.adsManagerData
import com.velrovan.programsinc.Navigation.NavigationBuild
import com.velrovan.programsinc.Notification.AlarmUtils
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

val dataEnforce = mutableStateOf(false)

@Composable
fun getScaledSp(sp: Int): TextUnit {
    val scaleFactor = LocalDensity.current.fontScale
    // Dividing by fontScale cancels the user's font-size setting, so text keeps its designed size.
    // For example, at fontScale 1.25, 16 becomes 12.8.sp, which renders at about 16sp.
    return (sp / scaleFactor).sp
}

// The same scaled size as getScaledSp(sp), in the receiver forms the screens call.
@JvmName("getScaledSpOf")
@Composable
fun Int.getScaledSp(): TextUnit = getScaledSp(this)

val Int.scaledSp: TextUnit
    @JvmName("getScaledSpValue") @Composable get() = getScaledSp(this)

/**
 * composed gives each call site its own remembered MutableInteractionSource. Passing indication =
 * null removes the ripple while keeping the click.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(indication = null,
        interactionSource = remember { MutableInteractionSource() }) {
        onClick()
    }
}

@SuppressLint("RestrictedApi")
@Composable
fun DailyNotificationCall(mainActivity: MainActivity, extras: Bundle?, navHost: NavHostController){

    // Skip the exact-alarm prompt unless notifications are granted and exact alarms are not allowed
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(  mainActivity,
            android.Manifest.permission.POST_NOTIFICATIONS ) != PackageManager.PERMISSION_GRANTED
        || canExactAlarmsBeScheduled(mainActivity)) {
        // -1 marks the exact-alarm prompt as settled. The dialog below appears only while the
        // stored value is 0.
        Utils.sharedhelper.putInt(mainActivity, Utils.exactAlarm,-1)
    }


    // Local state mirrors the stored value so that choosing a button recomposes straight into the
    // navigation branch.
    var alarmtask by remember {
        mutableStateOf(Utils.sharedhelper.getInt(mainActivity, Utils.exactAlarm))
    }

    // While the value is 0, navigation is not composed at all. The empty onDismissRequest means
    // only Cancel or Update can leave the dialog.
    if(alarmtask==0){
        AlertDialog(
            onDismissRequest = {  },
            confirmButton = {
                alarmPermission(onDismissRequest = {
                    alarmtask = -1
                    Utils.sharedhelper.putInt(mainActivity, Utils.exactAlarm,alarmtask)
                }, confirmButton = {
                    mainActivity.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,Uri.parse("package:" + mainActivity.packageName)))
                    alarmtask = 1
                    Utils.sharedhelper.putInt(mainActivity, Utils.exactAlarm,alarmtask)
                },mainActivity)
            },
            containerColor = Color.White // Change the background color here

        )
    }else{
        println("boolleannnCheckkk ${Utils.sharedhelper.getBoolean(Utils.activity!!, Utils.DAILY_NOTIFICATION)}")

        // The flag is stored before scheduling, so initRepeatingAlarm runs only while the
        // persisted flag is still false. Later launches skip it.
        if(!Utils.sharedhelper.getBoolean(mainActivity,Utils.DAILY_NOTIFICATION)) {
            Utils.sharedhelper.putBoolean(mainActivity,Utils.DAILY_NOTIFICATION,true)
            val calendar1: Calendar = Calendar.getInstance()
            val ss= AlarmUtils(mainActivity)
            ss.initRepeatingAlarm(calendar1,mainActivity)

        }
        // The safeDrawing padding keeps navigation content clear of system bars and cutouts.
        Box(modifier = Modifier
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .fillMaxSize()){
            NavigationBuild(navHost,extras,mainActivity)
        }
    }
}

@Composable
fun alarmPermission(onDismissRequest:()->Unit,confirmButton: () -> Unit,mainActivity: MainActivity){
    Card(modifier = Modifier
        .wrapContentHeight()
        .width(320.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding on an empty Spacer adds twice the value, 10.dp per side, as vertical gap.
            Spacer(modifier = Modifier.padding(10.dp))
            /*************title***********/
            Text(
                text = mainActivity.getResources().getString(R.string.alarm_per_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 6.dp,end= 6.dp),
                fontSize = getScaledSp(16),
                fontWeight = FontWeight.ExtraBold,
                color = Color.Black,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.padding(8.dp))
            /*******************Content*/
            Text(
                text = mainActivity.getResources().getString(R.string.alarmpermissioncontent),
                modifier = Modifier
                    .fillMaxWidth().padding(start = 6.dp,end= 6.dp),
                fontSize = getScaledSp(14),
                color = Color.Black,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.padding(10.dp))
            Row(
                modifier = Modifier
                    .padding(7.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                TextButton(
                    onClick = onDismissRequest, modifier =  Modifier){
                    Text("Cancel")
                }
                // The button colour is parsed from a string resource at every composition, so that
                // resource must hold a colour string parseColor accepts.
                Button(
                    onClick = confirmButton, modifier = Modifier,
                    colors = ButtonDefaults.buttonColors(containerColor =
                    Color(android.graphics.Color.parseColor(mainActivity.getResources().getString(R.string.ThemeColor))))
                ) {
                    Text("Update",
                        color = Color.White)
                }
            }
        }
    }
}
/**
 * Takes any Context. Both callers pass the activity.
 */
fun canExactAlarmsBeScheduled(mainActivity : Context): Boolean {
    // Check if the permission to use exact alarms is granted (for API level 31 and above)
    val alarmManager = mainActivity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // Below API 31, true is returned, so the prompt in DailyNotificationCall is skipped.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        alarmManager.canScheduleExactAlarms()
    } else {
        // For devices with API level below 31, exact alarms are always allowed
        true
    }
}

fun getAdsManager(mainActivity: MainActivity, retries: Int = 3) {
    // The request is asynchronous, so callers must not expect the stored ad ids to exist when this
    // returns.
    Utils.apiVmObj.getAds("com.velrovan.programsinc","1").enqueue(object : Callback<adsManager> {
        @SuppressLint("LongLogTag")
        override fun onResponse(call: Call<adsManager>, response: Response<adsManager>) {
            if (!response.isSuccessful()) {
                return
            }
            // A result of "1" marks success. Any other result leaves the previously stored ids
            // unchanged.
            if (response.body()!!.result.equals("1")) {
                val adsM = response.body()!!.data as List<adsManagerData>
                // Only the first entry of data is read. The keys are written as spelled here,
                // including "Mutiple", so readers must use the same strings.
                Utils.sharedhelper.putString(mainActivity, "AdsType",adsM[0].ad_app_type)
                Utils.sharedhelper.putString(mainActivity, "BannerId",adsM[0].ad_banner_id)
                Utils.sharedhelper.putString(mainActivity, "InterstitialId",adsM[0].ad_interstitial_id)
                Utils.sharedhelper.putString(mainActivity, "OpenAdId",adsM[0].app_open_id)
                Utils.sharedhelper.putString(mainActivity, "MutipleBannerId",adsM[0].multiple_banner_id)
                Utils.sharedhelper.putString(mainActivity, "MutipleInterstitialId",adsM[0].multiple_interstitial_id)
            }
        }

        @SuppressLint("LongLogTag")
        override fun onFailure(call: Call<adsManager>, t: Throwable) {
            // A failure issues the same request again, at most `retries` more times.
            if (retries > 0) getAdsManager(mainActivity, retries - 1)
        }
    })
}

fun setStatusBarColor(window: Window, color: Int) {
    println("Check---1")
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) { // Android 15+
        println("Check---21----$color")
        val decorView = window.decorView
        // From Android 15, the status bar colour is drawn by the decor view itself, because
        // window.statusBarColor no longer applies there.
        decorView.setOnApplyWindowInsetsListener { view, insets ->
            val insetsCompat =
                insets.getInsets(android.view.WindowInsets.Type.statusBars())
            // Only half the status-bar inset becomes top padding. For example, a top inset of 96px
            // gives 48px of padding.
            val heightAdjustment = insetsCompat.top / 2
            view.setBackgroundColor(color)
            println("Check---2----$color")
            view.setPadding(0, heightAdjustment, 0, 0)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        // Force apply the inset listener
        decorView.requestApplyInsets()
    } else {
        // Older versions: use the traditional method
        @Suppress("DEPRECATION")
        window.statusBarColor = color
        println("Check---3----$color")
    }
}
