/*
 * Shows a feedback web page in a WebView, with a top bar and a system back handler that both hide
 * the keyboard and pop the navigation stack. FeedBackPage builds the page URL from device, app and
 * locale details. It shows NoInternet instead of the page when offline, and overlays a spinner
 * until load progress reaches 100. When the page asks for a file, the WebChromeClient either opens
 * the document picker at once or goes through checkStoragePermission first, and the picker result
 * reaches the page through the shared fileChooserCallback. The shared mediaAskPermission flag, set
 * by checkStoragePermission, drives the PermissionAskForMedia dialog.
 */
package com.velrovan.programsinc.Screens.SettingItems

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.velrovan.programsinc.MainActivity
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Screens.TopAppBars.AboutUs_FeedBack_TopAppBar
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.Utils.Companion.GetDevice_UDID
import com.velrovan.programsinc.Utils.Companion.isTabDevice
import com.velrovan.programsinc.checkForInternet
import com.velrovan.programsinc.programsinkotlin
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Request code passed to requestPermissions; the user's answer comes back tagged with this value
 * in the activity's permission-result callback, not in checkStoragePermission.
 */
const val REQUEST_CODE = 100

// Pending result handler for the WebView file chooser
var fileChooserCallback: ((Array<Uri>?) -> Unit)? by mutableStateOf(null)

/**
 * Set to true by checkStoragePermission when the platform says a rationale should be shown; while
 * it is true FeedBackPage shows PermissionAskForMedia, and dismissing that dialog sets it back to
 * false.
 */
var mediaAskPermission = mutableStateOf(false)


/**
 * Full-screen centred spinner whose background and colour follow darkMode; in light mode the
 * colour comes from themeColor, which parseColor must be able to read or it throws
 * IllegalArgumentException.
 */
@Composable
fun CustomProgressBar() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (darkMode.value) Color.Black else Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(50.dp),
            color = if (darkMode.value) Color.White else Color(android.graphics.Color.parseColor(themeColor.value))
        )
    }
}

/**
 * Composable for the feedback route; navHostController is used only to pop back, from the top bar
 * and from the back handler.
 */
