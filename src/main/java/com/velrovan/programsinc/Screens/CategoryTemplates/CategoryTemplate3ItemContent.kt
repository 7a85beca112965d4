/*
 * Draws one lazy-list item for a category screen: a bordered card holding CategoryTemplate3Story,
 * a themed read-through button that opens the question list with the full category list, and two
 * evenly spaced rows of small icon cards built from set1 and set2. Colours are read from the
 * shared darkMode and themeColor values each time the item composes. Dark mode gives black,
 * starblue and white, and light mode gives white backgrounds with the parsed theme colour on
 * borders and the button. Sizes and font sizes pick one of two values from
 * Utils.isTabDevice(Utils.activity). Click handlers are built by helper calls during composition
 * and handed over as values, not called on tap.
 */
package com.velrovan.programsinc.Screens.CategoryTemplates

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.SettingItems.themeColor
import com.velrovan.programsinc.ui.theme.starblue
import com.velrovan.programsinc.RoomDB.RoomTable.category_table
import com.velrovan.programsinc.noRippleClickable
import com.velrovan.programsinc.getScaledSp

/**
 * categorySelectAll is only passed on to the button's click handler. set1 and set2 each set how
 * many cards their row gets, one per entry, so an empty list leaves its row with no cards.
 */
@Composable
fun LazyItemScope.CategoryTemplate3ItemContent(categorySelectAll: List<category_table>,
                                               navHostController: NavHostController, set1: List<MenuIcon>, set2: List<MenuIcon>) {
        // In light mode the border colour comes from
        // android.graphics.Color.parseColor(themeColor.value), which throws
        // IllegalArgumentException on a string it cannot parse. So themeColor must hold a valid
        // colour string, such as "#RRGGBB", whenever dark mode is off. The same rule applies to
        // the button background and both icon rows below.
        Card(
            modifier = Modifier
                .padding(10.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            colors = CardDefaults.cardColors(containerColor = if (darkMode.value) Color.Black else Color.White),
            border = BorderStroke(
                width = 1.dp,
                color = (if (darkMode.value) starblue else Color(
                    android.graphics.Color.parseColor(
                        themeColor.value
                    )
                ))
            ),
        ) { CategoryTemplate3Story() }
        // Space Between Categories select Layout and All Channels Select
        Spacer(modifier = Modifier.height(if (Utils.isTabDevice(Utils.activity)) 60.dp else 20.dp))

        // All Channel Select
        Box(modifier = Modifier
            .height(if (Utils.isTabDevice(Utils.activity)) 50.dp else 40.dp)
            .width(if (Utils.isTabDevice(Utils.activity)) 200.dp else 170.dp)
            .clip(RectangleShape)
            .background(if (darkMode.value) starblue else Color(
                android.graphics.Color.parseColor(
                    themeColor.value
                )
            ))
            .noRippleClickable(
                onClick = ClickNavigateToQuestionList(
                    categorySelectAll = categorySelectAll,
                    navHostController = navHostController
                )
            ), contentAlignment = Alignment.Center) {
            // The Box centres this Row, and the Row centres the label and arrow on both axes. On a
            // phone the pair sits in the middle of a 170 by 40 dp block, and on a tablet in a 200
            // by 50 dp block.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label stays white in both modes because its background is always starblue or
                // the theme colour. It is sized at 20 scaled sp on a tablet and 16 on a phone.
                Text(
                    stringResource(id = R.string.readthrough),
                    color = Color.White,
                    fontSize = if (Utils.isTabDevice(Utils.activity)) 20.getScaledSp() else 16.getScaledSp(),
                    fontFamily = FontFamily(Font(R.font.regular))
                )
                // This fixed 8 dp gap keeps the arrow apart from the label on every device type.
                Spacer(modifier = Modifier.width(8.dp))
                // The arrow is tinted white to match the label, and its empty description leaves
                // nothing extra for screen readers.
                Image(
                    painter = painterResource(id = R.drawable.outlined_right_arrow),
                    contentDescription = "",colorFilter =  ColorFilter.tint(Color.White)
                )
            }
        }
        //  Space Between All Channels Select and the first cards
        Spacer(modifier = Modifier.height(if (Utils.isTabDevice(Utils.activity)) 60.dp else 20.dp))

        // SpaceEvenly splits the spare width into equal gaps before, between and after the
        // columns. For example, three entries in set1 give four equal gaps.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // First Cards
            // All The Cards in a Row
            set1.forEachIndexed(){ index, _ ->
                Column(
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Modifier order matters here. Size comes before padding, so on a phone the
                    // slot is 75 dp but the visible bordered card is 55 dp (75 minus 10 on each
                    // side), and on a tablet it is 80 dp. noRippleClickable comes after padding,
                    // so only that inner card reacts to taps. The handler receives only index, so
                    // the destination depends on the entry's position in set1, e.g. the second
                    // card passes 1, not on the entry's contents.
                    Card(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .size(if (Utils.isTabDevice(Utils.activity)) 100.dp else 75.dp)
                            .padding(10.dp)
                            .noRippleClickable(
                                onClick = CategoryTemplate3MenuNavigation(index, navHostController)
                            ),
                        shape = RoundedCornerShape(5.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White),
                        border = BorderStroke(
                            width = 1.dp,
                            color = (if (darkMode.value) starblue else Color(
                                android.graphics.Color.parseColor(
                                    themeColor.value
                                )
                            ))
                        )
                    ) {
                        // CategoryTemplate3MenuIcon returns a value that is invoked at once with
                        // the card's content scope, drawing set1's icon at this index inside the
                        // card. The label below reads set1[index] too, so icon, click and name
                        // match.
                        CategoryTemplate3MenuIcon(set1 , index)(this)
                    }


                    // Item name
                    Text(
                        set1[index].name,
                        color = if (darkMode.value) Color.White else Color.Black,
                        fontSize = if (Utils.isTabDevice(Utils.activity)) 16.getScaledSp() else 12.getScaledSp(),
                        fontWeight = FontWeight.W700,
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                }
            }
        }
        // This gap between the two rows is a fixed 20 dp on both phones and tablets, unlike the 20
        // or 60 dp spacers above.
        Spacer(modifier = Modifier.height(20.dp))
        // Second Cards
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // All The Cards in a Row
            set2.forEachIndexed(){ index, _ ->
                Column(
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The second row repeats the first row's size, padding and border rules, so
                    // cards are again 55 dp visible on a phone. Taps go through
                    // CategoryTemplate3ActionClick instead, keyed by the position in set2.
                    Card(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .size(if (Utils.isTabDevice(Utils.activity)) 100.dp else 75.dp)
                            .padding(10.dp)
                            .noRippleClickable(
                                onClick = CategoryTemplate3ActionClick(index, navHostController)
                            ),
                        shape = RoundedCornerShape(5.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White),
                        border = BorderStroke(
                            width = 1.dp,
                            color = (if (darkMode.value) starblue else Color(
                                android.graphics.Color.parseColor(
                                    themeColor.value
                                )
                            ))
                        )
                    ) {
                        // This uses the same index as the click handler and the name below, so the
                        // card, its click and its label always refer to one entry.
                        CategoryTemplate3ActionIcon(set2 , index)(this)
                    }

                    // Item name
                    Text(
                        set2[index].name,
                        color = if (darkMode.value) Color.White else Color.Black,
                        fontSize = if (Utils.isTabDevice(Utils.activity)) 16.getScaledSp() else 12.getScaledSp(),
                        fontWeight = FontWeight.W700,
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                }
            }
        }
        // This trailing 20 dp gap separates the second row from whatever the lazy list draws next.
        Spacer(modifier = Modifier.height(20.dp))
}
