/*
 * Builds the font settings screen: a scaffold with a top bar, above a lazy column whose single
 * item holds the font controls. FontContent loads four values from saved preferences (size, line
 * height, letter spacing and family) into Compose state, adds an added flag, and passes these same
 * MutableState objects down. FontSelect and the slider cards write into them, and TextWebView
 * reads them to rebuild its HTML preview. Colors follow the shared darkMode state, and
 * Utils.isTabDevice picks larger padding, heights and text sizes on tablets.
 */
package com.velrovan.programsinc.Screens.SettingItems

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.TopAppBars.SettingItemTopAppBar
import com.velrovan.programsinc.getScaledSp

/**
 * Entry composable for the route. It wraps FontContent in a Scaffold whose top bar shows the
 * "Font" title, and it decides where the system back gesture leads.
 */
@Composable
fun FontPage(navHostController: NavHostController) {

    // This assignment runs each time FontPage composes or recomposes, so the shared screen name
    // reads "Font" whenever this screen is drawn.
    Utils.screenFlag = "Font"

    Box(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            topBar = {
                SettingItemTopAppBar(title = "Font", navHostController)
            }) {
            FontContent(navHostController)
        }
    }

    // Intercepts system back. It navigates to a route with navigate, which adds a destination
    // rather than popping the current one.
    BackHandler {
        // A value of 1 in catTemp3ScreenFlag sends back to the category screen. The flag is
        // cleared first, so only that one back press takes this branch and later ones go to
        // settings.
        if (Utils.catTemp3ScreenFlag == 1) {
            Utils.catTemp3ScreenFlag = 0
            navHostController.navigate(NavScreens.categoryScreen.route)

        } else {
            navHostController.navigate(NavScreens.settingScreen.route)
        }
    }

}

/**
 * Owns the state for every font control and the preview. Each piece is created once here and
 * shared by reference, so a change made in one child is seen by all the others on the next
 * recomposition.
 */
@Composable
fun FontContent(navHostController: NavHostController) {

    // The preference is read only when this state is first remembered. A later change to the
    // stored value does not reach this state while FontContent stays in composition. The stored
    // Int becomes a Float because Slider works in Float.
    var slider_fontsize = remember {
        mutableStateOf(
            Utils.sharedhelper.getInt(
                Utils.activity, Utils.font_size
            ).toFloat()
        )
    }

    // Line height is loaded the same way. A stored value of 0 is read by TextWebView as the
    // "normal" case rather than a number.
    var slider_fontheight = remember {
        mutableStateOf(
            Utils.sharedhelper.getInt(
                Utils.activity, Utils.font_height
            ).toFloat()
        )
    }

    // Letter spacing is loaded the same way, so a stored 5 starts the spacing slider at 5f.
    var slider_fontspace = remember {
        mutableStateOf(
            Utils.sharedhelper.getInt(
                Utils.activity, Utils.font_space
            ).toFloat()
        )
    }

    // Holds the font name as a plain string. This is the same text that FontSelect writes and that
    // TextWebView places in the CSS font-family rule.
    val fontFamilySelect = remember {
        mutableStateOf(
            Utils.sharedhelper.getString(
                Utils.activity, Utils.font_family
            )
        )
    }

    // Starts false on every entry to the screen. FontSelect sets it to true when a font row is
    // tapped.
    var added = remember {
        mutableStateOf(false)
    }

    // Top padding of 60.dp leaves room for the scaffold's top bar above the first item.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(if (darkMode.value) Color.Black else Color.White)
            .padding(top = 60.dp),
    ) {
        item {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Gets all five state holders plus the nav controller, so any child it composes
                // can read or change the shared font settings.
                FontContentItem(fontFamilySelect, slider_fontheight, slider_fontspace, slider_fontsize, added, navHostController)
            }
        }
    }
}


/**
 * Renders a "Preview" label and a 200.dp tall WebView showing webview_text styled with the current
 * slider values and font name.
 */