@Composable
fun FeedBackPage(navHostController: NavHostController)
{
    val deviceModel = (Build.MANUFACTURER + " - " + Build.MODEL)
    // Becomes the device_model parameter below, so the page receives Tablet or Phone there, while
    // the manufacturer and model text goes in device_name.
    val deviceType = if (isTabDevice(Utils.activity)) "Tablet" else "Phone"
    val context = LocalContext.current
    // Holds a check that is re-evaluated each time it is called
    val PermissionGrandedFlow = MutableStateFlow({
        // On Android 13 (TIRAMISU) and later, media image access is checked; older versions check
        // external storage read access, the same split checkStoragePermission uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            ActivityCompat.checkSelfPermission(context, android.Manifest.permission.READ_MEDIA_IMAGES ) == PackageManager.PERMISSION_GRANTED
        } else{
            ActivityCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE ) == PackageManager.PERMISSION_GRANTED
        }
    }).asStateFlow()
    // The collected value is the lambda itself, so isPermissionGranded() has to be called to get a
    // Boolean, and every call asks the system again.
    val isPermissionGranded by PermissionGrandedFlow.collectAsStateWithLifecycle()
    // Country of the activity's first configured locale, for example US; Locale gives an empty
    // string when the locale has no region.
    val country: String = Utils.activity.resources.configuration.locales.get(0).country
    val version: String = Build.VERSION.RELEASE

    // Check for initial network availability
    var networkStatus = remember<MutableState<Boolean>> { mutableStateOf(checkForInternet(Utils.activity)) }

    var appName = Utils.activity.resources.getString(R.string.app_name)
    var appVersion =  "1.0.3"
    val packageName =  "com.velrovan.programsinc"
    var appType ="lite"
    // Language name as written in the default locale, for example English or Deutsch.
    val language = Locale.getDefault().displayLanguage

    // Start of the URL: the string from feedback() with the device id appended; every parameter
    // below is added after it with a leading '&'.
    var feedback = programsinkotlin().feedback() + GetDevice_UDID(Utils.activity)


    // For a phone on Android 14 in a US English locale, the parameters include device_model=Phone,
    // os_version=14, language=English and country_code=US; width and height come from Utils.
    val feedbackUrl =  feedback +
            "&device_type=" + "Android" +
            "&device_model=" + deviceType +
            "&app_version=" + appVersion +
            "&os_version=" + version +
            "&device_name=" + deviceModel +
            "&app_name=" + appName +
            "&package_name=" +  packageName +
            "&app_type=" + appType +
            "&language=" + language +
            "&country_code=" + country +
            "&is_develop_or_prod=" + "1" +
            "&width=" + Utils.getScreenWidth() +
            "&height=" + Utils.getScreenHeight()

    // Latest load progress reported by onProgressChanged, from 0 to 100; starting at 0 makes the
    // spinner show before the first report arrives.
    var progressState by remember { mutableIntStateOf(0) }

    val controller = LocalSoftwareKeyboardController.current

    Scaffold(
        modifier = Modifier.background(Color.Transparent),
        topBar = {
            AboutUs_FeedBack_TopAppBar(
                "Feedback",
                navHostController = navHostController,
                onBack = {
                    controller!!.hide()
                    navHostController.popBackStack()
                }
            )
        },
        content = { paddingValue ->
            val launcher = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.OpenMultipleDocuments(),
                onResult = { uris ->
                    if (uris.isNotEmpty()) {
                        // A non-empty pick reaches the page as an array; cancelling the picker
                        // gives an empty list, which is passed on as null so the WebView treats
                        // the request as cancelled.
                        fileChooserCallback?.invoke(uris.toTypedArray())
                    } else {
                        fileChooserCallback?.invoke(null)
                    }
                }
            )

            // The scaffold's padding keeps the page below the top bar.
            Column(
                modifier = Modifier
                    .padding(paddingValue)
                    .background(Color.White),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // networkStatus is checked once, when first remembered; only the NoInternet retry
                // click checks again, and a true result swaps in the WebView.
                if (!networkStatus.value) {
                    NoInternet(onClick = {
                        networkStatus.value = checkForInternet(Utils.activity)
                    })
                }else {
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.TopStart
                    ) {

                        // The factory runs only when the view is created, so the settings, clients
                        // and loadUrl below apply once; later recompositions do not reload the
                        // page, since no update block is given.
                        AndroidView(
                            factory = { context ->
                                WebView(context).apply {
                                    layoutParams = ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )

                                    // Setting a plain WebViewClient keeps link navigation inside
                                    // this WebView instead of handing URLs to another app.
                                    webViewClient = WebViewClient()

                                    settings.javaScriptEnabled = true
                                    // This is a process-wide static switch, so it sets debugging
                                    // for every WebView in the app, not only this one.
                                    WebView.setWebContentsDebuggingEnabled(false)

                                    settings.allowContentAccess = true
                                    settings.allowFileAccess = true
                                    settings.domStorageEnabled = true
                                    settings.useWideViewPort  = true
                                    settings.loadWithOverviewMode = true
                                    // Lets page audio and video start without a tap.
                                    settings.mediaPlaybackRequiresUserGesture = false

                                    webChromeClient = object : WebChromeClient() {
                                        override fun onProgressChanged(
                                            view: WebView,
                                            newProgress: Int
                                        ) {
                                            // Writing this state from the WebView callback
                                            // triggers recomposition, and the spinner below is
                                            // dropped once the value reaches 100.
                                            progressState = newProgress
                                        }

                                        // Handle file uploads (documents)
                                        override fun onShowFileChooser(
                                            webView: WebView?,
                                            filePathCallback: ValueCallback<Array<Uri>>?,
                                            fileChooserParams: FileChooserParams?
                                        ): Boolean {
                                            // With access already granted, the picker opens for
                                            // any file type. Otherwise checkStoragePermission
                                            // either shows the rationale dialog or asks the
                                            // system, and neither of those paths opens the picker;
                                            // its block opens the picker, limited to images and
                                            // videos, only when access is already granted.
                                            if (isPermissionGranded()) {
                                                // The wrapper hands the result to the WebView and
                                                // then clears itself, so each chooser request is
                                                // answered once and a later picker result finds no
                                                // stale callback.
                                                fileChooserCallback = {
                                                    filePathCallback?.onReceiveValue(it)
                                                    fileChooserCallback = null
                                                }
                                                launcher.launch(arrayOf("*/*")) // Launch to select files (any type)
                                            } else {
                                                checkStoragePermission(Utils.activity, mediaAskPermission) {
                                                    fileChooserCallback = {
                                                        filePathCallback?.onReceiveValue(it)
                                                        fileChooserCallback = null
                                                    }
                                                    launcher.launch(arrayOf("image/*", "video/*")) // Launch to select images or videos
                                                }
                                            }
                                            // Asks the system again rather than reusing the first
                                            // check; returning false hands the request back to the
                                            // WebView's default handling, so filePathCallback is
                                            // not expected to be called.
                                            return isPermissionGranded()
                                        }
                                    }
                                    // Loaded after both clients are set, so progress and file
                                    // chooser events from this load reach them.
                                    loadUrl(feedbackUrl)
                                }

                            }

                        )
                        // Show a loading indicator until the page has loaded
                        if (progressState < 100) {
                            // Drawn after the WebView inside the same Box, so the spinner sits on
                            // top of the page while it loads.
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier.background(Color.Transparent),
                                    color = Color.Black
                                )
                            }
                        }
                    }
                }
            }
        }
    )

    // Reads the shared flag, so the dialog appears whenever checkStoragePermission sets it,
    // whether NoInternet or the WebView is showing.
    if(mediaAskPermission.value) PermissionAskForMedia()

    // Hide the keyboard and go back on back press
    BackHandler {
        // Intercepts system back while this screen is composed, so back leaves the page directly
        // even when the WebView has its own history.
        controller!!.hide()
        navHostController.popBackStack()
    }
}

