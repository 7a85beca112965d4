/*
 * Shows the About Us page in a WebView, or a retry screen if no connection is found when the page
 * first opens. The WebView loads a URL that carries device and app details as query parameters.
 * Its client sends mail links and links under one site prefix to outside apps. Its chrome client
 * writes load progress into state that shows or hides a spinner overlay. The WebView is kept in a
 * top-level variable, so both the top-bar arrow and the system back key step back through page
 * history before popping the navigation stack. NoInternet draws the offline image, message and a
 * Retry button whose action the caller supplies.
 */
package com.velrovan.programsinc.Screens.SettingItems

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Screens.TopAppBars.AboutUs_FeedBack_TopAppBar
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.checkForInternet
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.programsinkotlin
import java.net.URLEncoder
import java.util.Locale

/**
 * Holds the most recently created WebView so the top-bar back arrow can step back through page
 * history before leaving the screen. It is top-level, so it is cleared when the screen leaves
 * composition and set again each time a new WebView is built.
 */
var aboutUSWebView: WebView? = null
/**
 * Top-level and overwritten on every navigation the WebView client intercepts, including links
 * that then load in place, so it always holds the most recent requested URL.
 */
var websiteUrl = ""
@Composable
fun AboutUsPage(navHostController: NavHostController) {
    // Load progress from 0 to 100. It starts at 0, so the spinner shows before the first progress
    // callback arrives.
    val mProgress = remember { mutableIntStateOf(0) }
    // Connectivity is checked once, on first composition. After that only the Retry button
    // rechecks it, so a connection lost later does not bring back the offline screen.
    val hasConnection = remember { mutableStateOf(checkForInternet(Utils.activity)) }
    DisposableEffect(Unit) { onDispose { aboutUSWebView = null } }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
    Scaffold(modifier = Modifier.background(Color.Transparent),
        topBar ={ AboutUs_FeedBack_TopAppBar("About Us",
            onBack = {
                if (aboutUSWebView?.canGoBack() == true) {
                    aboutUSWebView?.goBack()
                } else {
                    // The stack is popped only when there is no page history. This includes the
                    // case where no WebView exists, as on the offline screen: the null-safe call
                    // then yields null, which is not true.
                    navHostController.popBackStack()
                }
            }, navHostController = navHostController)
        },content={
        Box(Modifier,contentAlignment = Alignment.TopStart) {
            Column(Modifier.background(Color.White),verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Retry writes the result of a fresh check into the state. If it is now true,
                // recomposition switches to the web branch below.
                if (!hasConnection.value) {
                        NoInternet(onClick = {hasConnection.value = checkForInternet(Utils.activity)})
                } else {

                    // A fixed gap below the top bar, because the Scaffold's content lambda ignores
                    // the inner padding it is given.
                    Spacer(modifier = Modifier.height(55.dp))
                    val os_version = Build.VERSION.RELEASE
                    val device_name = Build.MANUFACTURER + " - " + Build.MODEL

                    val SCREENTYPE  = if (Utils.isTabDevice(Utils.activity)) "Tablet" else "Phone"
                    // Country comes from the first configured locale, for example "US". Language
                    // is the default locale's display name, for example "English".
                    val getcountry  = Utils.activity.resources.configuration.locales[0].country
                    val getlanguage = Locale.getDefault().displayLanguage
                    val app_name = Utils.activity.resources.getString(R.string.app_name)
                    val app_version = "1.0.3"
                    // Every value is URL-encoded as UTF-8, so spaces become "+". The device name
                    // also has its spaces removed first: manufacturer "Acme" and model "X 2" give
                    // "Acme - X 2", then "Acme-X2". The string is rebuilt on each recomposition,
                    // but the same device yields the same string.
                    val urlWithParams = programsinkotlin().aboutUs() + "?device_id=" + URLEncoder.encode(Utils.GetDevice_UDID(Utils.activity),"UTF-8") +
                            "&" + "device_type=" + URLEncoder.encode("Android","UTF-8") +
                            "&" + "group_id=" + URLEncoder.encode("24","UTF-8") +
                            "&" + "device_model=" + URLEncoder.encode(SCREENTYPE,"UTF-8") +
                            "&" + "app_version=" + URLEncoder.encode(app_version,"UTF-8") +
                            "&" + "os_version=" + URLEncoder.encode(os_version,"UTF-8") +
                            "&" + "device_name=" + URLEncoder.encode(device_name.replace(" ",""),"UTF-8") +
                            "&" + "app_name=" + URLEncoder.encode(app_name,"UTF-8") +
                            "&" + "package_name=" + URLEncoder.encode("com.velrovan.programsinc","UTF-8") +
                            "&" + "language=" + URLEncoder.encode(getlanguage,"UTF-8") +
                            "&" + "country_code=" + URLEncoder.encode(getcountry,"UTF-8") +
                            "&" + "is_develop_or_prod=" + URLEncoder.encode("1","UTF-8")
                    Box(Modifier,contentAlignment = Alignment.TopStart) {
                        // Keyed on the URL, so a new factory lambda is made only if a query value
                        // changes. AndroidView calls the factory once, when the view is created,
                        // so the page loads there and not on every recomposition.
                        val webViewFactory = remember(urlWithParams) {
                            { context: Context ->
                                WebView(context).apply {
                                    // Publishes this instance so the top-bar arrow and the
                                    // BackHandler below can query and walk its history.
                                    aboutUSWebView = this
                                    layoutParams = ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                    webViewClient = WebViewClient()
                                    settings.javaScriptEnabled = true
                                    // This is a static call, so it applies to every WebView in the
                                    // app process, not only this one.
                                    WebView.setWebContentsDebuggingEnabled(false)
                                    settings.setAllowContentAccess(true)
                                    settings.allowFileAccess = true
                                    settings.domStorageEnabled = true
                                    settings.useWideViewPort = true
                                    settings.loadWithOverviewMode = true
                                    // Lets page media start playing without a tap.
                                    settings.setMediaPlaybackRequiresUserGesture(false)
                                    webViewClient = object : WebViewClient() {

                                        // Mail links open the mail app, site links open the browser; other links load in place
                                        override fun shouldOverrideUrlLoading(
                                            view: WebView,
                                            request: WebResourceRequest
                                        ): Boolean {
                                            websiteUrl = request.url.toString()

                                            // ACTION_SENDTO with mailto data offers only apps that
                                            // handle mail. If none is installed, the exception is
                                            // caught and the link is still consumed, so nothing
                                            // opens.
                                            if (websiteUrl.startsWith("mailto:"))
                                            {
                                                try {
                                                    val sendIntentemail =
                                                        Intent(Intent.ACTION_SENDTO)
                                                    sendIntentemail.data = Uri.parse(websiteUrl)
                                                    // The WebView's own context is used to start the
                                                    // activity, which is the context AndroidView passed
                                                    // to the factory.
                                                    this@apply.context.startActivity(sendIntentemail)
                                                } catch (e: ActivityNotFoundException) {
                                                    e.printStackTrace()
                                                }

                                            } else if(websiteUrl.startsWith("https://www.appmaker.example/"))
                                            {
                                                try {
                                                    println("Website URL $websiteUrl")
                                                    val browserIntent =
                                                        Intent(Intent.ACTION_VIEW, Uri.parse(websiteUrl))
                                                    this@apply.context.startActivity(browserIntent)
                                                } catch (e: ActivityNotFoundException) {
                                                    e.printStackTrace()
                                                }


                                            } else {
                                                // Returning false lets the WebView load the link
                                                // itself, which adds it to the history used by back.
                                                return false
                                            }
                                            return true
                                        }


                                    }

                                    webChromeClient = object : WebChromeClient() {
                                        override fun onProgressChanged(
                                            view: WebView,
                                            newProgress: Int
                                        ) {
                                            // Writing to state triggers recomposition, which
                                            // decides whether the spinner below is drawn.
                                            mProgress.intValue = newProgress
                                        }
                                    }

                                    loadUrl(urlWithParams)
                                }
                            }
                        }

                        AndroidView(webViewFactory)

                        // Intercepts system back only while the connected branch is composed. On
                        // the offline screen, back falls through to default navigation.
                        BackHandler(true) {
                            if (aboutUSWebView?.canGoBack() == true) {
                                aboutUSWebView?.goBack()
                            } else {
                                navHostController.popBackStack()
                            }

                        }

                        // The spinner overlays the page whenever progress is below 100. At 70 it
                        // shows. At 100 it hides, and it returns when a later in-place navigation
                        // resets progress.
                        if(mProgress.intValue != 100)
                        {
                            Box(Modifier.fillMaxSize(),contentAlignment = Alignment.Center) {
                                CircularProgressIndicator(modifier = Modifier.background(Color.Transparent), color = Color.Black)
                            }

                        }


                    }


                }

            }
        }}
    )
    }
}

