/*
 * A reusable no-arg callback that sets three flags to false: questCATLoad, vmObj.questCATFail and
 * ApiCalls.questUPDInitial.
 */
package com.velrovan.programsinc.Screens

import com.velrovan.programsinc.API.ApiCalls.questUPDInitial
import com.velrovan.programsinc.Utils

object ResetQuestCatState : () -> Unit {
    override fun invoke() {
        questCATLoad.value = false
        Utils.vmObj.questCATFail.value = false
        questUPDInitial = false
    }
}
