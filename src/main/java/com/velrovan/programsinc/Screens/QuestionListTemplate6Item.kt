/*
 * Renders one list row with a question image beside its name, in two layers.
 * QuestionListTemplate6Item picks the entry at index from a question list and hands its name and
 * image to QuestionListTemplate6Row. Other lists can call QuestionListTemplate6Row directly with
 * any name and image pair. The whole row is the tap target and runs the caller's onClick.
 */
package com.velrovan.programsinc.Screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.getScaledSp

/**
 * Row for style "4" (QuestionListTemplate6, LibraryListTemplate6): the question image beside its name.
 */
@Composable
fun QuestionListTemplate6Item(questCATselectAll: List<questionpage>, index: Int, onClick: () -> Unit) {
    // index must be a valid position in questCATselectAll, or the lookup throws. The entry is read
    // twice, once for each field.
    QuestionListTemplate6Row(questCATselectAll[index].questionName, questCATselectAll[index].questionImage, onClick)
}

// The same row for a name and image from any source; SearchListTemplate6Item uses it too.
@Composable
fun QuestionListTemplate6Row(name: String, image: String, onClick: () -> Unit) {
    // clickable is applied before padding, so the padded area also responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 15.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image is cropped to a 60dp square with 8dp rounded corners. The placeholder drawable
        // shows while it loads and when loading fails. A null description leaves the image out of
        // accessibility reading.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current).data(image)
                    .placeholder(R.drawable.placeholder).error(R.drawable.placeholder).build()
            ),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(60.dp).clip(RoundedCornerShape(8.dp))
        )
        Spacer(modifier = Modifier.width(12.dp))
        // Long names stop at two lines with an ellipsis. The color is white in dark mode and black
        // otherwise.
        Text(
            text = name,
            color = if (darkMode.value) Color.White else Color.Black,
            fontSize = getScaledSp(16),
            fontFamily = FontFamily(Font(R.font.regular)),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}
