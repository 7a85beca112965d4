/*
 * A zero-argument function object whose invoke does nothing at all.
 */
package com.velrovan.programsinc.Screens

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
