/*
 * Shows a screen listing the appearance settings it can restore, and on confirmation writes their
 * defaults back to shared preferences and to the darkMode and themeColor values. ResetPage owns a
 * boolean flag and passes it to ResetContent, whose Reset button only sets it to true. While the
 * flag is true, ResetPage draws a confirmation dialog over the scaffold. Confirming stores each
 * default, reloads darkMode and themeColor from storage, recolours the status bar, hides the
 * dialog and navigates to the settings screen. The back key leads to the category screen or to
 * settings, depending on a shared flag.
 */
package com.velrovan.programsinc.Screens.SettingItems

import android.graphics.Color as AndroidColor
import android.widget.Toast
import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.programsinc.ClickHelper
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.Utils.Companion.activity
import com.velrovan.programsinc.Utils.Companion.catTemp3ScreenFlag
import com.velrovan.programsinc.Utils.Companion.font_family
import com.velrovan.programsinc.Utils.Companion.font_height
import com.velrovan.programsinc.Utils.Companion.font_size
import com.velrovan.programsinc.Utils.Companion.font_space
import com.velrovan.programsinc.Utils.Companion.isTabDevice
import com.velrovan.programsinc.Utils.Companion.sharedhelper
import com.velrovan.programsinc.Utils.Companion.theme_Color
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable
import com.velrovan.programsinc.Navigation.NavScreens
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.applyStatusBarColor
import com.velrovan.programsinc.Screens.TopAppBars.SettingItemTopAppBar

/**
 * Top-level reset screen. The nav controller is used by the top bar, by the Ok action and by the
 * back handler.
 */
@Composable
fun ResetPage(navHostController: NavHostController) {
    // Shared with ResetContent, and true while the confirmation dialog is visible. It is held with
    // remember, so it survives recomposition but starts false each time the screen enters
    // composition.
    var resetAlert= remember {
        mutableStateOf(false)
    }
    // The Box stacks its children, and later children draw above earlier ones. The overlay must
    // therefore come after the Scaffold to sit on top of it.
    Box(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            topBar = {
                SettingItemTopAppBar("Reset", navHostController)
            },
           ) {
            // ResetContent can only open the dialog; it is closed here by No or Ok.
            ResetContent(resetAlert)
        }
        if (resetAlert.value) {
            // Full-screen backdrop at 80% black. Its click handler is empty, so tapping outside
            // the card runs no action and leaves the dialog open.
            Box(
                modifier = Modifier.fillMaxSize().noRippleClickable{ }
                    .background(Color.Black.copy(alpha = .8f)), contentAlignment = Alignment.Center) {
                // Fixed 300 by 140 dp white card with rounded corners. The message, spacer and
                // button row are centred vertically inside it.
                Column(
                    modifier = Modifier
                        .height(140.dp)
                        .width(300.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color.White),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.reset4),
                        modifier = Modifier.padding(8.dp),
                        color = Color.Black,
                        fontSize = getScaledSp(16),
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily(Font(R.font.regular)),
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                    Row(modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceEvenly){
                        // No only hides the dialog; no preference is written.
                        Text(text = stringResource(id = R.string.no),
                            modifier = Modifier.noRippleClickable{
                                resetAlert.value = false

                            },
                            color = Color.Gray,
                            fontSize = getScaledSp(20),
                            fontFamily = FontFamily(Font(R.font.regular)))
                        Spacer(modifier = Modifier.width(20.dp))
                        // The whole reset runs inside one ClickHelper.instance.clickOnce callback,
                        // in the order below.
                        Button(onClick = {
                            ClickHelper.instance.clickOnce {
                                // Defaults written here: dark mode off, font size 20, line height
                                // 0, spacing 0 and family "Times New Roman". Together with the
                                // theme colour below, these are the six settings named by the
                                // tiles in ResetContent.
                                sharedhelper.putBoolean(activity, Utils.darkMode,false)
                                sharedhelper.putInt(activity, font_size, 20)
                                sharedhelper.putInt(activity, font_height, 0)
                                sharedhelper.putInt(activity, font_space, 0)
                                sharedhelper.putString(activity, font_family, "Times New Roman")
                                // The value is read back from storage rather than set to false
                                // directly, so the in-memory value matches what was just
                                // persisted.
                                darkMode.value =
                                    sharedhelper.getBoolean(activity, Utils.darkMode)
                                // The theme default comes from the ThemeColor string resource. It
                                // must be a string that android.graphics.Color.parseColor accepts,
                                // because the buttons and tile icons parse themeColor.value, and
                                // parseColor throws IllegalArgumentException otherwise.
                                sharedhelper.putString(
                                    activity,
                                    theme_Color,
                                    activity.resources.getString(R.string.ThemeColor)
                                )
                                // As with darkMode, the colour is reloaded from storage so the
                                // buttons and icons on this screen use the reset colour.
                                themeColor.value =
                                    sharedhelper.getString(activity, theme_Color)
                                // Given the same resource default that was just stored, so the
                                // status bar takes the reset colour and not the previous one.
                                applyStatusBarColor(
                                    Utils.activity.resources.getString(R.string.ThemeColor)
                                )
                                // The dialog is hidden before leaving the screen. The toast uses
                                // the shared activity as its context.
                                resetAlert.value = false
                                Toast.makeText(activity, "Reset Successfully", Toast.LENGTH_SHORT)
                                    .show()

                                // navigate adds the settings destination to the back stack; it
                                // does not pop this screen.
                                navHostController.navigate(NavScreens.settingScreen.route)
                            }
                        },
                            modifier = Modifier
                                .height(35.dp)
                                .width(80.dp),
                            shape = RoundedCornerShape(5.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = if(darkMode.value)Color.DarkGray else Color(AndroidColor.parseColor(themeColor.value)),
                                contentColor = Color.White,

                                )) {
                            // Button label. Its container colour follows the same dark-mode and
                            // theme rule as the Reset button.
                            Text(text = "Ok",fontSize = getScaledSp(18), fontFamily = FontFamily(Font(R.font.regular)))
                        }
                    }

                }
            }
        }
    }
    // Registered at the top level of ResetPage, so it also handles back while the dialog is open.
    // In that case it leaves the screen without resetting anything.
    BackHandler {
        // A catTemp3ScreenFlag of 1 sends back to the category screen instead of settings.
        if(catTemp3ScreenFlag==1){
            // The flag is cleared before navigating, so later back presses from this screen go to
            // settings.
            catTemp3ScreenFlag = 0
            navHostController.navigate(NavScreens.categoryScreen.route)
        }else{
            // Default back target. Like Ok, it pushes the settings route rather than popping.
            navHostController.navigate(NavScreens.settingScreen.route)
        }
    }
}

