package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrovan.programsinc.Utils

/**
When called, it lists the detail style options; selecting one sets the value of styleDesValue, persists it and collapses the menu.

@param expand A mutable state boolean that indicates whether the panel is expanded or collapsed.
@param detailStyleOption A list of selectable items to choose
 */

@Composable
internal fun ColumnScope.DetailStyleItems(
    detailStyleOption: List<Styles>,
    expand: MutableState<Boolean>
) {
            // One clickable row per option, each followed by a 5 dp gap. An empty list draws
            // nothing.
            for (index in detailStyleOption.indices) {
                // A click stores the option's style in styleDesValue before persisting it, so the
                // saved string matches the shown choice, and the panel collapses only after saving.
                Text(modifier = Modifier
                    .padding(5.dp)
                    .clickable(
                        onClick = {
                            styleDesValue.value = detailStyleOption[index].style
                            Utils.sharedhelper.putString(Utils.activity, Utils.styleDesValue, styleDesValue.value)
                            expand.value = false
                        }
                    ),
                text = detailStyleOption[index].text)
                Spacer(modifier = Modifier.height(5.dp))
            }
}
