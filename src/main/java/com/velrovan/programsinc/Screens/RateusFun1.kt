package com.velrovan.programsinc.Screens

/**
 * Empty lambda; invoking it does nothing and returns Unit.
 */
private val RateusFun1 = {}
