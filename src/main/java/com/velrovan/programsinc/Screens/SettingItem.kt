package com.velrovan.programsinc.Screens

/**
 * Data class, so two items with equal fields compare equal.
 */
data class SettingItem(val imagename: Int,val categoryname:String, val iconname: Int)
