package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
A [StyleDropdownMenuBoxContent] is a UI component that represents the content of a dropdown menu box in a style content view.

@param questStyleOption A list of StyleContentStyles objects representing the available options in the dropdown menu.
@param expand1 A MutableState<Boolean> object representing whether the dropdown menu box is expanded or not.
This class implements the (ExposedDropdownMenuBoxScope, Composer, Int) -> Unit function type; invoke emits the read-only text field and the dropdown menu of the quest style options.
 */

internal class StyleDropdownMenuBoxContent(
    private val expand1: MutableState<Boolean>,
    private val questStyleOption: List<StyleContentStyles>
) : Function3<ExposedDropdownMenuBoxScope, Composer?, Int, Unit> {
    /**
     * p1 supplies menuAnchor and ExposedDropdownMenu. p2 must be non-null whenever the flag checks
     * reach the !!, or it throws.
     */
    override fun invoke(p1: ExposedDropdownMenuBoxScope, p2: Composer?, p3: Int) {

        var dirty = p3
        // When the low flag bits say nothing about p1, the composer is asked, and 4 is recorded
        // for changed or 2 for unchanged.
        if ((dirty and 14) == 0) {
            dirty = dirty or if (p2!!.changed(p1)) 4 else 2
        }

        // Redraw unless p1 is known unchanged and the composer allows skipping; otherwise the
        // earlier output is kept.
        if ((dirty and 91) != 18 || !p2!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(495248233, dirty, -1, "com.velrovan.programsinc.Screens.SettingItems.StyleContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (StylePage.kt:314)")
            }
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
            // is what toggles expand1.
            TextField(
                value = selectedQuest,
                onValueChange = {

                },
                modifier = with(p1) {
                    Modifier
                        .padding(10.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .menuAnchor()
                },
                enabled = false,
                readOnly = true,
                trailingIcon = StyleTrailingIconLambda(expand1)
            )
            // Visibility follows expand1, so anything that clears expand1 closes the menu.
            p1.ExposedDropdownMenu(expanded = expand1.value,
                modifier = Modifier
                    .fillMaxWidth(.75f)
                    .wrapContentHeight(),
                onDismissRequest = StyleDropdownDismiss(expand1)) {

                // Indices are iterated so each click handler gets its position in
                // questStyleOption. An empty list gives an empty menu.
                for (selectionOption in questStyleOption.indices) {
                    Text(
                        modifier = Modifier
                            .padding(5.dp)
                            .clickable(
                                onClick = StyleOptionClick(questStyleOption, selectionOption, expand1)
                            ),
                        text = questStyleOption[selectionOption].text
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                }
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p2.skipToGroupEnd()
        }
    }

}
