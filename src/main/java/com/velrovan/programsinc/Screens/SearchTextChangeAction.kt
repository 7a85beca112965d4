/*
 * Copies each new text value it receives into the shared searchText state.
 */
package com.velrovan.programsinc.Screens

object SearchTextChangeAction : (String) -> Unit {
    override fun invoke(newText: String) {
        searchText.value = newText
    }
}
