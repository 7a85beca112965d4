/*
 * Draws the arrow icon beside a dropdown field, pointing up while expand is true and down
 * otherwise. Tapping it without a ripple runs ToggleExpandAction, which flips expand, and
 * recomposition then swaps the arrow.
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
fun QuestDropdownTrailingIcon(
    expand: MutableState<Boolean>
) {
        Icon(
            imageVector = if (expand.value)
                Icons.Default.KeyboardArrowUp
            else
                Icons.Filled.KeyboardArrowDown,
            contentDescription = "",
            modifier = Modifier.noRippleClickable(remember { ToggleExpandAction(expand) })
        )
}