@Composable
fun TextWebView(
    webview_text: String,
    fontFamilySelect: MutableState<String>,
    slider_fontheight: MutableState<Float>,
    slider_fontspace: MutableState<Float>,
    slider_fontsize: MutableState<Float>
) {

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = "Preview",
            modifier = Modifier.padding(5.dp),
            color = if (darkMode.value) Color.White else Color.Black,
            fontSize = getScaledSp(if (Utils.isTabDevice(Utils.activity)) 24 else 18),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.regular))
        )
        Box(
            modifier = Modifier
                .height(200.dp)
                .background(if (darkMode.value) Color.Black else Color.White)
        ) {
            // The factory builds the WebView once. The update block reads the state values, so a
            // change to any of them runs update again and reloads the whole HTML string. Float
            // values are cut to Int, not rounded: a font size of 24.7f becomes font-size:24px, and
            // spacing 3.9f becomes letter-spacing:3px. A line height of exactly 0f inserts the
            // word "normal" instead of a number.
            AndroidView(factory = { context -> WebView(context) }, modifier = Modifier
                .background(if (darkMode.value) Color.Black else Color.White)
                .padding(8.dp), update = {
                val text = webview_text

                var bgColor = if (darkMode.value) "Black" else "White"
                val fontSize =
                    slider_fontsize.value.toInt() // Size of font
                val letterSpacing =
                    slider_fontspace.value.toInt()
                //Space between every character
                val textColor = if (darkMode.value) "White" else "Black"
                val lineHeight: Any =
                    if (slider_fontheight.value == 0f) "normal" else slider_fontheight.value.toInt()
                val fontFamily = fontFamilySelect.value
                it.loadData(
                    "<meta name=viewport content=width=device-width, user-scalable=no></head><style>body " +
                            "{background-color:" + bgColor + ";font-size:" +
                            fontSize + "px;letter-spacing:" + letterSpacing + "px;color:" + textColor + ";line-height:" + lineHeight + "px;font-family:" + fontFamily + ";</style><body> " +
                            "<p> " + text + " </p></body>", "text/html", "UTF-8"
                )

            })
        }

    }
}

/**
 * Shows a scrollable card of font names, each drawn in its own font family. Tapping a row stores
 * that row's display name as the selected family and sets added to true.
 */
@Composable
fun FontSelect(fontFamilySelect: MutableState<String>, added: MutableState<Boolean>) {
    // The first string of each entry is what gets saved and sent to CSS, and the FontFamily only
    // styles the row. Picking "Courier New", for example, gives font-family:Courier New in the
    // preview.
    val list = listOf(
        webview_fonts("Default", FontFamily(Font(R.font.times_new_roman))),
        webview_fonts("Serif", FontFamily(Font(R.font.serifitallic))),
        webview_fonts("Courier New", FontFamily(Font(R.font.cour))),
        webview_fonts("Times New Roman", FontFamily(Font(R.font.times_new_roman))),
        webview_fonts("Cursive", FontFamily(Font(R.font.cursive))),
        webview_fonts("Monospace", FontFamily(Font(R.font.monospacing))),
        webview_fonts("Arial", FontFamily(Font(R.font.monospacing)))
    )

    // On tablets the card has 30.dp padding and a 320.dp height, otherwise 15.dp and 250.dp. The
    // fixed height makes the inner LazyColumn scroll instead of growing.
    Card(
        modifier = Modifier
            .padding(if (Utils.isTabDevice(Utils.activity)) 30.dp else 15.dp)
            .height(if (Utils.isTabDevice(Utils.activity)) 320.dp else 250.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(
            if (darkMode.value) Color.Gray else Color.White,
            contentColor = if (darkMode.value) Color.White else Color.Black
        ),
        elevation = CardDefaults.cardElevation(10.dp),
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = "Select font",
                modifier = Modifier.padding(5.dp),
                color = if (darkMode.value) Color.White else Color.Black,
                fontSize = getScaledSp(25),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.regular))
            )
            LazyColumn(
                modifier = Modifier
            ) {
                // Destructuring the entry into name and family needs webview_fonts to provide
                // component1 and component2.
                items(list) { (name, family) ->
                    Text(
                        text = name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                fontFamilySelect.value = name
                                added.value = true
                            },
                        fontFamily = family
                    )
                }
            }
            Spacer(modifier = Modifier.padding(7.dp))
        }
    }
}

