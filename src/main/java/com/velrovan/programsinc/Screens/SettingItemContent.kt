/*
 * Renders one settings row from a SettingItem and its position in the list, as an object invoked
 * once per lazy-list item. Every piece of shared state comes in through the constructor. The
 * dialog and the MutableState flags pass straight to SettingItemClick for the row's click, while
 * timeCheck is only read to display the chosen time. Colors follow darkMode and themeColor, and
 * every size switches between a tablet and a phone value through
 * Utils.isTabDevice(Utils.activity).
 */
package com.velrovan.programsinc.Screens

import android.app.TimePickerDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.velrovan.programsinc.MainActivity
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable
import com.velrovan.programsinc.ui.theme.lightBlueColor

/**
 * Draws one settings row for the item at the given index in settingItemValues. The index also
 * chooses the trailing widget and what SettingItemClick does on click.
 */
internal class SettingItemContent(
    private val navHostController: NavHostController,
    private val mainActivity: MainActivity,
    private val customNotificationAlert: MutableState<Boolean>,
    private val timePickerDialog: TimePickerDialog,
    private val exactAlarmPermission: MutableState<Boolean>,
    private val rateUs: MutableState<Boolean>,
    private val settingItemValues: List<SettingItem>,
    private val timeCheck: MutableState<String>
) {

    /**
     * Looks up settingItemValues[index] for the icon, title and arrowIcon, so index must lie
     * within the list or the lookup throws IndexOutOfBoundsException. Each call emits two siblings
     * into the caller's layout: the padded row Box and the trailing Spacer.
     */
    @Composable
 operator fun invoke(scope: LazyItemScope, index: Int) {
        // Gives the row 10 dp padding on every side and the full available width, which the
        // trailing Box below fills out to the far edge.
        Box(modifier = Modifier
            .padding(10.dp)
            .fillMaxWidth(),
            contentAlignment = Alignment.TopStart) {
            // The whole row, from badge to trailing widget, is one click target with no ripple. A
            // new SettingItemClick is built on each composition, carrying the index plus the
            // states and dialog it may act on.
            Row(
                modifier = Modifier.noRippleClickable(
                    onClick = SettingItemClick(
                        index,
                        navHostController,
                        mainActivity,
                        customNotificationAlert,
                        timePickerDialog,
                        exactAlarmPermission,
                        rateUs
                    )
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A circular badge with an 8 dp shadow. In dark mode it is filled with
                // lightBlueColor. Otherwise themeColor.value is parsed as an Android color string,
                // and parseColor throws IllegalArgumentException if that string is not a
                // recognized color. The badge is 50 dp on tablets and 40 dp on phones.
                Box(modifier = Modifier
                    .shadow(8.dp, CircleShape)
                    .size(if (Utils.isTabDevice(Utils.activity)) 50.dp else 40.dp)
                    .clip(CircleShape)
                    .background(if (darkMode.value) lightBlueColor else Color(android.graphics.Color.parseColor(themeColor.value))),
                    contentAlignment = Alignment.Center) {

                    // The icon is tinted white in both modes and leaves an even margin inside the
                    // badge. For example, a 25 dp icon in a 40 dp phone badge leaves 7.5 dp on
                    // each side.
                    Image(
                        painter = painterResource(id = settingItemValues[index].icon),
                        contentDescription = "",
                        modifier = Modifier.size(if (Utils.isTabDevice(Utils.activity)) 30.dp else 25.dp),
                        alignment = Alignment.Center,
                        colorFilter = ColorFilter.tint(Color.White)
                    )

                }

                // Sits 20 dp after the badge. Its color flips with darkMode, and its size is
                // getScaledSp(26) on tablets or getScaledSp(20) on phones.
                Text(
                    text = settingItemValues[index].title,
                    modifier = Modifier.padding(start = 20.dp),
                    color = if (darkMode.value) Color.White else Color.Black,
                    fontSize = if (Utils.isTabDevice(Utils.activity)) getScaledSp(26) else getScaledSp(20),
                    fontFamily = FontFamily(Font(R.font.regular))
                )

                // Fills whatever width is left after the badge and title, and CenterEnd pins the
                // trailing widget to the row's right end.
                Box(modifier = Modifier
                    .padding(10.dp)
                    .fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // Trailing widgets depend on fixed positions: index 2 is the dark-mode switch,
                    // index 3 the chosen time, and every other row shows its arrowIcon image.
                    // Reordering settingItemValues changes which row gets which.
                    when (index) {
                        // The switch colors are fixed grays and do not follow themeColor or
                        // lightBlueColor.
                        2 -> {
                            // The switch only mirrors darkMode. Toggling it goes through
                            // DarkModeToggle.
                            Switch(checked = darkMode.value, onCheckedChange = DarkModeToggle,
                                colors = SwitchDefaults.colors(
                                    checkedThumbColor = Color.LightGray,
                                    checkedTrackColor = Color.Gray,
                                    uncheckedThumbColor = Color.Gray,
                                    uncheckedTrackColor = Color.LightGray,
                                )
                            )
                        }
                        3 -> {
                            // Shows the timeCheck string exactly as stored, one step larger than
                            // the title: 28 against 26 on tablets, 22 against 20 on phones.
                            // Because a MutableState is read here during composition, each change
                            // to it recomposes this row.
                            timeCheck.value.let {
                                Text(
                                    it, color = if (darkMode.value) Color.White else Color.Black,
                                    fontSize = if (Utils.isTabDevice(Utils.activity)) getScaledSp(28) else getScaledSp(22),
                                    fontFamily = FontFamily(Font(R.font.regular))
                                )
                            }
                        }
                        else ->{ Image(
                            painter = painterResource(id = settingItemValues[index].arrowIcon),
                            contentDescription = "",
                            modifier = Modifier.size(30.dp),
                            colorFilter = ColorFilter.tint(Color.Gray)
                        )}
                    }
                }
            }
        }
        // Emitted as a sibling after the row Box rather than inside it, sized 25 dp on tablets and
        // 10 dp on phones.
        Spacer(modifier = Modifier.height(if (Utils.isTabDevice(Utils.activity)) 25.dp else 10.dp))
    }




}
