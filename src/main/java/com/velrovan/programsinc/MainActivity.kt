/*
 * Hosts the app's single activity. It fills default preferences, assigns the shared view models in
 * Utils, starts the ad-consent flow and fetches the ad configuration. It then gates the main
 * screen behind the notification-permission and exact-alarm steps. The top-level dataEnforce state
 * links the permission callback to the composition. Once the request has been answered, or needs
 * no answer, DailyNotificationCall either shows the exact-alarm prompt or schedules the daily
 * alarm once and hosts the navigation graph. Shared Compose helpers for unscaled text sizes,
 * ripple-free clicks and status-bar colouring sit alongside.
 */
package com.velrovan.programsinc

import android.Manifest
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
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.google.android.gms.ads.AdInspectorError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnAdInspectorClosedListener
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.velrovan.programsinc.API.ApiModelClass.adsManager
import com.velrovan.programsinc.API.ApiViewModel
import com.velrovan.programsinc.Ads.MyApplication
import com.velrovan.programsinc.Navigation.NavigationBuild
import com.velrovan.programsinc.Notification.AlarmUtils
import com.velrovan.programsinc.RoomDB.RoomVM.CategoryVM
import com.velrovan.programsinc.RoomDB.RoomVM.QuestionCATVM
import com.velrovan.programsinc.Screens.CommonViewModel
import com.velrovan.programsinc.Screens.SettingItems.REQUEST_CODE
import com.velrovan.programsinc.Screens.SettingItems.mediaAskPermission
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.Screens.applyStatusBarColor
import com.velrovan.programsinc.Utils.Companion.activity
import com.velrovan.programsinc.Utils.Companion.apiVmObj
import com.velrovan.programsinc.Utils.Companion.categoryDbVmObj
import com.velrovan.programsinc.Utils.Companion.questionCATDbVmObj
import com.velrovan.programsinc.Utils.Companion.sharedhelper
import com.velrovan.programsinc.Utils.Companion.vmObj
import com.velrovan.programsinc.ui.theme.QuestionBankTheme
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Owns the consent objects and the notification-permission launcher, and answers both old-style
 * activity results and permission results for the rest of the app.
 */
