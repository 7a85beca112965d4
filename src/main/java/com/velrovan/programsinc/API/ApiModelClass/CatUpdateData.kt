/*
 * One category record from a category update response; every field is a string.
 */
package com.velrovan.programsinc.API.ApiModelClass

data class CatUpdateData(
    val category_description: String,
    val category_id: String,
    val category_image: String,
    val category_name: String,
    val is_sub_category_avalilable: String
)
