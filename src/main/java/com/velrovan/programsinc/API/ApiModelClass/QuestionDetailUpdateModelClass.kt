/*
 * Wraps a single QuestionDetailUpdateData, not a list, with message and result strings.
 */
package com.velrovan.programsinc.API.ApiModelClass

data class QuestionDetailUpdateModelClass(
    val `data`: QuestionDetailUpdateData,
    val message: String,
    val result: String
)
