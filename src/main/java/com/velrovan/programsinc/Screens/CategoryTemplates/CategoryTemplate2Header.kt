/*
 * Adds a blank header gap to a lazy list, the same on every device and in every theme. The
 * LazyItemScope receiver allows calls only from an item block.
 */
package com.velrovan.programsinc.Screens.CategoryTemplates

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A fixed 40.dp spacer; unlike the sibling templates, it makes no tablet check here.
 */
@Composable
internal fun LazyItemScope.HeaderComposable(backgroundTransparent: Boolean) {
        Spacer(
            modifier = Modifier.height(40.dp)
        )
}
