/*
 * Wraps one AdSource in a holder whose reference cannot be reassigned.
 */
package app.ads2

import app.ads.chartboost.AdSource

class AdHolderI(
    val ad: AdSource
)
