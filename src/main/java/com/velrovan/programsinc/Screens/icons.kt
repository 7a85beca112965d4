/*
 * Holds an icon entry's image resource ids and its display texts.
 */
package com.velrovan.programsinc.Screens

data class icons(
    val id: Int,
    val image: Int,
    val text: String,
    val selectedImage: Int,
    val heading: String,
    val message: String,
    val textRate: String
)
