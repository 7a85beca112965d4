/*
 * Holds a list, a row index and the nav controller as a no-argument function object, so a click
 * forwards all three to Library_OnClick.
 */
package com.velrovan.programsinc.Screens.LibraryListTemplate

import androidx.navigation.NavHostController
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.Library_OnClick

class LibraryListTemplate3OnClick(
    private val librarySelectAll: List<questionpage>,
    private val index: Int,
    private val navHostController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        Library_OnClick(librarySelectAll, index, navHostController)
    }
}