/**
 * Offline placeholder. The Retry button only calls the given onClick, so rechecking connectivity
 * and updating state is left to the caller.
 */
@Composable
fun NoInternet(onClick: () -> Unit = {}) {
    val context = LocalContext.current
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is 350dp on tablets and 250dp on phones, and the text sizes below switch the
        // same way.
        Image(
            painter = painterResource(id = R.drawable.nointernet),
            contentDescription = "",
            modifier = Modifier.size(if(Utils.isTabDevice(Utils.activity)) 350.dp else 250.dp)
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(text = "No internet Connection found\ncheck your connection",
            color = Color(0xFFB0B0B0),
            fontSize = getScaledSp(if(Utils.isTabDevice(Utils.activity)) 24 else 18),
            fontFamily = FontFamily(Font(R.font.regular)),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(30.dp))
        // In dark mode the button is dark gray. Otherwise the theme color string is parsed with
        // parseColor, which throws IllegalArgumentException if the string is not a valid color
        // such as "#RRGGBB".
        Button(
            onClick = {
              onClick()
            },
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = if (darkMode.value) Color.DarkGray else Color(android.graphics.Color.parseColor(themeColor.value)),
                contentColor = Color.White
            )
        ) {
            // Tablets get 6dp of vertical padding around the label and phones 2dp, with 15dp on
            // each side for both.
            Text(text = "Retry",
                color = Color.White,
                style = TextStyle(
                    fontFamily = FontFamily(Font(R.font.medium)),
                    fontSize = getScaledSp(if(Utils.isTabDevice(Utils.activity)) 14 else 12),
                ),
                modifier = Modifier.padding(start = 15.dp,
                    end = 15.dp, top = if(Utils.isTabDevice(Utils.activity)) 6.dp else 2.dp, bottom = if(Utils.isTabDevice(Utils.activity)) 6.dp else 2.dp)
            )
        }

    }
}
