/*
 * Holds the two directions, INWARDS and OUTWARDS, for scale transitions.
 */
package com.velrovan.programsinc.Navigation

enum class ScaleTransitionDirection {
    INWARDS,
    OUTWARDS
}
