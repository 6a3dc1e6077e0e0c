package com.ru.notifications.vk.core.model.vkapplication

/**
 * Kind of a VK application. The screens read it by ordinal (0 VK app, 1 social app, 2 mini app,
 * 3 game, 4 HTML5 mini game, 5 site, 6 standalone app); parcels carry the constant name.
 */
enum class VkApplicationTypeModel {
    VK_APP,
    SOCIAL_APP,
    MINI_APP,
    GAME,
    HTML5_GAME,
    SITE,
    STANDALONE
}
