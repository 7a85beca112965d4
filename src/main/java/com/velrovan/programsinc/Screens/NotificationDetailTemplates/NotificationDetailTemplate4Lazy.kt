/*
 * Supplies a LazyColumn's content as a plain function object of type (LazyListScope) -> Unit, so
 * it can be passed wherever a content lambda is expected. On invocation it adds one item that
 * builds a NotificationDetailTemplate4Content from the held values and renders its Content(). The
 * MutableState, SnapshotStateList and Ref holders are handed on as the same instances, so reads
 * and writes made by the content reach the caller's state.
 */
package com.velrovan.programsinc.Screens.NotificationDetailTemplates

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.velrovan.programsinc.RoomDB.RoomTable.questionpage

import kotlin.jvm.internal.Ref

// LazyColumn content for the template: everything is placed in one single item
internal class NotificationDetailTemplate4Lazy(
    private val darkMode: MutableState<Boolean>,
    private val notiDetailSelect: questionpage,
    private val scrolledY: Ref.FloatRef,
    private val lazyListState: LazyListState,
    private val previousOffset: Ref.IntRef,
    private val sliderFontSize: MutableState<Float>,
    private val sliderFontSpace: MutableState<Float>,
    private val sliderFontHeight: MutableState<Float>,
    private val fontFamilySelect: MutableState<String>,
    private val questDetailBottomItem: SnapshotStateList<Int>,
    private val starCheck: MutableState<Boolean>,
    private val alertMsg: MutableState<Boolean>,
    private val tickCheck: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    /**
     * Each call adds exactly one item to the given scope.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            // The content object is created inside the item's composable lambda, so it is rebuilt
            // whenever that item recomposes. Lasting state lives only in the passed holders.
            with(NotificationDetailTemplate4Content(
                darkMODE = darkMode,
                notiDetailSelect = notiDetailSelect,
                scrolledY = scrolledY,
                lazyListState = lazyListState,
                previousOffset = previousOffset,
                sliderFontSize = sliderFontSize,
                sliderFontSpace = sliderFontSpace,
                sliderFontHeight = sliderFontHeight,
                fontFamilySelect = fontFamilySelect,
                questDetailBottomItem = questDetailBottomItem,
                starCheck = starCheck,
                alertMsg = alertMsg,
                tickCheck = tickCheck
            )) { Content() }
        }
    }
}
