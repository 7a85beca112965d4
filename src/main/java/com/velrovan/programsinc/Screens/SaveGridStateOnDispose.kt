/*
 * Saves a lazy grid's scroll position into SaveMap under the given key when the effect is
 * disposed, stored together with the params string.
 */
package com.velrovan.programsinc.Screens

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.DisposableEffectResult

class SaveGridStateOnDispose(private val scrollState: LazyGridState, private val key: String, private val params: String): DisposableEffectResult {
    override fun dispose() {
        // Index and offset are read together, so the saved entry holds both the first visible item
        // and how far it is scrolled past its start.
        val firstVisibleItemIndex = scrollState.firstVisibleItemIndex
        val firstVisibleItemScrollOffset = scrollState.firstVisibleItemScrollOffset
        SaveMap[key] = KeyParams(params = params, index = firstVisibleItemIndex, scrollOffset = firstVisibleItemScrollOffset)
    }
}
