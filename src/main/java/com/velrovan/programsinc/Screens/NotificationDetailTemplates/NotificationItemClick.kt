/*
 * Maps a notification bottom-bar index to the matching FavouriteTickAction code and runs that
 * action at once, passing the same shared states through.
 */
package com.velrovan.programsinc.Screens.NotificationDetailTemplates

import androidx.compose.runtime.MutableState
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.QuestionDetailTemplates.FavouriteTickAction

/**
 * Bottom-bar click of notification templates 1 and 3, whose items are [tick, star, share]:
 * 0 toggles read, 1 toggles favourite, 2 shares (FavouriteTickAction takes 0 share, 1 favourite,
 * else read).
 */
fun notificationItemClick(
    i: Int,
    tickCheck: MutableState<Boolean>,
    notiDetailSelect: questionpage,
    alertMsg: MutableState<Boolean>,
    starCheck: MutableState<Boolean>
) {
    // Example: i 0 gives 2 (read), 1 gives 1 (favourite) and 2 gives 0 (share). The trailing ()
    // invokes the built action immediately.
    FavouriteTickAction(if (i == 2) 0 else if (i == 0) 2 else 1, starCheck, notiDetailSelect, alertMsg, tickCheck)()
}
