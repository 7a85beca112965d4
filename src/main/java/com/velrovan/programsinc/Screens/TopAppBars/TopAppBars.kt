/*
 * Builds the app's top bars as Compose functions, each a full-width, 60 dp CenterAlignedTopAppBar
 * clipped so that only its two bottom corners are rounded by 10 dp, with a white SemiBold title in
 * R.font.regular. Each bar picks its container color during composition from the shared darkMode
 * and themeColor state: dark gray in dark mode, otherwise the theme string parsed by
 * android.graphics.Color.parseColor. Every bar except CustomTopAppBar has a white back arrow. A
 * tap on it builds a screen-specific back handler from the NavHostController, or from a caller's
 * onBack, and runs it at once, so the navigation rules live in those handlers.
 * QuestionDetailTopAppBar also reads selectedId and questionIdList to show a position counter
 * under its bar.
 */
package com.velrovan.programsinc.Screens.TopAppBars

import android.graphics.Color.parseColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.questionIdList
import com.velrovan.programsinc.Screens.selectedId
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Global, non-observable flag. The QuestionDetail*NavigateUp handlers set it while a back
 * navigation runs and clear it 1000 ms later. Because it is a plain var, changing it does not
 * trigger recomposition.
 */
var backNavigationInProgress: Boolean = false

