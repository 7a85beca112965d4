/*
 * Pairs an integer icon with a name; as a data class, equality compares both fields.
 */
package com.velrovan.programsinc.Screens.CategoryTemplates

data class MenuIcon(
    val icon: Int,
    val name: String,
)
