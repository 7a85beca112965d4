/*
 * Provides a gray 25 dp clear icon whose ripple-free click resets shared search state: it lowers
 * the search flag, blanks the text, empties the result list and resets trendingWordsInitial.
 */
package com.velrovan.programsinc.Screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.programsinc.API.ApiCalls.trendingWordsInitial
import com.velrovan.programsinc.noRippleClickable

private val searchClearIcon = @Composable {
    Icon(imageVector = Icons.Default.Clear,"",
        modifier = Modifier
            .size(25.dp)
            .noRippleClickable {
                // Reset the search state and let trending words load again
                searchApiCheck.value = false
                // The query is blanked so the search field shows no text after the reset.
                searchText.value = ""
                // The list is cleared in place, so every holder of this same list instance sees it
                // empty.
                searchQuestionList.clear()
                // This is a plain var, not Compose state, so writing it does not by itself trigger
                // recomposition.
                trendingWordsInitial = false
            },
        tint = Color.Gray
    )
}
