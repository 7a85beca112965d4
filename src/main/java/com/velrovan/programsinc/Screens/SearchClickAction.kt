/*
 * Starts a search when clicked: with non-empty text and a connection, it clears searchLoad and
 * searchInitial, sets searchApiCheck, and drops keyboard and focus; otherwise it shows a toast
 * only when offline.
 */
package com.velrovan.programsinc.Screens

import android.widget.Toast
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.velrovan.programsinc.API.ApiCalls.searchInitial
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.checkForInternet

class SearchClickAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : () -> Unit {
    override fun invoke() {
        if(searchText.value.length > 0 && checkForInternet(Utils.activity)) {
            searchLoad.value = false
            searchInitial = false
            searchApiCheck.value = true
            // A null keyboard controller skips hiding, but focus is still cleared.
            keyboardController?.hide()
            focusManager.clearFocus()
        }else if (!checkForInternet(Utils.activity)){
            // An empty query searches nothing; only a missing connection is reported.
            Toast.makeText(Utils.activity, "No Internet Connection", Toast.LENGTH_SHORT).show()
        }
    }
}