/**
 * Body of the reset screen. It receives the dialog flag from ResetPage and only ever sets it to
 * true.
 */
@Composable
fun ResetContent(resetAlert:MutableState<Boolean>) {
    // Local holder pairing a drawable id with a label for one tile. The tiles are for display
    // only; they change no setting.
    data class resets(
        var icon:Int,
        var title:String,
    )
    // There are six entries, so the two-column grid lays them out as three rows, filled left to
    // right and then top to bottom.
    val resetItem: List<resets> = listOf(

        resets(R.drawable.fonts, "Font"),
        resets(R.drawable.round, "Font Size"),
        resets(R.drawable.fonts, "Font Spaceing"),
        resets(R.drawable.lineheight, "Line Spaceing"),
        resets(R.drawable.themes, "Themes"),
        resets(R.drawable.darkmode, "Dark mode"),


        )
    // ResetPage does not pass the Scaffold content padding in. The fixed 60 dp top padding is what
    // keeps the heading clear of the top bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if(darkMode.value) Color.Black else Color.White)
            .padding(top = 60.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        /**
         * On tablets, as reported by isTabDevice, the heading uses 26 sp with a 34 sp line height;
         * elsewhere it uses 18 sp and 26 sp.
         */
        Text(
            text = stringResource(id = R.string.reset1),
            color = if(darkMode.value) Color.White else Color.Black,
            fontSize = if(isTabDevice(activity)) getScaledSp(26) else getScaledSp(18),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.regular)),
            lineHeight = if(isTabDevice(activity)) getScaledSp(34) else getScaledSp(26),
            modifier = Modifier.padding(10.dp)
        )
        //Body
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Explanatory text, light grey in dark mode and black otherwise, scaled up for
            // tablets.
            Text(
                text = stringResource(id = R.string.reset2),
                color = if(darkMode.value) Color.LightGray else Color.Black,
                fontSize = if(isTabDevice(activity)) getScaledSp(20) else getScaledSp(14),
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(10.dp))
            // GridCells.Fixed(2) gives two equal-width columns, whatever the screen width.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2)
            ) {
                // Items are generated by count and read back by index from resetItem. Each card is
                // 160 dp tall on tablets and 130 dp elsewhere.
                items(resetItem.size) { index ->
                    Card(
                        modifier = Modifier
                            .padding(10.dp)
                            .fillMaxWidth()
                            .height(if(isTabDevice(activity)) 160.dp else 130.dp),
                        onClick = {

                        },
                        shape = RoundedCornerShape(10.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = Color.White
                        ),
                        elevation = CardDefaults.cardElevation(10.dp)
                    )
                    {
                        Column(
                            modifier = Modifier
                                .fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        )
                        {
                            // Each icon is tinted dark grey in dark mode, otherwise with the
                            // colour parsed from themeColor.value. The card stays white in both
                            // modes.
                            Image(painter = painterResource(resetItem[index].icon),
                                contentDescription = "",
                                modifier = Modifier.size(if(isTabDevice(activity)) 45.dp else 30.dp),
                                colorFilter = ColorFilter.tint(
                                    if(darkMode.value) Color.DarkGray else Color(android.graphics.Color.parseColor(themeColor.value))
                                )
                            )
                            Spacer(modifier = Modifier.height(10.dp))
                            // In dark mode the title is dark grey, which keeps it readable on the
                            // white card.
                            Text(
                                text = resetItem[index].title,
                                color = if(darkMode.value) Color.DarkGray else Color.Black,
                                fontSize = if(isTabDevice(activity)) getScaledSp(22) else getScaledSp(16),
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = FontFamily(Font(R.font.regular))
                            )
                        }
                    }
                }
            }
            // CenterEnd places the Reset button at the trailing edge, under the grid.
            Box(
                modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd

            )
            {
                // Only opens the confirmation dialog; nothing is stored until Ok is pressed there.
                Button(onClick = {
                    resetAlert.value = true

                },
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .height(40.dp)
                        .width(135.dp),
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if(darkMode.value)Color.DarkGray else Color(AndroidColor.parseColor(themeColor.value)),
                        contentColor = Color.White,

                        )) {
                    Text(text = "Reset",fontSize = getScaledSp(18), fontFamily = FontFamily(Font(R.font.regular)))
                }
            }

        }
    }

}
