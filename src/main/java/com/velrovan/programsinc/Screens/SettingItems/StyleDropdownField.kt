/*
 * Builds the anchor field and menu of a category style dropdown inside an ExposedDropdownMenuBox.
 * The current styleCatValue code becomes a label shown in a disabled, read-only text field. The
 * field's trailing arrow toggles expand, which opens the ExposedDropdownMenu listing
 * catStyleOptions. Choosing an option updates styleCatValue and closes the menu, so the next
 * recomposition shows the new label.
 */
package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.StyleDropdownField(
    expand: MutableState<Boolean>,
    catStyleOptions: List<Styles>
) {
        // Codes "1" to "15" map to fixed labels whose style number differs from the code, for
        // example "3" shows "Style 1 - (3)". Any other value shows "Other".
        val selectedCat = when (styleCatValue.value) {
            "1" -> "Style 8 - (1)"
            "2" -> "Style 6 - (2)"
            "3" -> "Style 1 - (3)"
            "4" -> "Style 2 - (4)"
            "5" -> "Style 4 - (5)"
            "6" -> "Style 9 - (6)"
            "7" -> "Style 7 - (7)"
            "8" -> "Style 10 - (8)"
            "9" -> "Style 5 - (9)"
            "10" -> "Style 11 - (10)"
            "11" -> "Style 12 - (11)"
            "12" -> "Style 13 - (12)"
            "13" -> "Style 14 - (13)"
            "14" -> "Style 15 - (14)"
            "15" -> "Style 3 (Only One Category) - (15)"
            else -> "Other"
        }

        TextField(
            value = selectedCat,
            onValueChange = NoOpStringHandler,
            modifier = Modifier
                .padding(10.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .menuAnchor(),
            enabled = false,
            readOnly = true,
            trailingIcon = { StyleDropdownTrailingIcon(expand) }
        )

        // The menu is shown whenever expand is true, and a dismiss request sets expand to false.
        ExposedDropdownMenu(
            expanded = expand.value,
            onDismissRequest = remember { CloseDropdownAction(expand) },
            modifier = Modifier
                .fillMaxWidth(0.75f)
                .wrapContentHeight(),
            content = { CategoryStyleMenuContent(catStyleOptions, expand) }
        )
}
