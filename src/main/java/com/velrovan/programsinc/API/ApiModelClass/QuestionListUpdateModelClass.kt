/*
 * Wraps a list of QuestionListUpdateData records and a separate list of deleted_ids, plus message
 * and result strings.
 */
package com.velrovan.programsinc.API.ApiModelClass

data class QuestionListUpdateModelClass(
    val `data`: List<QuestionListUpdateData>,
    val deleted_ids: List<String>,
    val message: String,
    val result: String
)