class MainActivity : ComponentActivity() {
    /**
     * Assigned in consentInformationForm before requestConsentInfoUpdate runs, so the success
     * listener and loadForm can read it.
     */
    private lateinit var consentInformation: ConsentInformation
    /**
     * Holds the last consent form loaded in loadForm; it is replaced each time a new form loads.
     */
    private lateinit var consentForm: ConsentForm
    // Declare the launcher at the top of your Activity/Fragment:
    val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                dataEnforce.value = true
            } else {
                // A denial also lets the app content through; only the stored
                // Utils.notification_on_off flag differs from the granted case.
                dataEnforce.value = true
                sharedhelper.putBoolean(this, Utils.notification_on_off, true)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // False asks for light status-bar icons, matching the dark or theme-coloured bar set
        // below.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        // Everything here is composition code, so it runs again whenever a state it reads changes,
        // such as dataEnforce or themeColor. ViewModelProvider hands back the same instances for
        // this activity each time.
        setContent {
            QuestionBankTheme {

                consentInformationForm(this@MainActivity)
                val bundle = intent.extras
                // Must be set before DailyNotificationCall, which reads Utils.activity with a
                // non-null assertion.
                activity = this
                apiVmObj = ViewModelProvider(this).get(ApiViewModel::class.java)
                vmObj = ViewModelProvider(this).get(CommonViewModel::class.java)
                categoryDbVmObj =
                    ViewModelProvider(this).get(CategoryVM::class.java)
                questionCATDbVmObj =
                    ViewModelProvider(this).get(QuestionCATVM::class.java)
                getAdsManager(this@MainActivity)

                // An empty stored string counts as not yet set. Each of the blocks below fills a
                // missing default without touching a value the user already chose.
                if (sharedhelper.getString(this, Utils.theme_Color)!!.isEmpty()) {
                    val ThemeColor = resources.getString(R.string.ThemeColor)
                    sharedhelper.putString(
                        this@MainActivity,
                        Utils.theme_Color,
                        resources.getString(R.string.ThemeColor)
                    )
                    // The status bar takes the theme colour only on the run that fills the default.
                    applyStatusBarColor(ThemeColor)
                }
                if (sharedhelper.getString(this, Utils.styleCatValue)!!.isEmpty()) {
                    sharedhelper.putString(
                        this@MainActivity,
                        Utils.styleCatValue,
                        resources.getString(R.string.CategoryStyle)
                    )
                }
                if (sharedhelper.getString(this, Utils.styleQuestValue)!!.isEmpty()) {
                    sharedhelper.putString(
                        this@MainActivity,
                        Utils.styleQuestValue,
                        resources.getString(R.string.QuestionStyle)
                    )
                }
                if (sharedhelper.getString(this, Utils.styleDesValue)!!.isEmpty()) {
                    sharedhelper.putString(
                        this@MainActivity,
                        Utils.styleDesValue,
                        resources.getString(R.string.DescriptionStyle)
                    )
                }
                // A stored 0 counts as unset here, so the size falls back to 20.
                if (sharedhelper.getInt(this, Utils.font_size) == 0) {
                    sharedhelper.putInt(
                        this@MainActivity,
                        Utils.font_size,
                        20
                    )
                }

                // The default reminder time is kept as text in the same "hh:mm AM" form.
                if (sharedhelper.getString(this, Utils.timeCheck)!!.isEmpty()) {
                    sharedhelper.putString(this@MainActivity, Utils.timeCheck, "08:30 AM")
                }
                // Dark mode forces black. Otherwise the live themeColor state is used, and the
                // resource colour only when that state is null. For example, with dark mode off
                // and themeColor null, the bar gets R.string.ThemeColor.
                val themeColordata = if (sharedhelper.getBoolean(
                        this@MainActivity,
                        Utils.darkMode
                    )
                ) "#000000" else (themeColor.value
                    ?: resources.getString(R.string.ThemeColor))

                // parseColor throws on a string it cannot read, so the stored and resource colours
                // must stay in "#RRGGBB"-style form.
                val color = android.graphics.Color.parseColor(themeColordata)
                setStatusBarColor(window, color)
                // Remembered, so one controller survives recompositions and is passed to the
                // navigation graph.
                val controller = rememberNavController()
                // Before any permission answer arrives in this process, the runtime checks below
                // decide what to show.
                if (!dataEnforce.value) {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        when {
                            (ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.POST_NOTIFICATIONS

                            ) == PackageManager.PERMISSION_GRANTED) -> {
                                DailyNotificationCall(this, bundle, controller)
                            }

                            // After an earlier denial, the request is not launched again and the
                            // app content is shown directly.
                            shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                                if (ContextCompat.checkSelfPermission(
                                        this,
                                        Manifest.permission.POST_NOTIFICATIONS
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    DailyNotificationCall(this, bundle, controller)
                                } else {
                                    DailyNotificationCall(this, bundle, controller)
                                }

                            }

                            else -> {
                                // While the system dialog is open, this branch composes nothing.
                                // The content appears once the launcher callback sets dataEnforce.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    requestPermissionLauncher.launch(
                                        Manifest.permission.POST_NOTIFICATIONS
                                    )
                                }
                            }
                        }
                    } else {
                        // Below API 33, notifications need no runtime grant.
                        DailyNotificationCall(this, bundle, controller)
                    }
                } else {
                    DailyNotificationCall(this, bundle, controller)
                }
            }


        }
    }
    /**
     * Requests an update of consent information with the under-age tag off. When a form is
     * available, it hands over to loadForm. Request errors and exceptions thrown here are
     * swallowed, so the app continues without consent UI.
     */
    fun consentInformationForm(mainActivity: MainActivity) {
        try {
            // Now we will initialise Consent request parameters
            val params =
                ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
            // Read again by loadForm to check the consent status.
            consentInformation = UserMessagingPlatform.getConsentInformation(this)

            consentInformation.requestConsentInfoUpdate(this, params,
                ConsentInformation.OnConsentInfoUpdateSuccessListener {
                    // Only loads a form when the consent SDK reports one exists for this user.
                    if (consentInformation.isConsentFormAvailable) {
                        loadForm(this)
                    }
                })
                { formError ->
                    // Consent gathering failed
                }
        } catch (e: ExceptionInInitializerError) {
        } catch (e: Exception) {
        }
    }

    /**
     * Loads a form and shows it only while consent is still REQUIRED. Load errors are ignored.
     */
    fun loadForm(mainActivity: MainActivity) {
        // Loads a consent form. Must be called on the main thread.
        UserMessagingPlatform.loadConsentForm(
            this,
            UserMessagingPlatform.OnConsentFormLoadSuccessListener { consentForm ->
                this.consentForm = consentForm
                if (consentInformation.consentStatus === ConsentInformation.ConsentStatus.REQUIRED) {
                    this.consentForm.show(this, ConsentForm.OnConsentFormDismissedListener { loadAndShowError: FormError? ->
                        consentInformation.consentStatus
                        // Each dismissal loads a fresh form, which is shown again only if the
                        // status is still REQUIRED. The cycle ends once the user's choice changes
                        // the status.
                        loadForm(mainActivity)
                    })
                }
            }
        ) { formError: FormError? ->
        }
    }

    /** Open the Ad Inspector. */
    fun openAdInspector() {
        // Set the test device IDs. The test device id can be obtained from logcat
        MobileAds.setRequestConfiguration(
            MobileAds.getRequestConfiguration().toBuilder()
                .setTestDeviceIds(listOf("b9e93203-0ac8-35bb-8deb-b100d93c1a0e")).build()
        )
        // openAdInspector takes this object as its OnAdInspectorClosedListener. onShowAdComplete
        // exists only to satisfy MyApplication.OnShowAdCompleteListener.
        MobileAds.openAdInspector(
            this@MainActivity,
            object :
                MyApplication.OnShowAdCompleteListener, OnAdInspectorClosedListener {
                override fun onShowAdComplete() {
                    println("Ad Inspector Complete successfully")
                }

                override fun onAdInspectorClosed(error: AdInspectorError?) {
                    // A null error means the inspector closed normally.
                    if (error == null) {
                        println("Ad Inspector closed successfully")
                    } else {
                        error.message?.let {
                            println("Ad Inspector Error: $it")
                        }
                    }
                }
            })
    }

    @Deprecated(
        "This method has been deprecated in favor of using the Activity Result API\n" +
                "      which brings increased type safety via an {@link ActivityResultContract} and the prebuilt\n" +
                "      contracts for common intents available in\n" +
                "      {@link androidx.activity.result.contract.ActivityResultContracts}, provides hooks for\n" +
                "      testing, and allow receiving results in separate, testable classes independent from your\n" +
                "      activity. Use\n" +
                "      {@link #registerForActivityResult(ActivityResultContract, ActivityResultCallback)}\n" +
                "      with the appropriate {@link ActivityResultContract} and handling the result in the\n" +
                "      {@link ActivityResultCallback#onActivityResult(Object) callback}."
    )
    /**
     * Completes a pending file-chooser request held in Utils.mFilePathCallback and clears it, so
     * the next request can install its own callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Utils.KEY_UPLOAD_IMAGE) {
            // A null intent means the picker was cancelled, and the callback gets null.
            if (data == null) {
                // Without a pending callback, there is nothing to complete.
                if (Utils.mFilePathCallback == null) {
                    return
                }
                Utils.mFilePathCallback!!.onReceiveValue(null)
                Utils.mFilePathCallback = null

            } else {
                if (Utils.mFilePathCallback == null) {
                    return
                }
                // A single pick arrives as dataString, and several picks arrive as clipData.
                val strDataUri = data.dataString
                val clipData = data.clipData
                var uris: Array<Uri?>? = null
                if (strDataUri != null) uris = arrayOf(Uri.parse(strDataUri))
                // When clipData is present, it replaces the single-URI array. Picking three images
                // gives an array of three URIs.
                if (clipData != null) {
                    uris = arrayOfNulls(clipData.itemCount)
                    for (i in 0 until clipData.itemCount) {
                        val item = clipData.getItemAt(i)
                        uris[i] = item.uri
                    }
                }
                // Stays null when the intent carried neither a data string nor clip data.
                Utils.mFilePathCallback!!.onReceiveValue(uris as Array<Uri>?)
                Utils.mFilePathCallback = null
            }
        }
    }

    /**
     * A gallery request from the feedback page that the system refuses without asking (the user
     * denied it for good) raises the page's prompt, whose Allow opens this app's settings.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull handles the empty arrays of a cancelled request. permissions[0] is read only
        // after a result is known to exist.
        if (requestCode == REQUEST_CODE && grantResults.firstOrNull() == PackageManager.PERMISSION_DENIED
            && !shouldShowRequestPermissionRationale(permissions[0])) mediaAskPermission.value = true
    }

    /**
     * Loading happens when the class is first initialized. A missing library throws
     * UnsatisfiedLinkError before the activity starts.
     */
    companion object {
        init {
            // Loads the app's native library
            System.loadLibrary("programsinkotlin")
        }
    }
}

