// Stand-in for androidx.media3's Projection.Mesh (media3 is not served), under the obfuscated name the
// copied projection decoder in app.common.view.AppUtils makes; nothing reads its sub-meshes.
package k2

import f3.SpatialPoint

@Suppress("UNUSED_PARAMETER")
class SpatialSet(subMeshes: Array<SpatialPoint?>)
