package app.settings

/**
 * The vk settings store as the use cases see it; its one implementation is
 * app.prefs.VkPreferences, which the use cases cast it to.
 */
interface VkSettings
