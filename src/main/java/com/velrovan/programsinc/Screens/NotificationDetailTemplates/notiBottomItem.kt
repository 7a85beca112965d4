/*
 * Holds an integer icon and a title; equality and copy() use both fields.
 */
package com.velrovan.programsinc.Screens.NotificationDetailTemplates

data class notiBottomItem(
    val icon: Int,
    val title: String,
)
