/*
 * Compose callback that sets the shared loading flag to false when invoked.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import androidx.compose.runtime.MutableState

internal class ClearLoadingAction(
    private val isLoading: MutableState<Boolean>,
) : Function0<Unit> {
    override operator fun invoke() {
        isLoading.value = false
    }
}
