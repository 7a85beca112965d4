// Stand-in for the ads SDK, which can't be had here.
package com.google.android.gms.ads

/**
 * Carries only a message; the SDK's AdError also has a code and domain.
 */
open class AdError(val message: String)

class LoadAdError(message: String) : AdError(message)

class AdInspectorError(message: String) : AdError(message)
