/*
 * A reusable no-arg callback that sets Utils.vmObj.alertMsg to false each time it is invoked.
 */
package com.velrovan.programsinc.Screens

import com.velrovan.programsinc.Utils

object HideAlertMessage : () -> Unit {
    override fun invoke() {
        Utils.vmObj.alertMsg.value = false
    }
}
