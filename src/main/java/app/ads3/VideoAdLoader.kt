/*
 * Declares VideoAdLoader's constructor. Only downloader and videoRepository become properties, and
 * the other three are plain parameters.
 */
package app.ads3

import android.os.Handler
import ui.UiCallbackHandle

class VideoAdLoader(
    val downloader: AssetDownloader,
    timeSource: TimeSource,
    val videoRepository: EventCallback,
    uiHandler: Handler,
    uiCallbackHandle: UiCallbackHandle
)
