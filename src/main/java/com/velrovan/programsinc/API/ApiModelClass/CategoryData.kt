/*
 * Holds one category's fields as strings, including its id and sub-category flag.
 */
package com.velrovan.programsinc.API.ApiModelClass

data class CategoryData(
    val category_description: String,
    val category_id: String,
    val category_image: String,
    val category_name: String,
    val is_sub_category_avalilable: String
)
