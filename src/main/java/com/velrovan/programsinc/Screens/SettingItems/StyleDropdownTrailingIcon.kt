/*
 * Draws the arrow icon for the category style field, pointing up while expand is true and down
 * otherwise. A ripple-free tap runs ToggleExpandAction to flip expand, which both opens or closes
 * the menu in StyleDropdownField and redraws this arrow.
 */
package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.velrovan.programsinc.noRippleClickable

@Composable
fun StyleDropdownTrailingIcon(
    expand: MutableState<Boolean>
) {
        Icon(
            imageVector = if (expand.value)
                Icons.Default.KeyboardArrowUp
            else
                Icons.Filled.KeyboardArrowDown,
            contentDescription = "contentDescription",
            modifier = Modifier.noRippleClickable(remember { ToggleExpandAction(expand) })
        )
}
