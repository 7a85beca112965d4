package com.velrovan.programsinc.Screens

/**
 * Equality and hashing cover all seven fields, id included.
 */
data class icons(
    val id: Int,
    val image: Int,
    val text: String,
    val imagevisible: Int,
    val texte: String,
    val texted: String,
    val textRate: String
)
