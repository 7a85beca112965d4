/*
 * A singleton no-arg callback whose invoke does nothing.
 */
package com.velrovan.programsinc.Screens

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
