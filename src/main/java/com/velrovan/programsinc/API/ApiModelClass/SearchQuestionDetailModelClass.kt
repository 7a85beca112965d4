/*
 * Wraps exactly one SearchQuestionDetailData, not a list, alongside message and result strings.
 */
package com.velrovan.programsinc.API.ApiModelClass

data class SearchQuestionDetailModelClass(
    val `data`: SearchQuestionDetailData,
    val message: String,
    val result: String
)
