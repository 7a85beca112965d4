/*
 * Builds the rows of a Compose lazy list for picking a font. Each row shows its entry's name in
 * that entry's own font family, and the row whose text equals fontFamilySelect gets a red tick.
 * Clicks go to FontSelectClick with the row index. The shared MutableStates let the caller see the
 * chosen font and whether a tick was drawn.
 */
package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.programsinc.R
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.scaledSp
import com.velrovan.programsinc.noRippleClickable

/**
 * Implemented as a function object, so an instance can be passed straight in as the content lambda
 * of a LazyColumn.
 */
internal class FontSelectLazyColumn(
    private val fontlistes: List<webview_fonts>,
    private val fontFamilySelect: MutableState<String>,
    private val added: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Rows are addressed only by index, so row it always reads fontlistes[it]. An empty list
        // produces no rows.
        lazyListScope.items(fontlistes.size) {
            Box(
                modifier = Modifier
                        .height(45.dp).noRippleClickable(
                    onClick = FontSelectClick(
                        fontFamilySelect,
                        fontlistes,
                        it
                    )
                )
            ) {
                Text(
                    text = fontlistes.get(it).text, modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 20.dp),
                    color = if (darkMode.value) Color.White else Color.Black,
                    fontSize = 20.scaledSp,
                    fontFamily = fontlistes.get(it).font
                )
                // Rows are matched by display text, so every entry that shares the selected text
                // gets a tick.
                if (fontFamilySelect.value == fontlistes.get(it).text) {
                    // This is set while the ticked row is being composed and is never cleared in
                    // this class. It only records that some row matched at some point.
                    added.value = true
                    Icon(
                        painter = painterResource(id = R.drawable.tick),
                        contentDescription = "done",
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 20.dp),
                        tint = Color.Red
                    )
                }
                // The divider is aligned to the bottom inside the Box, so it sits within the 45 dp
                // row and not below the spacer.
                Divider(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(start = 15.dp, end = 15.dp)
                )
            }
            Spacer(Modifier.padding(7.dp))
        }
    }

}
