/*
 * Holds one question record entirely as strings, including category and sub-category ids, version,
 * and a sub-category flag kept as text rather than a boolean.
 */
package com.velrovan.programsinc.API.ApiModelClass

data class QuestionListUpdateData(
    val category_id: String,
    val is_sub_category_avalilable: String,
    val question_description: String,
    val question_id: String,
    val question_image: String,
    val question_name: String,
    val question_short_description: String,
    val question_version: String,
    val sub_category_id: String
)
