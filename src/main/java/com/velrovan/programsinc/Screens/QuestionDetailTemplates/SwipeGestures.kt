package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.velrovan.programsinc.Ads.AdsCommon
import com.velrovan.programsinc.Ads.loadInterstitialAd
import com.velrovan.programsinc.Screens.questionIdList
import com.velrovan.programsinc.Screens.selectedId
import kotlin.math.abs

// A swipe to the left opens the next question, a swipe to the right the previous one.
// Every move counts towards the interstitial ad, which is shown once the count passes seven.
internal suspend fun PointerInputScope.detectSwipeGestures(
    offsetX: MutableState<Float>,
    minSwipeOffset: MutableState<Int>,
) {
    detectDragGestures(
        // Each drag is judged on its own distance: short or cancelled drags add nothing to the next.
        onDragStart = { offsetX.value = 0f },
        onDragEnd = {
            if (offsetX.value <= 0f && abs(offsetX.value) > minSwipeOffset.value) {
                // Moves forward only while a next id exists in questionIdList.
                if (selectedId.value >= 0
                    && questionIdList.size > selectedId.value + 1
                    && questionIdList.size != selectedId.value + 1
                ) {
                    selectedId.value = selectedId.value + 1
                    AdsCommon.interstitialAdCount = AdsCommon.interstitialAdCount + 1
                    // The counter is zeroed before the ad is shown, so from zero the ad appears on
                    // every eighth move.
                    if (AdsCommon.interstitialAdCount > AdsCommon.InterstitialAdFixedCount) {
                        AdsCommon.interstitialAdCount = 0
                        loadInterstitialAd()
                    }
                }
                // The offset is reset even when no move happens, so the next drag starts from
                // zero.
                offsetX.value = 0f
            } else if (offsetX.value >= 0f && abs(offsetX.value) > minSwipeOffset.value) {
                // Stays put on the first question instead of going below index 0.
                if (selectedId.value >= 1) {
                    println("selcetedId ${selectedId.value}")
                    selectedId.value = selectedId.value - 1
                    AdsCommon.interstitialAdCount = AdsCommon.interstitialAdCount + 1
                    if (AdsCommon.interstitialAdCount > AdsCommon.InterstitialAdFixedCount) {
                        AdsCommon.interstitialAdCount = 0
                        loadInterstitialAd()
                    }
                }
                offsetX.value = 0f
            }
        },
        onDrag = { change, dragAmount ->
            change.consume()
            offsetX.value = offsetX.value + dragAmount.x
        }
    )
}

/**
 * The next or previous question is chosen only when the drag ends, never while it is moving.
 */
suspend fun PointerInputScope.swipeGestures(
    offsetX: MutableState<Float>,
    minSwipeOffset: MutableState<Int>
) = detectDragGestures(
    onDragEnd = SwipeEndAction(offsetX, minSwipeOffset),
    onDrag = DragOffsetAction(offsetX)
)
