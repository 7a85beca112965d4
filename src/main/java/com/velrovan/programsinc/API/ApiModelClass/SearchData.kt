/*
 * Holds one search hit as strings; unlike QuestionListUpdateData, it has no sub-category id or
 * flag.
 */
package com.velrovan.programsinc.API.ApiModelClass

data class SearchData(
    val category_id: String,
    val question_description: String,
    val question_id: String,
    val question_image: String,
    val question_name: String,
    val question_short_description: String,
    val question_version: String
)
