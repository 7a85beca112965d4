package com.velrovan.programsinc.Screens

// No-op callback
private val SettingContent4 = {}
