/*
 * Renders a list of questionpage records as cards that open one at a time to show the record's
 * HTML description in a WebView, followed by share, favourite and read-status buttons. An empty
 * list shows a placeholder image and message instead. Expansion is tracked by two states that
 * every row shares: the position of the chosen row and an open flag. Opening a row reads its
 * favourite and read flags and the stored reading preferences. The buttons write changes through
 * questionCATDbVmObj and then re-read the stored flag, so the icons follow the database. Adding a
 * favourite or marking as read raises the caller's alertMsg flag, while undoing either shows a
 * short toast.
 */
package com.velrovan.programsinc.Screens.LibraryListTemplate

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import com.velrovan.programsinc.Screens.loadHtmlContent
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.velrovan.programsinc.Ads.AdsCommon.Companion.adsVisible
import com.velrovan.programsinc.Ads.AdsCommon.Companion.alertBannerAdsView
import com.velrovan.programsinc.ClickHelper
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.selectedId
import com.velrovan.programsinc.Screens.selectedTab
import com.velrovan.programsinc.Utils.Companion.activity
import com.velrovan.programsinc.Utils.Companion.font_family
import com.velrovan.programsinc.Utils.Companion.font_height
import com.velrovan.programsinc.Utils.Companion.font_size
import com.velrovan.programsinc.Utils.Companion.font_space
import com.velrovan.programsinc.Utils.Companion.isTabDevice
import com.velrovan.programsinc.Utils.Companion.questionCATDbVmObj
import com.velrovan.programsinc.Utils.Companion.alertMSG
import com.velrovan.programsinc.Utils.Companion.sharedhelper
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable
import com.velrovan.programsinc.ui.theme.starblue
import com.velrovan.programsinc.ui.theme.staryellow
import org.jsoup.Jsoup

/**
 * librarySelectAll is read only by position, so its order is the display order. alertMsg is owned
 * by the caller and is only ever set to true here, never cleared.
 */