/**
 * Top-level state, false at process start, so it survives activity recreation but not a new
 * process. Only the permission callback sets it.
 */
val dataEnforce = mutableStateOf(false)

/**
 * Divides by the system font scale so text keeps the same rendered size. For example, 16 at
 * fontScale 1.25 gives 12.8sp, which the system scales back to the size of 16sp.
 */
@Composable
fun getScaledSp(sp: Int): TextUnit {
    val scaleFactor = LocalDensity.current.fontScale
    return (sp / scaleFactor).sp
}

// The same scaled size as getScaledSp(sp), in the receiver forms the screens call.
@JvmName("getScaledSpOf")
@Composable
fun Int.getScaledSp(): TextUnit = getScaledSp(this)

/**
 * Property form of the same conversion, for call sites written as 16.scaledSp.
 */
val Int.scaledSp: TextUnit
    @JvmName("getScaledSpValue") @Composable get() = getScaledSp(this)

/**
 * composed gives each use site its own remembered interaction source. A null indication removes
 * the ripple.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(indication = null,
        interactionSource = remember { MutableInteractionSource() }) {
        onClick()
    }
}

/**
 * Uses the stored Utils.exactAlarm value: 0 shows the exact-alarm prompt, while -1 and 1 go on to
 * the app content.
 */
