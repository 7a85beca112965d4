/*
 * Renders one tappable rating cell inside a lazy grid, picking the image and label size by
 * comparing the cell index with the shared selectedRating state. Tapping any cell writes its index
 * into that state, which recomposes every cell reading it, so the highlighted range moves. The
 * rateusIcon list supplies each cell's image, selectedImage and text.
 */
package com.velrovan.programsinc.Screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.velrovan.programsinc.R
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable

/**
 * Draws one cell of a rating row; selectedRating holds the selected index, -1 for none.
 */
class RateusGridItem(val selectedRating: MutableState<Int>, private val rateusIcon: List<icons>) {

    /**
     * index and any non-negative selectedRating.value must both be valid indices into rateusIcon.
     */
    @Composable
    fun LazyGridItemScope.Content(index: Int) {
        // The column fills the cell width and centres the icon above its label.
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With no selection yet, every cell shows its own unselected image and a smaller 11
            // scaled-sp label.
            if (selectedRating.value == -1) {
                Image(
                    painter = painterResource(rateusIcon[index].image),
                    contentDescription = "",
                    Modifier
                        .size(35.dp)
                        .noRippleClickable {
                            // Tapping sets the selection to this cell; for example, index 3
                            // highlights cells 0 to 3 on the next composition.
                            selectedRating.value = index
                        }
                )
                Text(
                    text = rateusIcon[index].text,
                    color = Color.Black,
                    fontSize = 11.getScaledSp(),
                    fontFamily = FontFamily(Font(R.font.regular))
                )
            } else if (index <= selectedRating.value) {
                // Cells up to and including the selection all show the selected icon's
                // selectedImage; with selectedRating 2, cells 0-2 show icon 2's.
                Image(
                    painter = painterResource(rateusIcon[selectedRating.value].selectedImage),
                    contentDescription = "",
                    Modifier
                        .size(35.dp)
                        .noRippleClickable {
                            // Tapping a highlighted cell lowers or keeps the selection; with
                            // selection 4, tapping cell 1 leaves cells 0 and 1 highlighted.
                            selectedRating.value = index
                        }
                )
                // The label stays this cell's own text, even though the image comes from the
                // selected entry.
                Text(
                    text = rateusIcon[index].text,
                    color = Color.Black,
                    fontSize = 12.getScaledSp(),
                    fontFamily = FontFamily(Font(R.font.regular))
                )
            } else {
                // Cells after the selection keep their own unselected image; with selection 2,
                // cells 3 onward land here.
                Image(
                    painter = painterResource(rateusIcon[index].image),
                    contentDescription = "",
                    Modifier
                        .size(35.dp)
                        .noRippleClickable {
                            // Tapping past the selection raises it to this cell.
                            selectedRating.value = index
                        }
                )
                Text(
                    text = rateusIcon[index].text,
                    color = Color.Black,
                    fontSize = 12.getScaledSp(),
                    fontFamily = FontFamily(Font(R.font.regular))
                )
            }
        }
    }
}
