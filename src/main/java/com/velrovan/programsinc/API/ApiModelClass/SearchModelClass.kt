/*
 * Wraps the search hits as a SearchData list, alongside message and result strings.
 */
package com.velrovan.programsinc.API.ApiModelClass

data class SearchModelClass(
    val `data`: List<SearchData>,
    val message: String,
    val result: String
)
