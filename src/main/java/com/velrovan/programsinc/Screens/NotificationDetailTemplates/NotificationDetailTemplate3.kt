/*
 * Renders a notification detail screen with a themed top bar, a bottom bar of three icon actions,
 * and a body that shows the selected question's name and description as HTML in a WebView. The
 * WebView comes from an inflated layout. Colors follow darkMODE and the themeColor string, and
 * font settings are read from shared preferences when the body is first composed. Tapping an icon
 * passes its index and the shared MutableState flags to notificationItemClick, which carries out
 * the action. The read and favourite icons come from tickButton and starButton, so callers swap
 * those icons by changing those states.
 */
package com.velrovan.programsinc.Screens.NotificationDetailTemplates

import android.view.LayoutInflater
import android.webkit.WebView
import com.velrovan.programsinc.Screens.loadHtmlContent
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable

/**
 * The MutableState parameters are shared with the caller: changes made through them here, or by
 * notificationItemClick, are seen outside this composable.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationDetailTemplate3(starCheck :MutableState<Boolean>,
                                tickCheck: MutableState<Boolean>,
                                alertMsg: MutableState<Boolean>,
                                tickButton: MutableState<Int>,
                                starButton: MutableState<Int>,
                                navHostController: NavHostController,
                                notiDetailSelect: questionpage,
                                darkMODE: MutableState<Boolean>) {
    // The list order fixes the index sent to notificationItemClick: 0 is mark as read, 1 is
    // favourite and 2 is share, so reordering entries changes which action a tap runs. The list is
    // rebuilt on every recomposition, so a new tickButton or starButton value shows the new icon.
    val items = listOf<notiBottomItem>(
        notiBottomItem(icon =tickButton.value, title = "Mark as Read"),
        notiBottomItem(icon = starButton.value, title = "Favourite"),
        notiBottomItem(icon = R.drawable.share, title = "Share"),
    )
   // Both bars call android.graphics.Color.parseColor on themeColor.value when dark mode is off,
   // and that call throws on a string it cannot parse. The content lambda ignores the Scaffold's
   // padding and pads itself instead.
   Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    NotificationDetailTitle(navHostController) },
                modifier= Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .clip(
                        RoundedCornerShape(
                            bottomEnd = 10.dp,
                            bottomStart = 10.dp
                        )
                    ),
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = if(darkMODE.value) Color.DarkGray else Color(android.graphics.Color.parseColor(themeColor.value)),
                    titleContentColor = Color.White,
                )

            )
        },
        bottomBar = {
            Box(modifier = Modifier
                .shadow(5.dp)
                .fillMaxWidth()
                .background(if (darkMODE.value) Color.DarkGray else
                    Color(android.graphics.Color.parseColor(themeColor.value))
                )
                .height(80.dp),
                contentAlignment = Alignment.Center
            ) {

                // SpaceEvenly gives the three action columns equal gaps across the full bar width.
                Row(modifier= Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) { items.forEachIndexed { index, item ->
                    Column(modifier = Modifier,
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A fixed 55 by 50 white tile behind each icon keeps the black-tinted
                        // icons visible on both dark and themed bars.
                        Box(modifier= Modifier
                            .shadow(5.dp,RoundedCornerShape(5.dp))
                            .width(55.dp)
                            .height(50.dp)
                            .background(Color.White),
                            contentAlignment = Alignment.Center
                        ) {
                            // items[index] is the same entry as item. Only the 25dp icon is
                            // tappable, not the whole tile.
                            Image(painter = painterResource(id = items[index].icon),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(25.dp)
                                    .noRippleClickable {
                                        // Forwards the tapped position together with the shared
                                        // flags and the selected question, so the action code can
                                        // update them in place.
                                        notificationItemClick(
                                            index,
                                            tickCheck,
                                            notiDetailSelect,
                                            alertMsg,
                                            starCheck
                                        )
                                    },
                                alignment = Alignment.Center,
                                colorFilter = ColorFilter.tint(
                                    Color.Black
                                )
                            )
                        }
                        Spacer(Modifier.width(5.dp))
                        // The label size goes through getScaledSp(12) rather than a fixed sp
                        // value.
                        Text(text = items[index].title,
                            color = Color.White, fontSize = getScaledSp(
                                12
                            ))
                    }
                } }
            }
        }
    ) {

        // remember has no keys, so each preference is read only once per entry into composition.
        // Later preference changes are not picked up until the screen is composed again. Values
        // are stored as Float and turned back to Int when written into the CSS.
        val fontSize = remember { mutableStateOf(Utils.sharedhelper.getInt(Utils.activity,
            Utils.font_size).toFloat())}
        // A stored line height of 0 is handled as a special case when the CSS is built below.
        val fontHeight = remember { mutableStateOf(Utils.sharedhelper.getInt(Utils.activity,
            Utils.font_height).toFloat())}
        val fontSpace = remember { mutableStateOf(Utils.sharedhelper.getInt(Utils.activity,
            Utils.font_space).toFloat())}
        // The font family string is written into the CSS font-family rule exactly as stored.
        var fontFamily = remember { mutableStateOf( Utils.sharedhelper.getString(Utils.activity,
            Utils.font_family))}

        // The 60dp top and 80dp bottom padding match the heights of the two bars, so the body is
        // not hidden behind them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(if (darkMODE.value) Color.Black else Color.White)
                .padding(top = 60.dp, bottom = 80.dp)
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // These are CSS color names. They must track darkMODE so the HTML page matches the
            // surrounding Column.
            val backgroundColor = if (darkMODE.value) "Black" else "White"
            val textColor = if (darkMODE.value) "White" else "Black"

            // With font size 16, spacing 1 and height 24, the body rule becomes
            // font-size:16px;letter-spacing:1px;line-height:24px. The question name is placed in a
            // bold paragraph and the description in a second paragraph.
            val html = "<meta name=viewport content=width=device-width," + " user-scalable=no></head><style>body {background-color:$backgroundColor;font-size:${fontSize.value.toInt()}px;letter-spacing:${fontSpace.value.toInt()}px;line-height:${if (fontHeight.value == 0.0f) "normal" else fontHeight.value.toInt()}px;font-family:${fontFamily.value};color:$textColor;</style><body><p><b> " + notiDetailSelect.questionName + "</b></p> <p> " + notiDetailSelect.questionDescription + " </p></body>"

            // factory inflates notidetailtemplate3 once. update then finds the WebView by
            // R.id.webView, and the !! throws if that id is missing from the layout.
            AndroidView(
                modifier = Modifier,
                factory = {context->
                    val layoutInflater = LayoutInflater.from(context)
                    layoutInflater.inflate(R.layout.notidetailtemplate3, null,false)
                },
                update = {view->
                    val wv = view.findViewById<WebView>(R.id.webView)!!

                    wv.settings.apply {
                        // JavaScript and DOM storage are turned on for the loaded page.
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        // Built-in zoom controls are enabled, while the viewport meta tag sets
                        // user-scalable=no.
                        builtInZoomControls = true
                        // Prevents images from being fetched over the network. Inline content
                        // still renders.
                        blockNetworkImage = true

                        // The load runs after the settings above are applied, so the page renders
                        // with them in effect.
                        wv.loadHtmlContent(html)
                    }

                }
            )
        }
    }
}
