package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
A [StyleDropdownMenuBoxContent] is a UI component that represents the content of a dropdown menu box in a style content view.

@param questStyleOption A list of Styles objects representing the available options in the dropdown menu.
@param expand A MutableState<Boolean> object representing whether the dropdown menu box is expanded or not.
It emits the read-only text field and the dropdown menu of the quest style options.
 */

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.StyleDropdownMenuBoxContent(
    expand: MutableState<Boolean>,
    questStyleOption: List<Styles>
) {
            // Stored codes "1" to "9" map to fixed labels. Any other value, including null, shows
            // "Other".
            val selectedQuest = when (styleQuestValue.value) {
                "1" -> "Style 8 - (1)"
                "2" -> "Style 3 - (2)"
                "3" -> "Style 4 - (3)"
                "4" -> "Style 6 - (4)"
                "5" -> "Style 1 - (5)"
                "6" -> "Style 7 - (6)"
                "7" -> "Style 5 - (7)"
                "8" -> "Style 2 - (8)"
                "9" -> "Style 9 - (9)"
                else -> "Other"
            }
            // The field only displays the current choice: edits are ignored, and the trailing icon
            // is what toggles expand.
            TextField(
                value = selectedQuest,
                onValueChange = {

                },
                modifier = Modifier
                        .padding(10.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .menuAnchor(),
                enabled = false,
                readOnly = true,
                trailingIcon = { QuestDropdownTrailingIcon(expand) }
            )
            // Visibility follows expand, so anything that clears expand closes the menu.
            ExposedDropdownMenu(expanded = expand.value,
                modifier = Modifier
                    .fillMaxWidth(.75f)
                    .wrapContentHeight(),
                onDismissRequest = CloseQuestDropdownAction(expand)) {

                // Indices are iterated so each click handler gets its position in
                // questStyleOption. An empty list gives an empty menu.
                for (selectionOption in questStyleOption.indices) {
                    Text(
                        modifier = Modifier
                            .padding(5.dp)
                            .clickable(
                                onClick = SelectQuestStyleAction(questStyleOption, selectionOption, expand)
                            ),
                        text = questStyleOption[selectionOption].text
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                }
            }
}
