/*
 * Holds one question's fields as strings; it has the same fields as QuestionCATData but is a
 * separate type.
 */
package com.velrovan.programsinc.API.ApiModelClass

data class QuestionDetailUpdateData(
    val question_description: String,
    val question_id: String,
    val question_image: String,
    val question_name: String,
    val question_short_description: String,
    val question_version: String
)
