/*
 * Builds the detail screen for one notification record: a themed top bar with a title, a bottom
 * bar of three action buttons, and a WebView that renders the record's name and description as
 * HTML. The caller owns every MutableState passed in. The tickButton and starButton values supply
 * the icons for the first two buttons, and starCheck decides the tint of the second. Any button
 * click goes to notificationItemClick with the button's index and the shared flags, so the list
 * order fixes which action runs. When darkMODE is set, dark grey bars and a black page with white
 * text replace the theme colour.
 */
package com.velrovan.programsinc.Screens.NotificationDetailTemplates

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
import com.velrovan.programsinc.Screens.QuestionDetailTemplates.WebViewFactory
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.Screens.loadHtmlContent
import com.velrovan.programsinc.Utils.Companion.activity
import com.velrovan.programsinc.Utils.Companion.font_family
import com.velrovan.programsinc.Utils.Companion.font_height
import com.velrovan.programsinc.Utils.Companion.font_size
import com.velrovan.programsinc.Utils.Companion.font_space
import com.velrovan.programsinc.Utils.Companion.sharedhelper
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable
import com.velrovan.programsinc.ui.theme.goldColor

/**
 * The opt-in is required because CenterAlignedTopAppBar is marked experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationDetailTemplate1(
    navHostController: NavHostController,
    notiDetailSelect: questionpage,
    starCheck: MutableState<Boolean>,
    tickCheck: MutableState<Boolean>,
    alertMsg: MutableState<Boolean>,
    tickButton: MutableState<Int>,
    starButton: MutableState<Int>,
    darkMODE: MutableState<Boolean>
) {
    // The list is rebuilt on each recomposition, so a new drawable id in tickButton or starButton
    // changes the icon shown. Positions matter: index 0 is Mark as Read, 1 is Favourite and 2 is
    // Share, both for the click handler and for the gold tint below.
    val notiBottomItemsList = listOf(
        notiBottomItem(
            tickButton.value,
            "Mark as Read"
        ),
        notiBottomItem(
            starButton.value,
            "Favourite"
        ),
        notiBottomItem(
            R.drawable.share,
            "Share"
        ),
    )

    // The top bar is 60dp tall and the bottom bar is 80dp. The content column pads by those same
    // amounts so the WebView sits between them. Outside dark mode, the bar colour comes from
    // Color.parseColor on themeColor, which throws on a string it cannot parse.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    NotificationDetailTitle(navHostController = navHostController)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .clip(
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = 10.dp,
                            bottomStart = 10.dp
                        )
                    ),
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = if (darkMODE.value) Color.DarkGray else Color(android.graphics.Color.parseColor(themeColor.value)),
                    titleContentColor = Color.White
                ),
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .shadow(5.dp)
                    .fillMaxWidth()
                    .background(if (darkMODE.value) Color.DarkGray else Color(android.graphics.Color.parseColor(themeColor.value)))
                    .height(80.dp),
                contentAlignment = Alignment.Center
            ) {

                // SpaceEvenly spreads the three buttons across the full bar width with equal gaps.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The loop walks indices rather than items because the index itself is the
                    // action code passed on click.
                    for (i in notiBottomItemsList.indices) {
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            // Each icon sits on a white 55x50dp shadowed card, so the black or
                            // gold tint stays visible on the coloured bar.
                            Box(
                                modifier = Modifier
                                    .shadow(5.dp, shape = RoundedCornerShape(5.dp))
                                    .width(55.dp)
                                    .height(50.dp)
                                    .background(Color.White),
                                contentAlignment = Alignment.Center
                            ) {
                                // painterResource needs a drawable resource id, so tickButton and
                                // starButton must always hold valid drawable ids. Only the 25dp
                                // image is clickable, not the whole card.
                                Image(
                                    painter = painterResource(id = notiBottomItemsList[i].icon),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(25.dp)
                                        .noRippleClickable {
                                            // The handler gets the index together with the shared
                                            // tick, star and alert states and the selected record.
                                            // Any change it makes to those states recomposes this
                                            // screen.
                                            notificationItemClick(
                                                i,
                                                tickCheck,
                                                notiDetailSelect,
                                                alertMsg,
                                                starCheck
                                            )

                                        },
                                    alignment = Alignment.Center,
                                    colorFilter = if (i == 1 && starCheck.value) ColorFilter.tint(
                                        goldColor
                                    ) else ColorFilter.tint(
                                        Color.Black
                                    )
                                )
                            }
                            // This spacer sits between the icon card and its label.
                            Spacer(modifier = Modifier.width(5.dp))
                            // The label size goes through getScaledSp, so 14 is a base size rather
                            // than a fixed sp value.
                            Text(
                                text = notiBottomItemsList[i].title,
                                color = Color.White,
                                fontSize = getScaledSp(14)
                            )
                        }
                    }
                }
            }
        },
        content = {

            val fontSize =
                remember { mutableStateOf(sharedhelper.getInt(activity, font_size).toFloat()) }
            val fontHeight =
                remember { mutableStateOf(sharedhelper.getInt(activity, font_height).toFloat()) }
            val fontSpace =
                remember { mutableStateOf(sharedhelper.getInt(activity, font_space).toFloat()) }
            val fontFamily =
                remember { mutableStateOf(sharedhelper.getString(activity, font_family)) }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = if (darkMODE.value) Color.Black else Color.White)
                    .padding(
                        top = 60.dp,
                        bottom = 80.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // These are CSS colour names put into the HTML below; they invert with dark mode
                // just as the Compose background does.
                val backgroundColor = if(darkMODE.value) "Black" else "White"
                val color = if(darkMODE.value) "White" else "Black"

                // The font values were read once from sharedhelper inside remember, so they keep
                // their values while this screen stays composed. Each float is cut to an int
                // before it goes into the CSS; for example, a fontSize of 18.0 gives
                // "font-size:18px" and a fontHeight of 24.0 gives "line-height:24px". The name and
                // description are put into the markup as they are, so any tags they contain are
                // rendered as HTML. The name goes in a bold paragraph above the description.
                val htmlString =
                    "<meta name=viewport content=width=device-width, user-scalable=no></head><style>body {background-color:$backgroundColor;font-size:${fontSize.value.toInt()}px;letter-spacing:${fontSpace.value.toInt()}px;line-height:${if (fontHeight.value == 0.0f) "normal" else fontHeight.value.toInt()}px;font-family:${fontFamily.value};color:$color;</style><body><p><b> ${notiDetailSelect.questionName}</b></p> <p> ${notiDetailSelect.questionDescription} </p></body>"

                // The factory runs once to create the WebView. The update lambda runs after that
                // and on later recompositions, reloading the current htmlString through
                // loadHtmlContent so a dark-mode change also restyles the page.
                AndroidView(
                    factory = { WebViewFactory(it) },
                    modifier = Modifier,
                    update = { webView ->
                        webView.loadHtmlContent(htmlString)
                    }
                )

            }

        }
    )
}
