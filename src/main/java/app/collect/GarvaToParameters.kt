package app.collect

/**
 * What GarvaToStore is built with: the "info" text the rewarded-ads sheet was opened with (shown
 * above the views left), or null.
 */
data class GarvaToParameters(val info: String?)
