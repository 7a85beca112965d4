/*
 * Pushes the first entry of a lazy list down from the top by a gap that depends on the device. As
 * a LazyItemScope extension it can be called only from an item block, and Utils.activity must be
 * set first.
 */
package com.velrovan.programsinc.Screens.CategoryTemplates

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrovan.programsinc.Utils

/**
 * Heights are 10.dp when Utils.isTabDevice(Utils.activity) is true, else 40.dp; the check reruns
 * on each recomposition.
 */
// Leading list spacer, shorter on tablets.
@Composable
internal fun LazyItemScope.CategoryTemplate10TopSpacer() {
        Spacer(
            modifier = Modifier.height(if (Utils.isTabDevice(Utils.activity)) 10.dp else 40.dp)
        )
}
