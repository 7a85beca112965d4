/*
 * Packages one library row's click as a no-argument function object that, when invoked, passes the
 * full list, that row's index and the navigation controller to Library_OnClick.
 */
package com.velrovan.programsinc.Screens.LibraryListTemplate

import androidx.navigation.NavHostController

import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.Library_OnClick

/**
 * It implements () -> Unit, so an instance can be passed directly wherever a click callback is
 * expected; index is not range-checked here.
 */
internal class LibraryListItemOnClick(
    private val librarySelectAll: List<questionpage>,
    private val index: Int,
    private val navHostController: NavHostController
) : () -> Unit {
    override fun invoke() {
        Library_OnClick(
            librarySelectAll,
            index,
            navHostController
        )
    }
}
