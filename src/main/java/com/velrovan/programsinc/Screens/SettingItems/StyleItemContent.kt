/*
 * Builds the style section of a settings list: three underlined headings, each followed by a
 * read-only dropdown for category, question list or description styles. The caller owns the three
 * expanded flags and the three option lists. The category and question dropdowns pass theirs to
 * helper composables, while the description dropdown is built inline. Picking a description option
 * closes its menu, writes the option's style code into styleDesValue and then saves it through
 * checkCustomStyle, so the shown label and the saved value both follow that one field.
 */
package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.Screens.darkMode

/**
 * Headings switch between white and black text with darkMode, and getScaledSp sets their size.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LazyItemScope.StyleItemContent(
    categoryExpanded: MutableState<Boolean>,
    questionExpanded: MutableState<Boolean>,
    descriptionExpanded: MutableState<Boolean>,
    categoryStyles: List<Styles>,
    questionStyles: List<Styles>,
    descriptionStyles: List<Styles>,
    ){


            // Category Style
            Text(
                text = "Category Styles :",
                modifier = Modifier
                        .padding(10.dp),
                color = if (darkMode.value) Color.White else Color.Black,
                fontSize = 18.getScaledSp(),
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )

            // onExpandedChange is empty, so tapping the box itself never toggles the menu;
            // categoryExpanded changes only where the code it is passed to writes it.
            ExposedDropdownMenuBox(
                expanded = categoryExpanded.value,
                onExpandedChange = { }
            ) {
                // Gets the same MutableState that this box reads, so any write it makes to the
                // flag shows up in this box's expanded state.
                StyleDropdownField(
                    categoryExpanded,
                    categoryStyles
                )
            }
            Spacer(modifier = Modifier.height(20.dp))


            // Question List style
            Text(
                text = "Question List Styles :",
                modifier = Modifier
                    .padding(10.dp),
                color = if (darkMode.value) Color.White else Color.Black,
                fontSize = 18.getScaledSp(),
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )

            // Follows the category box's pattern, but its content goes through
            // StyleDropdownMenuBoxContent instead of StyleDropdownField.
            ExposedDropdownMenuBox(
                expanded = questionExpanded.value,
                onExpandedChange = { }
            ){

                StyleDropdownMenuBoxContent(
                    questionExpanded,
                    questionStyles
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            // Description Style
            Text(
                text = "Description Styles :",
                modifier = Modifier
                    .padding(10.dp),
                color = if (darkMode.value) Color.White else Color.Black,
                fontSize = 18.getScaledSp(),
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )

            // A read-only text field shows the current pick, and a menu anchored to it lists
            // descriptionStyles.
            ExposedDropdownMenuBox(
                expanded = descriptionExpanded.value,
                onExpandedChange = { }
            ) {

                val value = styleDesValue.value
                // Maps the stored code to its label, and the labels are not in code order: "1"
                // shows "Style 3 - (1)" and "5" shows "Style 1 - (5)"; any code other than "1" to
                // "5" shows "Others".
                TextField(
                    value = when (value) {
                        "1" -> "Style 3 - (1)"
                        "2" -> "Style 5 - (2)"
                        "3" -> "Style 2 - (3)"
                        "4" -> "Style 4 - (4)"
                        "5" -> "Style 1 - (5)"
                        else ->
                            "Others"
                    },
                    onValueChange = { },
                    modifier = Modifier
                        .padding(10.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .menuAnchor(),
                    readOnly = true,
                    trailingIcon = {
                        StyleExpandIcon(descriptionExpanded)
                    })


                // menuAnchor on the field above places this menu under it. A dismiss, such as a
                // tap outside, only clears descriptionExpanded and leaves the pick unchanged.
                ExposedDropdownMenu(
                    expanded = descriptionExpanded.value,
                    onDismissRequest = {
                        descriptionExpanded.value = false
                    },
                    modifier = Modifier
                        .fillMaxWidth(0.75f).
                           wrapContentHeight()
                ) {

                    // Adds one item per entry, labelled with its text. The click sets
                    // styleDesValue before it calls checkCustomStyle because that function saves
                    // whatever styleDesValue holds at call time.
                    descriptionStyles.forEach { selectItemId ->
                      DropdownMenuItem(
                          text = {Text(text = selectItemId.text)},
                          modifier = Modifier.fillMaxWidth(),
                          onClick = {
                              descriptionExpanded.value = false
                              styleDesValue.value = selectItemId.style
                              checkCustomStyle()
                          })
                            }


                    }
            }

            }

/**
 * Stores the description style just picked, as the category and question picks store theirs.
 */
fun checkCustomStyle() {
    // Saved under the key Utils.styleDesValue, so a call made before the new pick is assigned
    // stores the old value.
    Utils.sharedhelper.putString(Utils.activity, Utils.styleDesValue, styleDesValue.value)
}
