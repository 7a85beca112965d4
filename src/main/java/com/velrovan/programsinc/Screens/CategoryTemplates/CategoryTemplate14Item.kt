/*
 * Draws one lazy-grid cell for a category: a fixed-height shadowed box that loads the category
 * image with Coil, dims it with a half-opacity black layer, and centres the category name in white
 * bold text on top. Tapping the cell runs a CategoryTemplate14ItemClick built from the same list
 * and index, so the click acts on the entry that is shown.
 */
package com.velrovan.programsinc.Screens.CategoryTemplates

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.category_table
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp
import com.velrovan.programsinc.noRippleClickable

/**
 * index must be a valid position in categorySelectAll, because both the image data and the name
 * are read from categorySelectAll[index].
 */
@Composable
internal fun LazyGridItemScope.CategoryTemplate14Item(
    index: Int,
    categorySelectAll: List<category_table>,
    navHostController: NavHostController
) {
    // The height is 220.dp when Utils.isTabDevice(Utils.activity) returns true and 180.dp
    // otherwise. Padding comes before the shadow, so the shadow surrounds the inner area.
    Box(
        modifier = Modifier
            .padding(10.dp)
            .fillMaxWidth()
            .height(if (Utils.isTabDevice(Utils.activity)) 220.dp else 180.dp)
            .shadow(5.dp)
            .noRippleClickable(CategoryTemplate14ItemClick(categorySelectAll, index, navHostController)),
        contentAlignment = Alignment.Center
    ) {
        val context = LocalContext.current

        // Placeholder and error use the same drawable, so an image that is still loading looks the
        // same as one that failed. Size.ORIGINAL makes Coil decode at the source resolution rather
        // than at the cell size.
        val painter = rememberAsyncImagePainter(
            ImageRequest
                .Builder(context)
                .data(categorySelectAll[index].categoryImage)
                .apply { placeholder(R.drawable.placeholder) }
                .apply { error(R.drawable.placeholder) }
                .size(Size.ORIGINAL)
                .build()
        )

        // FillBounds stretches the image to the box and ignores its aspect ratio. The background
        // follows darkMode.value and shows through any transparent pixels.
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize()
                .background(if (darkMode.value) Color.Black else Color.White),
            contentScale = ContentScale.FillBounds
        )

        // Transparent black layer with 0.5 opacity
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f))
        )

        // The text is drawn last, so it sits above the dark layer. The Box contentAlignment
        // centres it.
        Text(
            text = categorySelectAll[index].categoryName,
            color = Color.White,
            fontSize = getScaledSp(Utils.size_14_20),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.regular)),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis
        )
    }
}
