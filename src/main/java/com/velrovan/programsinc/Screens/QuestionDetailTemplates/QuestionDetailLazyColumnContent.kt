/*
 * Supplies the body of a lazy list as a reusable object. Calling it with a LazyListScope adds one
 * item, and that item builds a QuestionDetailItem from the held state and runs it inside the
 * item's scope. The mutable holders, snapshot list and scroll state are passed by reference, so
 * they are shared with whoever created this object.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController

import com.velrovan.programsinc.RoomDB.RoomTable.questionpage

import kotlin.jvm.internal.Ref

/**
 * Implementing Function1 over LazyListScope lets an instance stand wherever a LazyListScope.() ->
 * Unit content lambda is expected.
 */
internal class QuestionDetailLazyColumnContent(
    private val questDetailByQID: questionpage?,
    private val scrolledY: Ref.FloatRef,
    private val lazyListState: LazyListState,
    private val previousOffset: Ref.IntRef,
    private val navHostController: NavHostController,
    private val isLoading: MutableState<Boolean>,
    private val slider_fontsize: MutableState<Float>,
    private val slider_fontspace: MutableState<Float>,
    private val slider_fontheight: MutableState<Float>,
    private val fontFamilySelect: MutableState<String>,
    private val questDetailBottomItem: SnapshotStateList<Int>,
    private val starCheck: MutableState<Boolean>,
    private val alertMsg: MutableState<Boolean>,
    private val tickCheck: MutableState<Boolean>
) :
    Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Only one item is added, so the whole question detail scrolls as a single list entry.
        lazyListScope.item {
            // questDetailByQID must be non-null by the time this item composes, or the !! throws a
            // NullPointerException. The trailing (this) invokes the constructed QuestionDetailItem
            // with the current item scope.
            QuestionDetailItem(
                questDetailByQID!!,
                scrolledY,
                lazyListState,
                previousOffset,
                navHostController,
                isLoading,
                slider_fontsize,
                slider_fontspace,
                slider_fontheight,
                fontFamilySelect,
                questDetailBottomItem,
                starCheck,
                alertMsg,
                tickCheck
            )(this)
        }
    }
}
