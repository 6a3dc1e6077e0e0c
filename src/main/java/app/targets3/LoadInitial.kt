package app.targets3

internal data class LoadInitial(
    val firstItemId: String?,
    val perPageLimit: Int,
) : SettingsAction {
    // The always-null query sits between both fields in the hash
    override fun hashCode(): Int {
        // 961 is 31 squared, so firstItemId null with perPageLimit 20 hashes to 20.
        return (firstItemId?.hashCode() ?: 0) * 961 + perPageLimit
    }

    /**
     * The text starts with "Load(" and shows query=null, so log lines do not match the class name.
     */
    override fun toString(): String {
        return "Load(" +
                "firstItemId=" + firstItemId + ", " +
                "query=" + null + ", " +
                "perPageLimit=" + perPageLimit +
                ")"
    }
}
