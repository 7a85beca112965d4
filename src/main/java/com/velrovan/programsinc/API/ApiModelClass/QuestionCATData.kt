/*
 * Holds one question's fields as strings, with full and short descriptions and a version.
 */
package com.velrovan.programsinc.API.ApiModelClass

data class QuestionCATData(
    val question_description: String,
    val question_id: String,
    val question_image: String,
    val question_name: String,
    val question_short_description: String,
    val question_version: String
)
