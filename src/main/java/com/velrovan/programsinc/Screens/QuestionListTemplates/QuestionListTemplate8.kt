/*
 * Shows the questions of Utils.category_id as a list of image cards, and provides the row
 * composable that draws each card. QuestionListTemplate8 fetches the questions and restores or
 * creates the scroll state under the "Overview" key. For each question it passes the name, the
 * image string, the read flag and a click modifier to QuestionListTemplate8ItemContent. A click
 * hands the whole result and the row index to QuestionList_OnClick, and an empty result shows
 * NoDataFound.
 */
package com.velrovan.programsinc.Screens.QuestionListTemplates

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter

import com.velrovan.programsinc.NoDataFound
import com.velrovan.programsinc.Screens.QuestionList_OnClick
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Screens.SaveListStateOnDispose
import com.velrovan.programsinc.Screens.rememberForeverLazyListState
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.Utils.Companion.selectedFontStyle

@Composable
fun QuestionListTemplate8(navHostController: NavHostController){

    // Every use below reads this one result, so the item count, the row content and the click
    // index stay consistent with each other.
    val questCATselectAll =
        Utils.questionCATDbVmObj.QuestionCATSelectByCategory(Utils.category_id)

    if (questCATselectAll.isNotEmpty()) {

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(if (darkMode.value) Color.Black else Color.White)
                .padding(
                    top = if (Utils.screenFlag == "QuestionList") 60.dp else 0.dp ,
                    bottom = if (Utils.screenFlag=="QuestionList") 100.dp else 0.dp) ,
            contentAlignment = Alignment.TopStart,
        ) {

            // This follows the same rule and uses the same "Overview" key as
            // QuestionListTemplate7: a non-zero Utils.initialOffset picks the kept state, and zero
            // starts at the top.
            val lazyListState =
                if (Utils.initialOffset != 0)
                    rememberForeverLazyListState(key = "Overview")
                else
                    rememberLazyListState()

            // Saved on leaving as well, so the first return from a detail (rememberForeverLazyListState) finds it.
            DisposableEffect(Unit) { SaveListStateOnDispose(lazyListState, "Overview", "") }
            LazyColumn(state = lazyListState) {
                items(questCATselectAll.size) { index ->
                    questCATselectAll[index].let { //It will take one-by-one question

                        Column(
                            modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            // The click is passed in as a modifier, and the row appends it last,
                            // so the tap area lies inside the row's padding and border; markasread
                            // chooses between the two border styles.
                            QuestionListTemplate8ItemContent(it.questionName, it.questionImage, it.markasread,
                                Modifier.clickable(
                                        //To avoid ripple-effect on the card, interactionSource & indication parameters are required.
                                        interactionSource = MutableInteractionSource(),
                                        indication = null,
                                        onClick = {
                                            QuestionList_OnClick(questCATselectAll, index, navHostController)
                                        }
                                    ))
                        }
                    }
                }

            }
        }

    } else {
        NoDataFound()
    }

}

// The style "1" row: image over a one-line caption, with the caller's click. Also used by
// LibraryListTemplate8 and SearchListItem.
@Composable
fun QuestionListTemplate8ItemContent(name: String, image: String, read: Boolean, modifier: Modifier = Modifier) {
    // Modifier order sets the layout: the 15dp/5dp/10dp padding comes first, the border is then
    // drawn around the remaining area, and the caller's modifier comes last. A read item gets a
    // 0dp border in Color.Unspecified, so nothing visible, while an unread item gets a 1dp white
    // outline with 5dp corners.
    Column(

        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 15.dp, end = 15.dp, top = 5.dp, bottom = 10.dp
            )
            .then(
                if (read)
                    Modifier.border(
                        BorderStroke(0.dp, Color.Unspecified),
                        shape = RoundedCornerShape(5.dp)
                    )
                else
                    Modifier.border(
                        BorderStroke(1.dp, Color.White),
                        shape = RoundedCornerShape(5.dp)
                    )
            )
            .then(modifier)
    ) {

        // The image string is parsed as a Uri and loaded by Coil. FillWidth together with
        // fillMaxWidth scales the image to the row width and keeps its aspect ratio, so the height
        // follows the image; for example, a 2:1 image in a 300dp-wide row becomes 150dp tall. A
        // null contentDescription leaves it unlabelled for accessibility services.
        Image(
            painter = rememberAsyncImagePainter(Uri.parse(image)),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.fillMaxWidth()
        )

        // The caption background covers only the text itself, which has no width modifier, so it
        // spans the text plus 8dp of padding rather than the whole row. Styling matches
        // QuestionListTemplate7, and long names are cut to one line ending in an ellipsis.
        Text(
            name,
            modifier = Modifier.background(
                if (darkMode.value)
                    Color.Black
                else
                    Color.White
            ).padding(8.dp),
            fontFamily = Utils.selectedFontFamily,
            fontSize = Utils.fontSizeStyle.sp,
            fontWeight = selectedFontStyle,
            style = TextStyle(
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false
                )
            ),
            color = Color(Utils.selectedFontStyleColor),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
