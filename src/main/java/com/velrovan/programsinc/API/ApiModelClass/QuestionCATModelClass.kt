/*
 * Wraps a list of QuestionCATData together with message and result strings.
 */
package com.velrovan.programsinc.API.ApiModelClass

data class QuestionCATModelClass(
    val data: List<QuestionCATData>,
    val message: String,
    val result: String
)
