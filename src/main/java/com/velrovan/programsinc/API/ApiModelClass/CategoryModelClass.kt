/*
 * Wraps a list of CategoryData together with message and result strings.
 */
package com.velrovan.programsinc.API.ApiModelClass

data class CategoryModelClass(
    val data: List<CategoryData>,
    val message: String,
    val result: String
)
