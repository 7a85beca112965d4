package com.velrovan.programsinc.Screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult

class SaveListStateOnDispose(private val scrollState: LazyListState, private val key: String, private val params: String): DisposableEffectResult {
    override fun dispose() {
        // Read at disposal, so SaveMap keeps the final scroll position; a later dispose with the
        // same key overwrites it.
        val firstVisibleItemIndex = scrollState.firstVisibleItemIndex
        val firstVisibleItemScrollOffset = scrollState.firstVisibleItemScrollOffset
        SaveMap[key] = KeyParams(params = params, index = firstVisibleItemIndex, scrollOffset = firstVisibleItemScrollOffset)
    }
}
