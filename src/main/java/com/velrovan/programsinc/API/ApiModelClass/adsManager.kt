/*
 * Groups a list of adsManagerData entries with message and result strings.
 */
package com.velrovan.programsinc.API.ApiModelClass

data class adsManager(
    val data: List<adsManagerData>,
    val message: String,
    val result: String
)
