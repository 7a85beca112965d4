/*
 * A paged category update response: changed records, deleted ids, and string paging fields and
 * result code.
 */
package com.velrovan.programsinc.API.ApiModelClass

data class CatUpdateModelClass(
    val currentPage: String,
    val data: List<CatUpdateData>,
    val deleted_ids: List<String>,
    val lastPage: String,
    val message: String,
    val perPage: String,
    val result: String,
    val total: String
)
