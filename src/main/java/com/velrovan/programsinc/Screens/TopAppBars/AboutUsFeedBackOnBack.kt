/*
 * Adapts the given onBack lambda into a function object that only calls it, with no checks or
 * state of its own.
 */
package com.velrovan.programsinc.Screens.TopAppBars

class AboutUsFeedBackOnBack(private val onBack: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        onBack.invoke()
    }
}
