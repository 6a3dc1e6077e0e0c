// Stand-in for androidx.media3's Projection.SubMesh (media3 is not served), under the obfuscated name the
// copied projection decoder in app.common.view.AppUtils makes; nothing reads a sub-mesh, nothing is drawn.
package f3

@Suppress("UNUSED_PARAMETER")
class SpatialPoint(textureId: Int, vertices: FloatArray, textureCoords: FloatArray, mode: Int)
