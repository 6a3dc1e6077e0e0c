package installations

/**
 * Firebase installation ID together with its auth token.
 *
 * @param fid Firebase Installation ID (FID).
 * @param authToken Authentication token assigned to the given [fid].
 */
class InstallationId(
    val fid: String?,
    val authToken: String?
)

{
    /**
     * Equal only when fid and authToken both match; two nulls count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstallationId) return false
        if (fid != other.fid) return false
        if (authToken != other.authToken) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so equal instances always share a hash.
        var result = fid?.hashCode() ?: 0
        result = 31 * result + (authToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
}
