/*
 * Returns a LazyListScope extension lambda instead of emitting content directly, so the caller
 * runs it inside a lazy list's content block to add exactly one item. The scroll state, the Ref
 * holders and the MutableState and SnapshotStateList values are passed on as the same objects, so
 * anything the item content writes into them is visible to the caller.
 */
package com.velrovan.programsinc.Screens.QuestionDetailTemplates

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.velrovan.programsinc.RoomDB.RoomTable.questionpage

import kotlin.jvm.internal.Ref

// Content of the question detail LazyColumn: a single item holding the whole detail view.
internal fun QuestionDetailLazyContent(
    scroll: ScrollState,
    headerHeightPx: Float,
    questDetailByQID: questionpage,
    scrolledY: Ref.FloatRef,
    lazyListState: LazyListState,
    previousOffset: Ref.IntRef,

    sliderFontsize: MutableState<Float>,
    sliderFontspace: MutableState<Float>,
    sliderFontheight: MutableState<Float>,
    fontFamilySelect: MutableState<String>,
    questDetailBottomItem: SnapshotStateList<Int>,
    starCheck: MutableState<Boolean>,
    alertMsg: MutableState<Boolean>,
    tickCheck: MutableState<Boolean>
) : LazyListScope.() -> Unit= {
        item (){
            // This call returns a function, which is then invoked with this, the scope of the
            // single item. The slider parameters are matched by name here, from the lowercase
            // sizing spelling to the camel-case one.
            QuestionDetailTemplate4ItemContent(
                scrollState=scroll,
                headerHeightPx=headerHeightPx,
                questDetailByQID=questDetailByQID,
                scrolledY=scrolledY,
                lazyListState=lazyListState,
                previousOffset=previousOffset,
                sliderFontSize=sliderFontsize,
                sliderFontSpace=sliderFontspace,
                sliderFontHeight=sliderFontheight,
                fontFamilySelect=fontFamilySelect,
                questDetailBottomItem=questDetailBottomItem,
                starCheck=starCheck,
                alertMsg=alertMsg,
                tickCheck=tickCheck
            )(this)
        }
    }
