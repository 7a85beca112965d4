/*
 * Holds one question's details as strings, without any category or sub-category id.
 */
package com.velrovan.programsinc.API.ApiModelClass

data class SearchQuestionDetailData(
    val question_description: String,
    val question_id: String,
    val question_image: String,
    val question_name: String,
    val question_short_description: String,
    val question_version: String
)
