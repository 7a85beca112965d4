package com.velrovan.programsinc

/**
 * Each method needs its native library loaded beforehand, or UnsatisfiedLinkError is thrown.
 */
class programsinkotlin {
    //use the keyword `external` before the actual native method
    external fun getAdsManager(): String
    external fun getLiveApi(): String
    external fun legal(): String
    external fun aboutUs(): String
    external fun feedback(): String
}
