/*
 * Builds a notification's detail view: a rounded top bar over a full-size LazyColumn whose items
 * come from NotificationDetailTemplate4Lazy. The bar is dark grey in dark mode and otherwise uses
 * the theme colour. Font settings are read from shared preferences into remembered states. Those
 * states, the selected questionpage, the bottom icon list, the scroll holders and the star, tick
 * and alert flags are all passed to that builder. The caller owns the star, tick, alert and dark
 * mode states, and this function only reads or forwards them.
 */
package com.velrovan.programsinc.Screens.NotificationDetailTemplates

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.Utils
import kotlin.jvm.internal.Ref

/**
 * Detail screen for notiDetailSelect: a themed top bar over a lazy list whose items come from
 * NotificationDetailTemplate4Lazy.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationDetailTemplate4(
    starCheck: MutableState<Boolean>,
    tickCheck: MutableState<Boolean>,
    alertMsg: MutableState<Boolean>,
    tickButton: MutableState<Int>,
    starButton: MutableState<Int>,
    navHostController: NavHostController,
    notiDetailSelect: questionpage,
    darkMODE: MutableState<Boolean>
) {
    // This list is rebuilt on every recomposition, in the order share, star, tick. Because
    // starButton.value and tickButton.value are read here, a change to either recomposes this
    // function, and the list picks up the new icon ids.
    val questDetailBottomItem = mutableStateListOf<Int>(R.drawable.share, starButton.value, tickButton.value)
    // Each font value is read from preferences only on the first composition. Later recompositions
    // keep whatever value the states hold, including changes made through the list content. getInt
    // is converted to Float for the sliders.
    val sliderFontsize = remember { mutableStateOf(Utils.sharedhelper.getInt(Utils.activity, Utils.font_size).toFloat() )}
    val sliderFontheight = remember { mutableStateOf(Utils.sharedhelper.getInt(Utils.activity, Utils.font_height).toFloat() )}
    val sliderFontspace = remember { mutableStateOf(Utils.sharedhelper.getInt(Utils.activity, Utils.font_space).toFloat() )}
    val fontFamilySelect = remember { mutableStateOf(Utils.sharedhelper.getString(Utils.activity, Utils.font_family)) }

    // This same state is given to the LazyColumn and to the content builder, so the builder sees
    // the column's real scroll position.
    val lazyListState = rememberLazyListState()
    // Scroll tracking shared with the list content: remembered holders the parallax layer writes to.
    val scrolledY = remember { Ref.FloatRef() }
    val previousOffset = remember { Ref.IntRef() }

    Scaffold(

        topBar = {
            CenterAlignedTopAppBar(
                title = { NotificationDetailTitle(navHostController) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .clip(RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)),
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor =
                    if (darkMODE.value){
                        Color.DarkGray
                    }else{
                        // themeColor.value must be a string that parseColor accepts, such as
                        // "#RRGGBB". An unparseable value throws IllegalArgumentException while
                        // composing, though only when dark mode is off.
                        Color(android.graphics.Color.parseColor(themeColor.value))
                    }, titleContentColor = Color.White
                )
            )
        },
        content = {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState,
                content = NotificationDetailTemplate4Lazy(
                    darkMODE,
                    notiDetailSelect,
                    scrolledY,
                    lazyListState,
                    previousOffset,
                    sliderFontsize,
                    sliderFontspace,
                    sliderFontheight,
                    fontFamilySelect,
                    questDetailBottomItem,
                    starCheck,alertMsg, tickCheck
                )
            )

        })
}
