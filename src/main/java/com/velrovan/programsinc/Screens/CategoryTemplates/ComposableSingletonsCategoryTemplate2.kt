package com.velrovan.programsinc.Screens.CategoryTemplates

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$CategoryTemplate2Kt` {
    /**
     * A fixed 40.dp spacer; unlike the sibling templates, it makes no tablet check here.
     */
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(40.dp)
        )
    }
}
