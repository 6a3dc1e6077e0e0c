// Stand-in for androidx.media3's Projection.Mesh (media3 is not served), under the obfuscated name the
// copied projection decoder in app.common.view.AppUtils uses. Holds the decoded sub-meshes.
package k2

import f3.SpatialPoint

class SpatialSet(@JvmField val subMeshes: Array<SpatialPoint?>)
