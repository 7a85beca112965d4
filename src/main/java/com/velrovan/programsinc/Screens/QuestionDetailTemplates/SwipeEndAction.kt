package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import androidx.compose.runtime.MutableState
import com.velrovan.programsinc.Screens.questionIdList
import com.velrovan.programsinc.Screens.selectedId
import kotlin.math.abs

class SwipeEndAction(
    private val offsetX: MutableState<Float>,
    private val minSwipeOffset: MutableState<Int>
) : () -> Unit {

    override fun invoke() {
        // A leftward drag past minSwipeOffset advances to the next id only if one exists. offsetX
        // resets after every drag, so a short drag adds nothing to the next.
        if (offsetX.value <= 0 && abs(offsetX.value) > minSwipeOffset.value) { // right to left
            if (selectedId.value >= 0 && questionIdList.size > selectedId.value + 1 && questionIdList.size != selectedId.value + 1)
                selectedId.value++
            offsetX.value = 0f
        } else if (offsetX.value >= 0 && abs(offsetX.value) > minSwipeOffset.value) { //left to right
            // A rightward swipe steps back but never below index 0.
            if (selectedId.value >= 1)
                selectedId.value--
            offsetX.value = 0f
        }
        offsetX.value = 0f
    }
}