/**
 * Plain title bar with no back arrow. Inside the Row the title takes all the width left by
 * weight(1f) and has 8 dp padding on both sides, so it stays on the bar's midpoint. Its size comes
 * from getScaledSp(18).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomTopAppBar(title: String, navHostController: NavHostController) {
    // The clip crops the container fill, so only the bottom corners show rounded. Every bar below
    // repeats the same height and shape, so changing them here leaves the other bars as they are.
    CenterAlignedTopAppBar(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 10.dp, bottomStart = 10.dp)),
        title = {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                    // maxLines = 1 with TextOverflow.Ellipsis keeps a long title on one line
                    // ending in an ellipsis instead of growing past the 60 dp bar.
                    Text(
                        text = title,
                    modifier = Modifier
                            .weight(1f)
                            .padding(start = 8.dp, end = 8.dp),
                        color = Color.White,
                        fontSize = getScaledSp(18),
                        fontFamily = FontFamily(
                            Font(
                                R.font.regular
                            )
                    ),
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
        }, colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = if(darkMode.value) {
                // When darkMode.value is true, themeColor is not read at all, so a theme choice
                // only shows once dark mode is off.
                Color.DarkGray
            } else {
                // parseColor reads strings such as "#FF0000", which gives opaque red, and throws
                // IllegalArgumentException for a string it cannot parse. This branch therefore
                // depends on themeColor.value holding a parsable color, and dark mode skips the
                // parse entirely.
                Color(parseColor(themeColor.value ))
            },
            titleContentColor = Color.White,  // Set the text color to white
        )
    )
}

/**
 * Same bar shape and colors as CustomTopAppBar, plus a back arrow that runs SearchBackClick.
 * The title is larger here (22 sp).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchCustomTopAppBar(title: String, navHostController: NavHostController) {
    // Same bar as CustomTopAppBar but with a back arrow. The Row here only centers one Box, and
    // inside that Box the arrow and the title are each placed by their own align.
    CenterAlignedTopAppBar(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 10.dp, bottomStart = 10.dp)),
        title = {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // The Box lets the arrow pin to the start edge and the title to the center without
                // sharing space. The title is therefore centered on the full bar width, not on the
                // space to the right of the arrow, and the arrow never pushes it sideways.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {

                    // The 25 dp arrow is tinted white through ColorFilter.tint, so it matches the
                    // title on both the dark gray container and the theme-colored one.
                    Image(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .size(25.dp)
                            .noRippleClickable {
                                // Same handling as the screen's BackHandler, run through clickOnce.
                                SearchBackClick(navHostController).invoke()
                            },
                        alignment = Alignment.Center,
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                    // An 8 dp end padding with no start padding moves the centered title 4 dp left
                    // of the bar's midpoint. At 22 sp a long title ends in an ellipsis on one
                    // line, and because it shares no layout space with the arrow it can run under
                    // the arrow.
                    Text(
                        text = title,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(end = 8.dp),
                        color = Color.White,
                        fontSize = getScaledSp(22),
                        fontFamily = FontFamily(
                            Font(
                                R.font.regular
                            )
                        ),
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        },
        colors = androidx.compose.material3.TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = if(darkMode.value){
                // Dark gray is chosen whenever darkMode.value is true, whatever themeColor holds.
                Color.DarkGray
            }else {
                // The string is parsed again on each recomposition of this bar, from whatever
                // themeColor.value holds at that moment.
                Color(parseColor(themeColor.value))
            },
            titleContentColor = Color.White,  // Set the text color to white
        )
    )
}

/**
 * Same layout as SearchCustomTopAppBar: the back arrow runs its back handler; the title is 22 sp.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LibraryCustomTopAppBar(title: String, navHostController: NavHostController){
    CenterAlignedTopAppBar(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 10.dp, bottomStart = 10.dp)),
        title = {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // As in the search bar, the arrow and the title overlap inside one Box and are
                // each positioned by their own align.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {

                    Image(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .size(25.dp)
                            .noRippleClickable {
                                // LibraryBackClick is built from the current navHostController on
                                // each tap and invoked in the same step. Any guard or destination
                                // comes from that handler, not from this bar.
                                LibraryBackClick(navHostController).invoke()
                            },
                        alignment = Alignment.Center,
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                    // The title is centered over the whole Box at 22 sp on one line, and its 8 dp
                    // end padding moves its center 4 dp left.
                    Text(
                        text = title,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(end = 8.dp),
                        color = Color.White,
                        fontSize = getScaledSp(22),
                        fontFamily = FontFamily(
                            Font(
                                R.font.regular
                            )
                        ),
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        },
        colors = androidx.compose.material3.TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = if(darkMode.value){
                // Dark mode overrides the theme color here too.
                Color.DarkGray
            }else {
                // A themeColor string that parseColor cannot read makes this throw during
                // composition of the library bar.
                Color(parseColor(themeColor.value))
            },
            titleContentColor = Color.White,  // Set the text color to white
        )
    )
}

/**
 * Same layout as SearchCustomTopAppBar: the back arrow runs its back handler; the title is 22 sp.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingCustomTopAppBar(title: String, navHostController: NavHostController){
    CenterAlignedTopAppBar(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 10.dp, bottomStart = 10.dp)),
        title = {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // Box layout shared with the search and library bars: the arrow sits at the start
                // edge and the title at the center, with neither pushing the other.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {

                    Image(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .size(25.dp)
                            .noRippleClickable {
                                // The settings back action is rebuilt from navHostController each
                                // time the arrow is tapped and run right away.
                                SettingBackClick(navHostController).invoke()
                            },
                        alignment = Alignment.Center,
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                    // The 22 sp title sits 4 dp left of center because padding is applied only at
                    // its end.
                    Text(
                        text = title,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(end = 8.dp),
                        color = Color.White,
                        fontSize = getScaledSp(22),
                        fontFamily = FontFamily(
                            Font(
                                R.font.regular
                            )
                        ),
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        },
        colors = androidx.compose.material3.TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = if(darkMode.value){
                // The same dark-mode branch as every other bar in this file.
                Color.DarkGray
            }else {
                // The theme color string is parsed on each recomposition while dark mode is off.
                Color(parseColor(themeColor.value))
            },
            titleContentColor = Color.White,  // Set the text color to white
        )
    )
}

/**
 * Bar for list screens with the same back-arrow layout as the search bar. Its title has 8 dp on
 * both sides, so it sits on the midpoint, and its size depends on whether the device counts as a
 * tablet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListCustomTopAppBar(title: String, navHostController: NavHostController){
    CenterAlignedTopAppBar(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 10.dp, bottomStart = 10.dp)),
        title = {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // The Box keeps the arrow and the title independent, so the title is centered on
                // the full bar width.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .size(25.dp)
                            .noRippleClickable {
                                // The list back action is built from navHostController and invoked
                                // within the same tap.
                                ListBackClick(navHostController).invoke()
                            },
                        alignment = Alignment.Center,
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                    // Utils.isTabDevice(Utils.activity) is checked during composition: true gives
                    // getScaledSp(22) and false gives getScaledSp(18). The result depends on
                    // whatever Utils.activity holds when this bar composes.
                    Text(
                        text = title,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(start=8.dp, end = 8.dp),
                        color = Color.White,
                        fontSize = getScaledSp(if(Utils.isTabDevice(context = Utils.activity)) 22 else 18),
                        fontFamily = FontFamily(
                            Font(
                                R.font.regular
                            )
                        ),
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        },
        colors = androidx.compose.material3.TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = if(darkMode.value){
                // Dark gray in dark mode regardless of themeColor.
                Color.DarkGray
            }else {
                // Otherwise the bar takes the parsed themeColor string.
                Color(parseColor(themeColor.value))
            },
            titleContentColor = Color.White,  // Set the text color to white
        )
    )
}

/**
 * Question detail bar: the back-arrow bar plus a fixed 50 dp strip below it that shows the current
 * question position. Both sit in a Column aligned to the top start, so the pair takes 60 + 50 =
 * 110 dp of height.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuestionDetailTopAppBar(title: String, navHostController: NavHostController){

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bar part matches the other back-arrow bars. Only the strip below depends on the
        // question list.
        CenterAlignedTopAppBar(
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
            title = {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Here alignment = CenterStart only places the vector inside its own 25 dp
                        // box. Its place in the bar comes from align(Alignment.CenterStart) in the
                        // modifier.
                        Image(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = "",
                            modifier = Modifier
                                .align(Alignment.CenterStart)
                                .size(25.dp)
                                .noRippleClickable {
                                    // The question-detail back action is built from
                                    // navHostController and run on the tap.
                                    QuestionDetailBackClick(navHostController).invoke()
                                },
                            alignment = Alignment.CenterStart,
                            colorFilter = ColorFilter.tint(Color.White)
                        )
                        // The 22 sp title is centered on the full bar width, shifted 4 dp left by
                        // its end-only padding.
                        Text(
                            text = title,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(end = 8.dp),
                            color = Color.White,
                            fontSize = getScaledSp(22),
                            fontFamily = FontFamily(
                                Font(
                                    R.font.regular
                                )
                            ),
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            },
            colors = androidx.compose.material3.TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = if (darkMode.value) {
                    // Dark mode chooses dark gray and skips reading themeColor.
                    Color.DarkGray
                } else {
                    // This parse runs only when dark mode is off.
                    Color(parseColor(themeColor.value))
                },
                titleContentColor = Color.White,  // Set the text color to white
            )
        )

        // The strip keeps its 50 dp height even when the list is empty, so the space under the bar
        // stays reserved and content below does not move when the counter appears. Its transparent
        // background lets the screen behind show through.
        Column(
            modifier = Modifier
                .height(50.dp)
                .background(Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With an empty questionIdList no counter is drawn, so a total of 0 is never shown.
            if(questionIdList.isNotEmpty()) {

                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // selectedId.value is zero-based and shown one-based. With selectedId 0 and 12
                    // ids the text reads "1/12", and with selectedId 11 it reads "12/12". The text
                    // is white in dark mode and black otherwise, because it sits on the screen
                    // background rather than on the bar.
                    Text(
                        text = "${selectedId.value + 1}/${questionIdList.size}",
                        modifier = Modifier
                            .padding(10.dp),
                        color = if (darkMode.value) Color.White else Color.Black,
                        fontSize = getScaledSp(25),
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                }
            }
        }
    }
}

/**
 * Question-detail variant with no counter strip. Its 18 sp title is padded 8 dp on both sides, so
 * it sits on the bar's midpoint, and its arrow runs QuestionDetail1BackClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuestionDetailTopAppBar1(title: String, navHostController: NavHostController){
    CenterAlignedTopAppBar(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 10.dp, bottomStart = 10.dp)),
        title = {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // The arrow and the title are positioned independently inside this Box, so the
                // arrow does not shift the title.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {

                    Image(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .size(25.dp)
                            .noRippleClickable {
                                // This handler is built from navHostController on each tap and
                                // then invoked.
                                QuestionDetail1BackClick(navHostController).invoke()
                            },

                        alignment = Alignment.CenterStart,
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                    // With equal 8 dp padding on both sides, this title's center matches the bar's
                    // center. A long title ends in an ellipsis on one line.
                    Text(
                        text = title,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(start = 8.dp, end = 8.dp),
                        color = Color.White,
                        fontSize = getScaledSp(18),
                        fontFamily = FontFamily(
                            Font(
                                R.font.regular
                            )
                        ),
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        },
        colors = androidx.compose.material3.TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = if(darkMode.value){
                // The same dark-mode rule as the other bars.
                Color.DarkGray
            }else {
                // The theme color string is parsed here whenever dark mode is off.
                Color(parseColor(themeColor.value))
            },
            titleContentColor = Color.White,  // Set the text color to white
        )
    )
}

/**
 * The title is drawn first, then the arrow Row over it. The back action navigates up once
 * (QuestionDetail2BackClick).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuestionDetailTopAppBar2(title: String, navHostController: NavHostController){
    // The Box centers both of its children, but the Row fills the whole Box and lays the arrow out
    // from the start, so only the title ends up centered.
    CenterAlignedTopAppBar(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 10.dp, bottomStart = 10.dp)),
        title = {
            Box(
                modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                // A 20 dp start padding against an 8 dp end padding moves the title's center 6 dp
                // right of the bar's midpoint, at 22 sp on one line with an ellipsis.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(start = 20.dp, end = 8.dp),
                    color = Color.White,// Set the text color to white
                    fontSize = getScaledSp(22),
                    fontFamily = FontFamily(
                        Font(
                            R.font.regular
                        )
                    ),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,

                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The Row fills the Box and has no click of its own, so only the 25 dp arrow
                // inside it reacts to taps.
                Row(
                    modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "",
                        modifier = Modifier
                            .size(25.dp)
                            .noRippleClickable {
                                // The handler is built from navHostController at tap time and
                                // invoked immediately.
                                QuestionDetail2BackClick(navHostController).invoke()
                            },
                        alignment = Alignment.CenterStart,
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }

            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = if(darkMode.value){
                // Dark gray whenever darkMode.value is true.
                Color.DarkGray
            }else {
                // Otherwise the bar uses the parsed themeColor string, which parseColor must be
                // able to read.
                Color(parseColor(themeColor.value))
            },
            titleContentColor = Color.White,
        )
    )
}

/**
 * Back runs SettingItemBackClick: to aboutUSPage or the category screen when their flag is set,
 * else it hides the keyboard and navigates to settingScreen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingItemTopAppBar(title: String, navHostController: NavHostController){

    // CompositionLocals can only be read during composition, so the keyboard controller is
    // captured here and carried into the tap lambda. Its type is nullable, and
    // SettingItemBackClick receives whatever is present, null included.
    val keyboardController = LocalSoftwareKeyboardController.current

    CenterAlignedTopAppBar(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 10.dp, bottomStart = 10.dp)),
        title = {
            Box(
                modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                // Unlike most bars in this file, this title sets no maxLines or overflow, so a
                // long title wraps onto more lines instead of ending in an ellipsis.
                Text(
                    text = title,
                    color = Color.White,// Set the text color to white
                    fontSize = getScaledSp(22),
                    fontFamily = FontFamily(
                        Font(
                            R.font.regular
                        )
                    ),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )
                // Drawn after the title and filling the Box, this Row places the arrow at the
                // start edge, over the centered title.
                Row(
                    modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The 25 dp arrow is white-tinted so it stays visible on both container
                    // colors.
                    Image(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "",
                        modifier = Modifier
                            .size(25.dp)
                            .noRippleClickable {
                                // Honours feedbackScreenFlag and catTemp3ScreenFlag like the pages' BackHandlers.
                                SettingItemBackClick(navHostController, keyboardController).invoke()
                            },
                        alignment = Alignment.CenterStart,
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }

            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = if(darkMode.value){
                // Dark mode picks dark gray and does not read themeColor.
                Color.DarkGray
            }else {
                // The theme string is parsed on each recomposition while dark mode is off.
                Color(parseColor(themeColor.value))
            },
            titleContentColor = Color.White  // Set the text color to white
        )
    )
}
/**
 * Bar for pages whose back behaviour comes from the caller. A tap passes onBack to
 * AboutUsFeedBackBackClick and invokes the result, so the caller's lambda decides what back does
 * here. The layout matches SettingItemTopAppBar: the title is centered, and the arrow is in a
 * full-size Row drawn over it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutUs_FeedBack_TopAppBar(
    title: String,
    navHostController: NavHostController,
    onBack: () -> Unit
) {

    val keyboardController = LocalSoftwareKeyboardController.current

    CenterAlignedTopAppBar(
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
        title = {
            Box(
                modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                // No maxLines is set, so a long title can wrap instead of being cut with an
                // ellipsis.
                Text(
                    text = title,
                    color = Color.White,
                    fontSize = getScaledSp(22),
                    fontFamily = FontFamily(
                        Font(
                            R.font.regular
                        )
                    ),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )
                // This Row fills the Box and starts at the leading edge, so the arrow sits at the
                // bar's start while the title stays centered beneath it.
                Row(
                    modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "",
                        modifier = Modifier
                            .size(25.dp)
                            .noRippleClickable {
                                // The handler wraps the caller's onBack and runs on each tap of
                                // the arrow.
                                AboutUsFeedBackBackClick(onBack).invoke()
                            },
                        alignment = Alignment.CenterStart,
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }

            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = if(darkMode.value){
                // Dark mode again gives dark gray. Otherwise the bar uses the parsed themeColor,
                // which throws if the string cannot be read.
                Color.DarkGray
            }else { Color(parseColor(themeColor.value))
            },
            titleContentColor = Color.White  // Set the text color to white
        )
    )
}
