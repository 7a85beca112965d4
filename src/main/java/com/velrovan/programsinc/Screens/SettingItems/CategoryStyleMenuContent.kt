/*
 * Fills the category style dropdown with one clickable text row per option, each followed by a 5
 * dp spacer. A click on row i runs a SelectCategoryStyleAction for index i, which stores that
 * option's style and closes the menu by clearing expand.
 */
package com.velrovan.programsinc.Screens.SettingItems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.CategoryStyleMenuContent(
    catStyleOptions: List<Styles>,
    expand: MutableState<Boolean>
) {
        // An empty options list leaves the menu with no rows.
        for (index in catStyleOptions.indices) {
            Text(
                text = catStyleOptions[index].text,
                modifier = Modifier
                    .padding(5.dp)
                    .clickable(
                        onClick = SelectCategoryStyleAction(catStyleOptions, index, expand),
                    )
            )

            Spacer(modifier = Modifier.height(5.dp))
        }
}
