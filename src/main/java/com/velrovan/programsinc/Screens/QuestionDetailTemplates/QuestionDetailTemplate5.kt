/*
 * Shows the detail screen for one question. It turns the star and tick flags into drawable ids for
 * a bottom action row and reads the font size, line height, spacing and family from shared
 * preferences. It then shows a scrollable body with a banner ad pinned beneath it. The body
 * appears only when the shared question id list is non-empty and its size exceeds selectedId's
 * value. A null or empty list shows "Try Again", and an out-of-range index shows nothing. A
 * loading flag starts true and is cleared by a callback posted for 500 ms later.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import android.os.Handler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavHostController
import com.velrovan.programsinc.Ads.BottomBannerAds
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.RoomTable.questionpage
import com.velrovan.programsinc.Screens.questionIdList
import com.velrovan.programsinc.Screens.selectedId
import com.velrovan.programsinc.Screens.darkMode
import com.velrovan.programsinc.Utils
import com.velrovan.programsinc.getScaledSp
import kotlin.jvm.internal.Ref

@Composable
fun QuestionDetailTemplate5(
    questDetailByQID: questionpage,
    starCheck: MutableState<Boolean>,
    tickCheck: MutableState<Boolean>,
    alertMsg: MutableState<Boolean>,
    navHostController: NavHostController
) {

    // Keyed on starCheck.value, so the icon is rebuilt whenever the flag changes: false gives the
    // outlined star and true the filled one.
    val bottomItemStar = remember(starCheck.value) {
        mutableStateOf(if (!starCheck.value) R.drawable.staroutlined else R.drawable.starfilled)
    }

    val bottomItemTickCheck =
        remember(tickCheck.value) { mutableStateOf(if (!tickCheck.value) R.drawable.circletickoutline else R.drawable.circletick) }

    val bottomItemShare = R.drawable.share

    // Not remembered, so the list is rebuilt on every recomposition from the current icon ids, in
    // the order star, tick, share.
    val questDetailBottomItem =
        mutableStateListOf(
            bottomItemStar.value,
            bottomItemTickCheck.value,
            bottomItemShare
        )


    // Unkeyed remember reads the stored int once per composition and converts it to Float, so
    // later preference changes are not picked up while this screen stays composed.
    val fontSize =
        remember {
            mutableStateOf(Utils.sharedhelper.getInt(Utils.activity, Utils.font_size).toFloat())
        }

    val fontHeight =
        remember {
            mutableStateOf(Utils.sharedhelper.getInt(Utils.activity, Utils.font_height).toFloat())
        }

    val fontSpace =
        remember {
            mutableStateOf(Utils.sharedhelper.getInt(Utils.activity, Utils.font_space).toFloat())
        }

    val fontFamilySelect =
        remember { mutableStateOf(Utils.sharedhelper.getString(Utils.activity, Utils.font_family)) }


    if (questionIdList != null && questionIdList.isNotEmpty()) {
        // selectedId.value indexes questionIdList, so with size 5 only values 0 to 4 pass and 5
        // renders nothing, since there is no else branch here.
        if (questionIdList.size > selectedId.value) {


            val lazyListState = rememberLazyListState()

            // These holders are plain objects, not remembered, so each recomposition creates new
            // ones starting at 0.
            val scrolledY = Ref.FloatRef()
            val previousOffset = Ref.IntRef()

            val isLoading = remember { mutableStateOf(true) }

            // A new Handler and delayed callback are created on every recomposition. Once
            // isLoading is false, further callbacks leave it unchanged.
            val handler = Handler()

            handler.postDelayed({
                isLoading.value = false
            }, 500)



            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // weight(1f) gives the list the height left after the banner box, keeping the ad
                // at the bottom.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .background(if (darkMode.value) Color.Black else Color.White),
                    state = lazyListState
                ) {
                    // The whole body is one item, so the list scrolls it as a single block, with
                    // lazyListState also passed in.
                    item {
                        QuestionDetailTemplate5Body(
                            questDetailByQID,
                            scrolledY,
                            lazyListState,
                            previousOffset,
                            navHostController,
                            isLoading,
                            fontSize,
                            fontSpace,
                            fontHeight,
                            fontFamilySelect,
                            questDetailBottomItem,
                            starCheck,
                            alertMsg,
                            tickCheck
                        )
                    }
                }
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    BottomBannerAds()
                }
            }

        }
    } else {
        // Reached only when questionIdList is null or empty.
        Text(
            "Try Again",
            fontSize = getScaledSp(14),
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
}
