// Stand-in for the consent SDK, which can't be had here.
package com.google.android.ump

/**
 * Lacks the SDK's error code.
 */
class FormError(val message: String)
