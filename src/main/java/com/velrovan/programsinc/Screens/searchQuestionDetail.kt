package com.velrovan.programsinc.Screens

/**
 * Holds one question from search results; every field, ids and version included, is a String.
 */
data class searchQuestionDetail(
    val category_id: String,
    val question_description: String,
    val question_id: String,
    val question_image: String,
    val question_name: String,
    val question_short_description: String,
    val question_version: String
)
