/*
 * Accepts string models that contain inline SVG markup, and builds load data whose cache key and
 * fetcher both carry that string.
 */
package svg2

import app.fileio.ErrorCollector
import loader.DataFetcher
import loader.LoadData
import loader.ModelLoader

/**
 * Model loader that identifies strings containing SVG data.
 */
class SvgModelLoader : ModelLoader<String> {
    /**
     * The match is case-sensitive, so markup written as "<SVG" is not handled.
     */
    override fun handles(model: String): Boolean =
        model.contains("<svg", ignoreCase = false)

    override fun buildLoadData(
        model: String,
        width: Int,
        height: Int,
        options: ErrorCollector
    ): LoadData<Any?> {
        return LoadData(
            SvgCacheKey(model),
            DataFetcher(model, 2)
        )
    }
}
