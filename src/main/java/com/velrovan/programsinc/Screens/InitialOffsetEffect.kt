/*
 * Usable as a DisposableEffect body: nothing happens on entry, and disposing the returned result
 * resets Utils.initialOffset to 1.
 */
package com.velrovan.programsinc.Screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.velrovan.programsinc.Utils

object InitialOffsetEffect : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * The scope argument is not used, so every call returns a fresh result that does the same
     * reset.
     */
    override fun invoke(disposableEffect: DisposableEffectScope): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() {
            Utils.initialOffset = 1
        }
    }
}
