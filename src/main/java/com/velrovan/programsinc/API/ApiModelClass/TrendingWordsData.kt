/*
 * Holds one trending-word record; every field, including the count and ids, is a String.
 */
package com.velrovan.programsinc.API.ApiModelClass

data class TrendingWordsData(
    val app_id: String,
    val trending_words: String,
    val words_count: String,
    val words_id: String
)
