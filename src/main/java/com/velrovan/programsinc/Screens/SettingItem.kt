/*
 * Value type of two Int icons and a title, compared field by field.
 */
package com.velrovan.programsinc.Screens

data class SettingItem(val icon: Int,val title:String, val arrowIcon: Int)
