package com.velrovan.programsinc.Screens.SettingItems

/**
 * style is the code that is stored when the item is picked. text is its menu label.
 */
data class Styles(
    val style: String,
    val text: String
)
