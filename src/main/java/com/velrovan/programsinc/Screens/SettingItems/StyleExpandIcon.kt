package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.velrovan.programsinc.noRippleClickable

/**
This class represents an icon that changes its appearance based on whether the associated panel is expanded or collapsed. 
The icon shows an arrow pointing down when the panel is collapsed and an arrow pointing up when the panel is expanded.
Clicking the icon toggles the panel.

@param expand A mutable state boolean that indicates whether the panel is expanded or collapsed.
 */

@Composable
internal fun StyleExpandIcon(
    expand: MutableState<Boolean>
) {
            Icon(
                modifier = Modifier.noRippleClickable {
                    // Each tap flips the shared state, and the arrow reads that same state, so it
                    // points up while expanded and down while collapsed.
                    expand.value = !expand.value
                },
                imageVector = if (expand.value) Icons.Default.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = "")
}
