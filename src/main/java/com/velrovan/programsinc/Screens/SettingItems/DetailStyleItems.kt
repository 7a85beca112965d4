package com.velrovan.programsinc.Screens.SettingItems

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrovan.programsinc.Utils

/**
this class is implementing the Function3<ColumnScope, Composer?, Int, Unit> function.
When called, it lists the detail style options; selecting one sets the value of styleDesValue, persists it and collapses the menu.

@param expand2 A mutable state boolean that indicates whether the panel is expanded or collapsed.
@param detailStyleOption A list of selectable items to choose
 */

internal class DetailStyleItems(
    private val detailStyleOption: List<StyleContentStyles>,
    private val expand2: MutableState<Boolean>
): Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(p1: ColumnScope, p2: Composer?, p3: Int) {
        // Redraw unless the flags say nothing changed and the composer is skipping. p2 must be
        // non-null when the check reaches the !!.
        if ((p3 and 81) != 16 || !p2!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-2079849669, p3, -1, "com.velrovan.programsinc.Screens.SettingItems.StyleContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (StylePage.kt:416)")
            }
            // One clickable row per option, each followed by a 5 dp gap. An empty list draws
            // nothing.
            for (selectionOption2 in detailStyleOption.indices) {
                // A click stores the option's style in styleDesValue before persisting it, so the
                // saved string matches the shown choice. The !! throws if that style is null, and
                // the panel collapses only after saving.
                Text(modifier = Modifier
                    .padding(5.dp)
                    .clickable(
                        onClick = {
                            styleDesValue.value = detailStyleOption[selectionOption2].style
                            Utils.sharedhelper.putString(Utils.activity as Context, Utils.styleDesValue, styleDesValue.value!!)
                            expand2.value = false
                        }
                    ),
                text = detailStyleOption[selectionOption2].text)
                Spacer(modifier = Modifier.height(5.dp))
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p2.skipToGroupEnd()
        }
    }

}
