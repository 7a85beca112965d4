package com.velrovan.programsinc

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import com.google.android.gms.ads.AdInspectorError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnAdInspectorClosedListener
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.velrovan.programsinc.Ads.MyApplication
import com.velrovan.programsinc.API.ApiViewModel
import com.velrovan.programsinc.RoomDB.RoomVM.CategoryVM
import com.velrovan.programsinc.RoomDB.RoomVM.QuestionCATVM
import com.velrovan.programsinc.Screens.CommonViewModel
import com.velrovan.programsinc.Screens.SettingItems.REQUEST_CODE
import com.velrovan.programsinc.Screens.SettingItems.mediaAskPermission
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.Screens.ThemeColordark
import com.velrovan.programsinc.Utils.Companion.activity
import com.velrovan.programsinc.Utils.Companion.apiVmObj
import com.velrovan.programsinc.Utils.Companion.categoryDbVmObj
import com.velrovan.programsinc.Utils.Companion.questionCATDbVmObj
import com.velrovan.programsinc.Utils.Companion.sharedhelper
import com.velrovan.programsinc.Utils.Companion.vmObj
import com.velrovan.programsinc.ui.theme.QuestionBankTheme

class MainActivity : ComponentActivity() {
    private lateinit var consentInformation: ConsentInformation
    private lateinit var consentForm: ConsentForm
    // Declare the launcher at the top of your Activity/Fragment:
    val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // Granted or denied, dataEnforce becomes true, so the next composition skips the
                // permission checks and goes straight to DailyNotificationCall.
                dataEnforce.value = true
            } else {
                dataEnforce.value = true
                // Only a denial writes the notification_on_off flag.
                sharedhelper.putBoolean(this, Utils.notification_on_off, true)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        // Everything in this block runs again on each recomposition, including the consent request
        // and the ads manager call.
        setContent {
            QuestionBankTheme {

                consentInformationForm(this@MainActivity)
                val bundle = intent.extras
                activity = this
                // ViewModelProvider(this) returns the same instance per class for this activity,
                // so reassigning on recomposition keeps one ViewModel each.
                apiVmObj = ViewModelProvider(this).get(ApiViewModel::class.java)
                vmObj = ViewModelProvider(this).get(CommonViewModel::class.java)
                categoryDbVmObj =
                    ViewModelProvider(this).get(CategoryVM::class.java)
                questionCATDbVmObj =
                    ViewModelProvider(this).get(QuestionCATVM::class.java)
                getAdsManager(this@MainActivity)

                // An empty stored value counts as unset. The !! requires getString to return
                // non-null.
                if (sharedhelper.getString(this, Utils.theme_Color)!!.isEmpty()) {
                    val ThemeColor = resources.getString(R.string.ThemeColor)
                    sharedhelper.putString(
                        this@MainActivity,
                        Utils.theme_Color,
                        resources.getString(R.string.ThemeColor)
                    )
                    // The dark theme colour is applied only on the run that fills the default.
                    ThemeColordark(ThemeColor)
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
                // Zero means unset, so a stored size of 0 is replaced by 20.
                if (sharedhelper.getInt(this, Utils.font_size) == 0) {
                    sharedhelper.putInt(
                        this@MainActivity,
                        Utils.font_size,
                        20
                    )
                }

                // The default reminder time uses 12-hour format with an AM/PM suffix.
                if (sharedhelper.getString(this, Utils.timeCheck)!!.isEmpty()) {
                    sharedhelper.putString(this@MainActivity, Utils.timeCheck, "08:30 AM")
                }
                // Dark mode forces black. Otherwise the live themeColor is used, falling back to
                // the resource value.
                val themeColordata = if (sharedhelper.getBoolean(
                        this@MainActivity,
                        Utils.darkMode
                    )
                ) "#000000" else (themeColor.value
                    ?: resources.getString(R.string.ThemeColor))

                // parseColor throws IllegalArgumentException on an unparseable string. "#000000"
                // parses to 0xFF000000, which is opaque black.
                val color = Color.parseColor(themeColordata)
                setStatusBarColor(window, color)
                val controller = rememberNavController()
                // The permission flow runs only until dataEnforce is set. Every branch except the
                // launch one reaches DailyNotificationCall.
                if (!dataEnforce.value) {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, no
                    // request is made.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        when {
                            (ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.POST_NOTIFICATIONS

                            ) == PackageManager.PERMISSION_GRANTED) -> {
                                DailyNotificationCall(this, bundle, controller)
                            }

                            // Both outcomes here continue without asking again.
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
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    // The result arrives in requestPermissionLauncher. Nothing is
                                    // shown until that callback sets dataEnforce.
                                    requestPermissionLauncher.launch(
                                        Manifest.permission.POST_NOTIFICATIONS
                                    )
                                }
                            }
                        }
                    } else {
                        DailyNotificationCall(this, bundle, controller)
                    }
                } else {
                    DailyNotificationCall(this, bundle, controller)
                }
            }


        }
    }
    fun consentInformationForm(mainActivity: MainActivity) {
        // Any exception from the consent SDK is swallowed, so a consent failure never stops the
        // content from composing.
        try {
            // Now we will initialise Consent request parameters
            val params =
                ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
            consentInformation = UserMessagingPlatform.getConsentInformation(this)

            consentInformation.requestConsentInfoUpdate(this, params,
                ConsentInformation.OnConsentInfoUpdateSuccessListener {
                    // A form is loaded only when one exists for this user.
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

    fun loadForm(mainActivity: MainActivity) {
        // Loads a consent form. Must be called on the main thread.
        UserMessagingPlatform.loadConsentForm(
            this,
            ConsentForm.OnConsentFormLoadSuccessListener { consentForm ->
                this.consentForm = consentForm
                // The form is shown only while the status is REQUIRED. Once the user answers,
                // later loads show nothing.
                if (consentInformation.consentStatus === ConsentInformation.ConsentStatus.REQUIRED) {
                    this.consentForm.show(this, ConsentForm.OnConsentFormDismissedListener { loadAndShowError: FormError? ->
                        consentInformation.consentStatus
                        // Reloading after dismissal keeps a form ready. The status check above
                        // stops it being shown again.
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
        // openAdInspector reports back through OnAdInspectorClosedListener. A null error means it
        // closed normally.
        MobileAds.openAdInspector(
            this@MainActivity,
            object :
                MyApplication.OnShowAdCompleteListener, OnAdInspectorClosedListener {
                override fun onShowAdComplete() {
                    println("Ad Inspector Complete successfully")
                }

                override fun onAdInspectorClosed(error: AdInspectorError?) {
                    if (error == null) {
                        println("Ad Inspector closed successfully")
                    } else {
                        // An error with a null message prints nothing.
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
     * This delivers the chooser result to Utils.mFilePathCallback and then clears it, so each
     * pending callback receives exactly one value.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Utils.KEY_UPLOAD_IMAGE) {
            if (data == null) {
                // With no pending callback there is nothing to deliver.
                if (Utils.mFilePathCallback == null) {
                    return
                }
                // A null intent is passed on as null.
                Utils.mFilePathCallback!!.onReceiveValue(null)
                Utils.mFilePathCallback = null

            } else {
                if (Utils.mFilePathCallback == null) {
                    return
                }
                val strDataUri = data.dataString
                val clipData = data.clipData
                // uris stays null when the intent has neither a data string nor clip data.
                var uris: Array<Uri?>? = null
                if (strDataUri != null) uris = arrayOf(Uri.parse(strDataUri))
                // Multiple selection replaces the single URI. For example, 3 clip items produce a
                // 3-element array.
                if (clipData != null) {
                    uris = arrayOfNulls(clipData.itemCount)
                    for (i in 0 until clipData.itemCount) {
                        val item = clipData.getItemAt(i)
                        uris[i] = item.uri
                    }
                }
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
        if (requestCode == REQUEST_CODE && grantResults.firstOrNull() == PackageManager.PERMISSION_DENIED
            && !shouldShowRequestPermissionRationale(permissions[0])) mediaAskPermission.value = true
    }

    companion object {
        /**
         * The library loads once, when the class is first initialised. If it is missing,
         * UnsatisfiedLinkError is thrown.
         */
        init {
            // Loads the app's native library
            System.loadLibrary("programsinkotlin")
        }
    }
}
