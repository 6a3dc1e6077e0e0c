/*
 * Holds a session and its ad and media event objects, each nullable and reassignable.
 */
package app.ads3

import media.MediaEvents
import tracking.OmAdEvents

data class OMSessionHolder(
    var omSession: OmSession2? = null,
    var omAdEvents: OmAdEvents? = null,
    var mediaEvents: MediaEvents? = null,
)