@Composable
fun LibraryListTemplate9(librarySelectAll: List<questionpage>, alertMsg: MutableState<Boolean>) {
    // Position of the chosen row. Its start value of -1 matches no index, so nothing is open on
    // first composition. Both states sit outside the items block, so all rows share them and at
    // most one row is open.
    val expandIndex = remember{
        mutableStateOf(-1)
    }
    // Says whether the row at expandIndex is open. Keeping it apart from the index lets the same
    // row collapse and reopen without losing which row was chosen.
    val expand = remember{
        mutableStateOf(false)
    }

    // The else branch at the end covers an empty list with a placeholder instead of an empty
    // LazyColumn.
    if (librarySelectAll.isNotEmpty()) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(if (darkMode.value) Color.Black else Color.White)
        ) {
            // Rows are addressed by position alone. Even positions get the theme colour (dark grey
            // in dark mode) and odd positions get white (black in dark mode), so for example rows
            // 0 and 2 are tinted and rows 1 and 3 are plain.
            items(librarySelectAll.size) { index ->
                Card(
                    modifier = Modifier
                        .padding(10.dp)
                        .fillMaxWidth()
                        .shadow(5.dp, shape = RectangleShape),
                    shape = RectangleShape,
                    colors = CardDefaults.cardColors(
                        containerColor = if (index % 2 == 0)
                            if (darkMode.value)
                                Color.DarkGray
                            else
                                Color(android.graphics.Color.parseColor(themeColor.value))
                        else if (darkMode.value)
                            Color.Black
                        else
                            Color.White
                    ),
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Weight 2 against the arrow's 0.5 gives the title about four fifths of
                        // the row width, and long titles wrap rather than push the arrow off the
                        // row.
                        Text(
                            text = librarySelectAll[index].questionName,
                            modifier = Modifier
                                .padding(15.dp)
                                .weight(2f),
                            color = if (darkMode.value) Color.White else Color.Black,
                            fontSize = getScaledSp(18),
                            fontFamily = FontFamily(
                                Font(R.font.regular)
                            ),
                            lineHeight = getScaledSp(25)
                        )

                        // The arrow points up only on the row that is both chosen and open; every
                        // other row shows the down arrow.
                        Icon(
                            imageVector = if (expandIndex.value == index && expand.value) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                            contentDescription = "",
                            modifier = Modifier
                                .padding(15.dp)
                                .size(25.dp)
                                .weight(0.5f)
                                .noRippleClickable {
                                    // Trace: from the start state (-1, false), a tap on row 3 sets
                                    // (3, true). A second tap on row 3 gives (3, false). A tap on
                                    // row 5 then gives (5, true), which closes row 3 because it no
                                    // longer matches.
                                    if (expandIndex.value == index)
                                        expand.value = !expand.value
                                    else {
                                        expandIndex.value = index
                                        expand.value = true
                                    }
                                                   },
                            tint = if (darkMode.value) Color.White else Color.Black
                        )
                    }


                    // When the row is hidden, everything remembered inside this block leaves
                    // composition. Reopening therefore reads the flags and preferences again.
                    AnimatedVisibility(
                        visible = expandIndex.value == index && expand.value
                    ) {
                        // The row's favourite flag is read from the database when the row opens.
                        // The selectedId key recomputes it whenever that shared value changes
                        // while the row stays open.
                        val favouriteCheck = remember(selectedId.value) {
                            mutableStateOf(
                                questionCATDbVmObj.favouriteCheck(
                                    librarySelectAll[index].questionId
                                )
                            )
                        }
                        // The read flag works the same way as the favourite flag above: it is
                        // loaded on opening and reloaded when selectedId changes.
                        val markasreadCheck = remember(selectedId.value) {
                            mutableStateOf(
                                questionCATDbVmObj.markasreadCheck(
                                    librarySelectAll[index].questionId
                                )
                            )
                        }


                        // Keyed on the flag's value, so each flip swaps the drawable: outlined
                        // while false, filled while true.
                        val starIcon = remember(favouriteCheck.value) {
                            mutableStateOf(
                                if (!favouriteCheck.value)
                                    R.drawable.staroutlined
                                else
                                    R.drawable.starfilled
                            )
                        }

                        // The read-status icon follows the same pattern: an outline circle while
                        // unread, a filled tick once marked read.
                        val tickIcon = remember(markasreadCheck.value) {
                            mutableStateOf(
                                if (!markasreadCheck.value)
                                    R.drawable.circletickoutline
                                else
                                    R.drawable.circletick
                            )
                        }


                        // These reading preferences are read once per opening from sharedhelper. A
                        // change saved elsewhere shows up the next time a row is opened, not in a
                        // row that is already open.
                        val fontSize = remember {
                            mutableStateOf(sharedhelper.getInt(activity, font_size).toFloat())
                        }
                        val fontHeight = remember {
                            mutableStateOf(sharedhelper.getInt(activity, font_height).toFloat())
                        }
                        val fontSpace = remember {
                            mutableStateOf(sharedhelper.getInt(activity, font_space).toFloat())
                        }
                        val fontFamilyType = remember {
                            mutableStateOf(sharedhelper.getString(activity, font_family))
                        }
                        // Page colours follow dark mode, and size and spacing are whole pixels
                        // taken from the stored preferences. For example, a size of 18 and a
                        // spacing of 1 give font-size:18px;letter-spacing:1px. A stored line
                        // height of 0 takes the normal branch instead of a number. The description
                        // is inserted as markup inside a paragraph.
                        val htmlTemp =
                            "<meta name=viewport content=width=device-width, user-scalable=no></head><style>body {background-color:${if (darkMode.value) "Black" else "White"};font-size:${fontSize.value.toInt()}px;letter-spacing:${fontSpace.value.toInt()}px;line-height:${if (fontHeight.value == 0f) "normal" else fontHeight.value.toInt()}px;font-family:${fontFamilyType.value};color:${if (darkMode.value) "White" else "Black"};</style><body> <p> ${librarySelectAll[index].questionDescription} </p></body>"

                        // The list order gives each icon its role: position 0 is share, 1 is
                        // favourite and 2 is read status. Both the click handler and the colour
                        // filter below switch on this position, so reordering the list changes
                        // what each icon does.
                        val shareIcons = listOf(
                            R.drawable.share,
                            starIcon.value,
                            tickIcon.value
                        )

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // factory creates the WebView once. update then hands it htmlTemp
                                // through loadHtmlContent.
                                AndroidView(modifier = Modifier
                                    .fillMaxSize()
                                    .background(if (darkMode.value) Color.Black else Color.White),
                                    factory = { context ->
                                        WebView(context).apply {
                                            // Width matches the parent, and height wraps the page
                                            // content, so the view takes the height of the
                                            // description.
                                            layoutParams = ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            )
                                            webViewClient = WebViewClient()
                                            settings.standardFontFamily = "Times New Roman"
                                            // Text zoom is fixed at 100 percent, so the pixel
                                            // sizes written into htmlTemp are used as they are.
                                            settings.textZoom = 100
                                            settings.javaScriptEnabled = true
                                            isVerticalScrollBarEnabled = false
                                            isHorizontalScrollBarEnabled = false
                                            settings.defaultTextEncodingName = "UTF-8"

                                            // A transparent background lets the Compose background
                                            // behind the view show wherever the page draws
                                            // nothing.
                                            setBackgroundColor(Color.Transparent.toArgb())
                                        }
                                    },
                                    update = {
                                        it.loadHtmlContent(htmlTemp)
                                    })
                                // The action row is a fixed 80dp high, and its three icons are
                                // spread with equal gaps.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(80.dp)
                                        .background(if (darkMode.value) Color.Black else Color.White),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.SpaceEvenly
                                ) {
                                    shareIcons.mapIndexed { iconIndex, icon ->
                                        Image(
                                            painter = painterResource(id = icon),
                                            contentDescription = "",
                                            modifier = Modifier
                                                .size(if (isTabDevice(activity)) 38.dp else 30.dp)
                                                .noRippleClickable {
                                                    // iconIndex is the icon's position in shareIcons,
                                                    // not the row index. The row is still reached
                                                    // through the captured index.
                                                    when (iconIndex){
                                                        0->{
                                                            // The share action runs inside ClickHelper's
                                                            // clickOnce rather than directly in the click
                                                            // handler.
                                                            ClickHelper.getInstance().clickOnce {
                                                                val sendIntent: Intent = Intent().apply {
                                                                    action = Intent.ACTION_SEND
                                                                    // The shared text is the title, a blank line and the
                                                                    // plain text Jsoup extracts from the HTML
                                                                    // description, cut short, followed by a row of dots,
                                                                    // the sharemessage string and a fixed address. A
                                                                    // text of 200 characters or fewer keeps its first
                                                                    // half, so 150 keeps 75 and 200 keeps 100. Longer
                                                                    // text keeps exactly the first 200 characters, so
                                                                    // 500 keeps 200.
                                                                    putExtra(
                                                                        Intent.EXTRA_TEXT,
                                                                        (librarySelectAll[index].questionName + "\n\n " + Jsoup.parse(
                                                                            librarySelectAll[index].questionDescription
                                                                        ).body().text()
                                                                            .substring(
                                                                                0,
                                                                                if (Jsoup.parse(librarySelectAll[index].questionDescription).body()
                                                                                        .text().length <= 200
                                                                                )
                                                                                    Jsoup.parse(
                                                                                        librarySelectAll[index].questionDescription
                                                                                    )
                                                                                        .body().text().length / 2
                                                                                else
                                                                                    200
                                                                            ) + "......." +
                                                                                activity.resources.getString(
                                                                                    R.string.sharemessage
                                                                                ) + "  https://play.google.com/store/apps/details?id=com.velrovan.programsinc")
                                                                    )
                                                                    // The plain text type makes apps that accept text
                                                                    // the share targets.
                                                                    type = "text/plain"
                                                                }

                                                                // Wrapping the intent in a chooser with a null title
                                                                // shows the system picker every time, rather than
                                                                // going straight to one app.
                                                                val shareIntent =
                                                                    Intent.createChooser(
                                                                        sendIntent,
                                                                        null
                                                                    )
                                                                activity.startActivity(
                                                                    shareIntent
                                                                )
                                                            }
                                                        }
                                                        // Tapping the star flips the favourite state. The
                                                        // branch is chosen by the flag as it is now, not by
                                                        // the icon drawn.
                                                        1->{
                                                            when {
                                                                // Already a favourite, so the record is unmarked.
                                                                // The timestamp goes to update_favourite with the
                                                                // change.
                                                                favouriteCheck.value -> {
                                                                    questionCATDbVmObj.update_favourite(
                                                                        librarySelectAll[index].questionId,
                                                                        false,
                                                                        System.currentTimeMillis()
                                                                    )
                                                                    // The flag is re-read rather than negated, so the
                                                                    // state and star icon show what the database now
                                                                    // holds.
                                                                    favouriteCheck.value =
                                                                        questionCATDbVmObj.favouriteCheck(
                                                                            librarySelectAll[index].questionId
                                                                        )
                                                                    // Removal gives only a short toast; the caller's
                                                                    // alert is not raised.
                                                                    Toast.makeText(
                                                                        activity,
                                                                        "Removed from favourite",
                                                                        Toast.LENGTH_SHORT
                                                                    ).show()
                                                                }
                                                                else -> {
                                                                    // Not a favourite yet, so the record is marked with
                                                                    // the current time.
                                                                    questionCATDbVmObj.update_favourite(
                                                                        librarySelectAll[index].questionId,
                                                                        true,
                                                                        System.currentTimeMillis()
                                                                    )
                                                                    // As in the removal branch, the re-read value drives
                                                                    // the star, so it turns filled only if the store
                                                                    // reports the change.
                                                                    favouriteCheck.value =
                                                                        questionCATDbVmObj.favouriteCheck(
                                                                            librarySelectAll[index].questionId
                                                                        )
                                                                    // The shared alert text and ad fields are set before
                                                                    // alertMsg flips, so whatever reacts to the flag
                                                                    // finds them already in place.
                                                                    alertMSG = "Added to Favourite"
                                                                    adsVisible = false
                                                                    alertBannerAdsView = null
                                                                    alertMsg.value = true
                                                                }
                                                            }


                                                        }
                                                        else ->{
                                                            // This branch handles iconIndex 2, the read-status
                                                            // icon. It follows the same pattern as the favourite
                                                            // toggle, using the read flag.
                                                            when {
                                                                // Already read, so the record is marked unread with
                                                                // the current time.
                                                                markasreadCheck.value -> {
                                                                    questionCATDbVmObj.update_markasread(
                                                                        librarySelectAll[index].questionId,
                                                                        false,
                                                                        System.currentTimeMillis()
                                                                    )
                                                                    // Re-reading keeps the tick icon tied to the stored
                                                                    // value rather than to a local guess.
                                                                    markasreadCheck.value =
                                                                        questionCATDbVmObj.markasreadCheck(
                                                                            librarySelectAll[index].questionId
                                                                        )
                                                                    // Going back to unread gives only a toast, just as
                                                                    // removing a favourite does.
                                                                    Toast.makeText(
                                                                        activity,
                                                                        "Marked as Unread",
                                                                        Toast.LENGTH_SHORT
                                                                    ).show()

                                                                }
                                                                else -> {
                                                                    // Not read yet, so the record is marked read with
                                                                    // the current time.
                                                                    questionCATDbVmObj.update_markasread(
                                                                        librarySelectAll[index].questionId,
                                                                        true,
                                                                        System.currentTimeMillis()
                                                                    )
                                                                    markasreadCheck.value =
                                                                        questionCATDbVmObj.markasreadCheck(
                                                                            librarySelectAll[index].questionId
                                                                        )
                                                                    // As in the favourite branch, the alert text and ad
                                                                    // fields are filled in before the caller's flag is
                                                                    // raised.
                                                                    alertMSG = "Marked as Read"
                                                                    adsVisible = false
                                                                    alertBannerAdsView = null
                                                                    alertMsg.value = true
                                                                }
                                                            }
                                                        }
                                                    }

                                                },
                                            alignment = Alignment.Center,
                                            colorFilter = when (iconIndex) {
                                                // Colours are fixed by position: the star is tinted
                                                // staryellow, the tick starblue, and the share icon
                                                // follows the dark-mode text colour.
                                                1-> ColorFilter.tint(staryellow)
                                                2-> ColorFilter.tint(starblue)
                                                else->
                                                    ColorFilter.tint(
                                                        if (darkMode.value)
                                                            Color.White
                                                        else
                                                            Color.Black
                                                    )
                                            }
                                        )
                                    }
                                }


                            }

                        }
                    }

                }
            }
        }
    }
    else {
        // Empty-list view: an image and a message centred on a background that follows dark mode.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(if (darkMode.value) Color.Black else Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The placeholder image is 300dp on tablets and 120dp otherwise, as reported by
            // isTabDevice.
            Image(
                painter = painterResource(id = R.drawable.nofav),
                contentDescription = "",
                modifier = Modifier
                    .size(
                        if (isTabDevice(activity))
                            300.dp
                        else
                            120.dp
                    ),
                alignment = Alignment.Center
            )
            // The gap between image and message also grows on tablets, 16dp against 10dp.
            Spacer(
                modifier = Modifier.height(
                    if (isTabDevice(activity))
                        16.dp
                    else
                        10.dp
                )
            )
            // The message depends on the shared selectedTab: tab 0 shows the noFAv string and any
            // other tab shows noRead. The text size is 26 on tablets and 18 otherwise, scaled
            // through getScaledSp.
            Text(
                text = stringResource(
                    if (selectedTab.value == 0)
                        R.string.noFAv
                    else
                        R.string.noRead
                ), color = if (darkMode.value) Color.White else Color.Black,
                fontSize = getScaledSp(
                    if (isTabDevice(activity))
                        26
                    else
                        18
                )
            )
        }
    }

}
