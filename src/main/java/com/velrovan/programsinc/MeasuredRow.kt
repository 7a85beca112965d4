package com.velrovan.programsinc

import androidx.compose.ui.layout.Placeable

/**
 * Width and height are vars and can change after construction. The item list cannot.
 */
private data class MeasuredRow(
    val items: List<Placeable>,
    var width: Int,
    var height: Int
)