@SuppressLint("RestrictedApi")
@Composable
fun DailyNotificationCall(mainActivity: MainActivity, extras: Bundle?, navHost: NavHostController){

    // Skip the exact-alarm prompt unless notifications are granted and exact alarms are not allowed
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(  mainActivity,
            android.Manifest.permission.POST_NOTIFICATIONS ) != PackageManager.PERMISSION_GRANTED
        || canExactAlarmsBeScheduled(mainActivity)) {
        // This overwrites any stored value whenever the prompt is not needed. On API 32, or with
        // exact alarms already allowed, the value is always -1, and the dialog can only appear on
        // API 33+ with notifications granted.
        Utils.sharedhelper.putInt(mainActivity, Utils.exactAlarm,-1)
    }


    // Read from preferences once per composition. Changing it in the dialog recomposes straight
    // into the content branch.
    var alarmtask by remember {
        mutableStateOf(Utils.sharedhelper.getInt(mainActivity, Utils.exactAlarm))
    }

    // Only a stored 0 reaches the dialog.
    if(alarmtask==0){
        // The empty dismiss handler keeps back presses and outside taps from closing the dialog.
        // The whole card is placed in the confirm slot.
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
        // Relies on Utils.activity having been set in onCreate.
        println("boolleannnCheckkk ${Utils.sharedhelper.getBoolean(Utils.activity!!, Utils.DAILY_NOTIFICATION)}")

        // The flag is written before scheduling, so the repeating alarm is set up only once for as
        // long as the stored flag stays true.
        if(!Utils.sharedhelper.getBoolean(mainActivity,Utils.DAILY_NOTIFICATION)) {
            Utils.sharedhelper.putBoolean(mainActivity,Utils.DAILY_NOTIFICATION,true)
            // Scheduling starts from the current time.
            AlarmUtils(mainActivity).initRepeatingAlarm(Calendar.getInstance(),mainActivity)

        }
        // Needed because edge-to-edge is enabled; without it, the navigation content would draw
        // under the system bars.
        Box(modifier = Modifier
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .fillMaxSize()){
            NavigationBuild(navHost,extras,mainActivity)
        }
    }
}

