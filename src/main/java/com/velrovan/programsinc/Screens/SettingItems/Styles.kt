package com.velrovan.programsinc.Screens.SettingItems

/**
 * Style is the code that is stored when the item is picked. text is its menu label.
 */
data class Styles(
    val Style: String,
    val text: String
)