@Composable
fun PermissionAskForMedia()
{
    // Tablets get a 400 dp wide dialog and other devices 300 dp.
    val modifier = if (isTabDevice(Utils.activity)) Modifier.width(width = 400.dp) else Modifier.width(300.dp)
    // A back press or outside tap resets mediaAskPermission; the buttons come from ConfirmButton
    // and Cancel.
    AlertDialog(
        onDismissRequest = {mediaAskPermission.value = false},
        confirmButton = { ConfirmButton() },
        modifier = modifier,
        dismissButton = { Cancel() },
        icon = null,
        title = { Text(text = stringResource(R.string.need_storage_access_permission), style = MaterialTheme.typography.titleSmall) },
        text = { Text(text = stringResource(R.string.please_allow_storage_permission), style = MaterialTheme.typography.titleSmall, textAlign = TextAlign.Center) },
        shape = RoundedCornerShape(10.dp),
        containerColor = Color.White
    )
}

/**
 * Runs downloadCode only when the permission is already granted at call time. A denial with
 * rationale sets alert to true and returns; a denial without rationale starts the system request
 * with REQUEST_CODE, and downloadCode is not run from here after the user answers. Android 13 and
 * later use READ_MEDIA_IMAGES, earlier versions READ_EXTERNAL_STORAGE.
 */
fun checkStoragePermission(mainActivity: MainActivity, alert: MutableState<Boolean>, downloadCode: () -> Unit)
{
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
        if (ActivityCompat.checkSelfPermission(mainActivity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
            // The platform reports true here after the user has declined once without choosing not
            // to be asked again; on the first ask it reports false, so the else branch sends the
            // system request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, Manifest.permission.READ_MEDIA_IMAGES)) {
                alert.value = true
            } else {
                if(ActivityCompat.checkSelfPermission(mainActivity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED){
                    downloadCode()   // Function called where needs Permission
                } else {
                    ActivityCompat.requestPermissions(mainActivity, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), REQUEST_CODE)
                }
            }
        } else {
            // Any state other than denied reaches this branch, and the check here decides between
            // running the block and requesting access.
            if(ActivityCompat.checkSelfPermission(mainActivity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED){
                downloadCode()  // Function called where needs Permission
            } else {
                ActivityCompat.requestPermissions(mainActivity, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), REQUEST_CODE)
            }
        }
    }
    else {
        // Same decision path as above, for the older storage permission.
        if (ActivityCompat.checkSelfPermission(mainActivity, Manifest.permission.READ_EXTERNAL_STORAGE) ==  PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                alert.value = true
            } else {
                if(ActivityCompat.checkSelfPermission(mainActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                    downloadCode()   // Function called where needs Permission
                } else {
                    ActivityCompat.requestPermissions(mainActivity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_CODE)
                }
            }
        } else {
            if(ActivityCompat.checkSelfPermission(mainActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                downloadCode()  // Function called where needs Permission
            } else {
                ActivityCompat.requestPermissions(mainActivity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_CODE)
            }
        }
    }
}
