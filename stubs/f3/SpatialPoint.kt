// Stand-in for androidx.media3's Projection.SubMesh (media3 is not served), under the obfuscated name the
// copied projection decoder in app.common.view.AppUtils uses. Holds one sub-mesh; nothing is drawn.
package f3

class SpatialPoint(
    @JvmField val textureId: Int,
    @JvmField val vertices: FloatArray,
    @JvmField val textureCoords: FloatArray,
    @JvmField val mode: Int,
)
