/*
 * Clears the loading flag when invoked, ending the loading state the caller holds.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import androidx.compose.runtime.MutableState

class ResetLoadingAction(
    private val isLoading: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isLoading.value = false
    }
}
