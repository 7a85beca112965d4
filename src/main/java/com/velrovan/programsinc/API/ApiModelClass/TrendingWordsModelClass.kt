/*
 * Groups a list of trending-word records with message and result strings.
 */
package com.velrovan.programsinc.API.ApiModelClass

data class TrendingWordsModelClass(
    val data: List<TrendingWordsData>,
    val message: String,
    val result: String
)
