/*
 * Reacts to one asset download finishing for a VideoAdLoader. A successful download tracks the
 * asset and yields state 3 for video markup or 2 for other markup, while a failed one yields 1.
 * The state is then looked up to pick what resultLoader does.
 */
package app.ads3

import enums.EnumOrdinals

class AssetDownloadListener(
    val owner: VideoAdLoader,
    val asset: AssetInfo,
    val adUnit: AdMarkup,
    val requestLoader: AdLoader,
    val resultLoader: AdLoader
) : AssetDownloadCallback {

    override fun onAssetDownloaded(success: Boolean) {
        val videoAdLoader = this.owner
        val adMarkup = this.adUnit
        val assetInfo = this.asset
        val downloadStateNeededUpon = if (success) {
            val videoRunner = videoAdLoader.videoRepository
            AssetTracker.track(assetInfo)
            if (adMarkup.isVideo) {
                val markupId = adMarkup.markupId
                // The event is sent only when hasEvent is false, so a repeated download of the
                // same markupId sends no second event.
                if (!videoRunner.hasEvent(markupId)) {
                    videoRunner.sendEvent(adMarkup.markupType, markupId, false, null)
                }
                3
            } else {
                2
            }
        } else if (!success) {
            1
        } else {
            throw androidx.datastore.preferences.protobuf.j1_2(0)
        }
        val adLoader = this.resultLoader
        val localLoaderTag = adLoader.loaderTag
        // the download state is mapped to its branch through the lookup table
        when (ResultCodeMap.mapping[EnumOrdinals.ordinal(downloadStateNeededUpon)]) {
            // This branch sets the asset state to 17, unlocks the asset, drops its local path and
            // clears isLoading.
            1 -> {
                adLoader.setAssetState(assetInfo, 17)
                AdLoader.unlockAll(assetInfo)
                assetInfo.localPath = null
                adLoader.isLoading.set(false)
            }

            2 -> com.bumptech.glide.e_2.a(localLoaderTag, "onAssetDownloaded: Ready to show")
            3 -> com.bumptech.glide.e_2.a(localLoaderTag, "onAssetDownloaded: Success")
            else -> {
            }
        }
    }
}