/**
 * Builds the prompt body. Cancel and Update simply run the callbacks the caller passes in. The
 * Update colour comes from the resource colour, not the saved theme or dark mode.
 */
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
 * On API 31 and up, this asks AlarmManager directly.
 */
fun canExactAlarmsBeScheduled(mainActivity : Context): Boolean {
    // Check if the permission to use exact alarms is granted (for API level 31 and above)
    val alarmManager = mainActivity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        alarmManager.canScheduleExactAlarms()
    } else {
        // For devices with API level below 31, exact alarms are always allowed
        true
    }
}

/**
 * Sends the request asynchronously, and Retrofit delivers the callbacks on the main thread. A
 * successful "1" result stores the first entry's ad ids under fixed preference keys.
 */
fun getAdsManager(mainActivity: MainActivity, retries: Int = 3) {
    Utils.apiVmObj.getAds("com.velrovan.programsinc","1").enqueue(object : Callback<adsManager> {
        @SuppressLint("LongLogTag")
        override fun onResponse(call: Call<adsManager>, response: Response<adsManager>) {
            // A non-2xx reply is dropped without a retry; only onFailure retries.
            if (!response.isSuccessful()) {
                return
            }
            // Only the first entry of data is read.
            if (response.body()!!.result.equals("1")) {
                val adsM = response.body()!!.data
                Utils.sharedhelper.putString(mainActivity, "AdsType",adsM[0].ad_app_type)
                Utils.sharedhelper.putString(mainActivity, "BannerId",adsM[0].ad_banner_id)
                Utils.sharedhelper.putString(mainActivity, "InterstitialId",adsM[0].ad_interstitial_id)
                Utils.sharedhelper.putString(mainActivity, "OpenAdId",adsM[0].app_open_id)
                Utils.sharedhelper.putString(mainActivity, "MutipleBannerId",adsM[0].multiple_banner_id)
                Utils.sharedhelper.putString(mainActivity, "MutipleInterstitialId",adsM[0].multiple_interstitial_id)
            }
        }

        // With the default of 3, retries run with 2, 1 and 0. The one at 0 stops, for at most four
        // requests in all.
        @SuppressLint("LongLogTag")
        override fun onFailure(call: Call<adsManager>, t: Throwable) {
            // A failure issues the same request again, at most `retries` more times.
            if (retries > 0) getAdsManager(mainActivity, retries - 1)
        }
    })
}

/**
 * Colours the status-bar area using a method that depends on the API level.
 */
fun setStatusBarColor(window: Window, color: Int) {
    println("Check---1")
    // From API 35, the decor view background is painted and padded instead of setting the bar
    // colour.
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) { // Android 15+
        println("Check---21----$color")
        val decorView = window.decorView
        // This replaces any earlier listener, so the colour from the latest call is the one
        // applied.
        decorView.setOnApplyWindowInsetsListener { view, insets ->
            val insetsCompat =
                insets.getInsets(android.view.WindowInsets.Type.statusBars())
            // Pads by half the status-bar height. For example, a 96px inset gives 48px of top
            // padding.
            val heightAdjustment = insetsCompat.top / 2
            view.setBackgroundColor(color)
            println("Check---2----$color")
            view.setPadding(0, heightAdjustment, 0, 0)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }

        // Force apply the inset listener
        decorView.requestApplyInsets()
    } else {
        // Older versions: use the traditional method
        @Suppress("DEPRECATION")
        window.statusBarColor = color
        // Below API 35, the deprecated window property still sets the bar colour directly.
        println("Check---3----$color")
    }
}
