/*
 * Packs the list, a row index and the nav controller into a no-argument callback that clickable
 * accepts directly.
 */
package com.velrovan.programsinc.Screens.LibraryListTemplate

import androidx.navigation.NavHostController
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.Library_OnClick

internal class LibraryListTemplate5Click(
    private val librarySelectAll: List<questionpage>,
    private val index: Int,
    private val navHostController: NavHostController
) : Function0<Unit> {
    /**
     * Passes all three values unchanged to Library_OnClick on each tap.
     */
    override fun invoke() {
        Library_OnClick(librarySelectAll, index, navHostController)
    }
}
