/*
 * Immutable value holding a params string with an index and scroll offset; only params has a
 * default.
 */
package com.velrovan.programsinc.Screens

data class KeyParams(
    val params: String = "",
    val index: Int,
    val scrollOffset: Int
)