/**
 * Card with "A-" and "A+" labels on either side of a slider that sets the preview font size.
 */
@Composable
fun FontSizeSelect(slider_fontsize: MutableState<Float>, slider_fontheight: MutableState<Float>) {
    Card(
        modifier = Modifier.padding(15.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(if (darkMode.value) Color.Gray else Color.White),
        elevation = CardDefaults.cardElevation(10.dp)
    ) {
        // The Box stacks its children. The 50.dp side padding on the slider keeps it clear of the
        // two labels aligned to the start and end.
        Box(content = {
            Text(
                text = "A-",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 20.dp),
                color = if (darkMode.value) Color.White else Color.Black,
                fontSize = getScaledSp(18),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.regular))
            )
            Slider(value = slider_fontsize.value,
                onValueChange = { slider_fontsize.value = it },
                modifier = Modifier
                    .padding(start = 50.dp, end = 50.dp)
                    .align(Alignment.Center),
                valueRange = 20f..30f,
                steps = 0,
                colors = SliderDefaults.colors(
                    thumbColor = Color.LightGray
                ))
            Text(
                text = "A+",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 20.dp),
                color = if (darkMode.value) Color.White else Color.Black,
                fontSize = getScaledSp(18),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.regular))
            )

        })
    }
}

/**
 * Card holding a letter-spacing icon and a slider for slider_fontspace. The card is 200.dp wide on
 * tablets and 150.dp on phones, while the slider asks for 150.dp itself.
 */
@Composable
fun FontWithSelect(slider_fontspace: MutableState<Float>) {
    Card(
        modifier = Modifier
            .padding(15.dp)
            .width(if (Utils.isTabDevice(Utils.activity)) 200.dp else 150.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(if (darkMode.value) Color.Gray else Color.White),
        elevation = CardDefaults.cardElevation(10.dp)
    ) {
        Box(content = {
            Icon(
                painter = painterResource(id = R.drawable.letterspacing),
                contentDescription = "space",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(15.dp)
                    .size(20.dp),
                tint = if (darkMode.value) Color.White else Color.Black
            )
            Slider(value = slider_fontspace.value,
                onValueChange = { slider_fontspace.value = it },
                modifier = Modifier
                    .padding(start = 50.dp, end = 10.dp)
                    .width(150.dp)
                    .align(Alignment.Center),
                valueRange = 0f..20f,
                steps = 0,
                colors = SliderDefaults.colors(
                    thumbColor = Color.LightGray
                )

            )
        })
    }
}

/**
 * Card holding a line-height icon and a slider for slider_fontheight. With a range starting at
 * 21f, moving this slider never produces the 0f value that TextWebView treats as "normal".
 */
@Composable
fun FontHeight(slider_fontheight: MutableState<Float>) {
    Card(
        modifier = Modifier
            .padding(15.dp)
            .width(if (Utils.isTabDevice(Utils.activity)) 200.dp else 150.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(if (darkMode.value) Color.Gray else Color.White),
        elevation = CardDefaults.cardElevation(10.dp)
    ) {
        Box(content = {
            Icon(
                painter = painterResource(id = R.drawable.lineheight),
                contentDescription = "space",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(15.dp)
                    .size(20.dp),
                tint = if (darkMode.value) Color.White else Color.Black
            )
            Slider(value = slider_fontheight.value,
                onValueChange = { slider_fontheight.value = it },
                modifier = Modifier
                    .padding(start = 50.dp, end = 10.dp)
                    .width(150.dp)
                    .align(Alignment.Center),
                valueRange = 21f..50f,
                steps = 0,
                colors = SliderDefaults.colors(
                    thumbColor = Color.LightGray
                )
            )
        })
    }
}
