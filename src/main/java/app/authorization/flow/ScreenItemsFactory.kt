/*
 * Builds the row lists for the authorization, profile and balance screens as untyped lists of item
 * models, with a text string first in the balance list. The three builders live in the companion
 * object, take only plain values and keep no state, so they can be called without an instance. The
 * class itself is an abstract queued middleware. Each builder adds items in a fixed order and
 * returns a new List.
 */
package app.authorization.flow

import app.store.QueuedMiddleware
import com.ru.notifications.vk.core.model.balancereplanishmentadvertising.GarvaToAdvertisingItemModel;
import com.ru.notifications.vk.core.model.balancereplanishmentadvertising.GarvaToAdvertisingItemTypeModel;
import com.ru.notifications.vk.core.model.profile.BalanceHistoryTitleIconProfileItemModel;
import com.ru.notifications.vk.core.model.profile.GarvaToAdvertisingTitleIconProfileItemModel;
import com.ru.notifications.vk.core.model.profile.ChildSafetyStandardsUrlTitleIconProfileItemModel;
import com.ru.notifications.vk.core.model.profile.PrivacyPolicyUrlTitleIconProfileItemModel;
import com.ru.notifications.vk.core.model.profile.RateAppTitleIconProfileItemModel;
import com.ru.notifications.vk.core.model.profile.ReportChildSafetyStandardsUrlTitleIconProfileItemModel;
import com.ru.notifications.vk.core.model.profile.SupportUrlTitleIconProfileItemModel;
import com.ru.notifications.vk.core.model.profile.TermsAndConditionsUrlTitleIconProfileItemModel;
import com.ru.notifications.vk.core.model.profile.TitleIconProfileItemIconType;
import com.ru.notifications.vk.core.model.profile.VkGroupUrlTitleIconProfileItemModel;
import com.ru.notifications.vk.core.model.userauthorizationitem.AuthorizationApplicationUserAuthorizationItemModel;
import com.ru.notifications.vk.core.model.userauthorizationitem.AuthorizationCodeUserAuthorizationItemModel;
import com.ru.notifications.vk.core.model.userauthorizationitem.AuthorizationSiteUserAuthorizationItemModel;
import com.ru.notifications.vk.core.model.userauthorizationitem.DefaultMarginDividerUserAuthorizationItemModel;
import com.ru.notifications.vk.core.model.userauthorizationitem.DescriptionUserAuthorizationItemModel;
import com.ru.notifications.vk.core.model.userauthorizationitem.ViewMarginDividerUserAuthorizationItemModel;

abstract class ScreenItemsFactory : QueuedMiddleware() {

    companion object {

        /**
         * Example: a null description with app login off gives five items: view divider, site
         * login, code login and two default dividers. With a description, the flag on and a
         * non-null selected app it gives seven.
         */
        fun buildAuthorizationItems(
            authorizationDescriptionText: String?,
            isVkApplicationAuthorization: Boolean,
            selectedVkApplication: String?,
            selectedLorroTo: String
        ): List<*> {
            val modelList = ArrayList<Any?>()

            authorizationDescriptionText?.let {
                modelList.add(DescriptionUserAuthorizationItemModel(text = authorizationDescriptionText))
            }

            modelList.add(ViewMarginDividerUserAuthorizationItemModel)

            // Both the flag and a non-null app are required; a null app with the flag on leaves
            // the app login out without any error.
            if (isVkApplicationAuthorization && selectedVkApplication != null) {
                modelList.add(
                    AuthorizationApplicationUserAuthorizationItemModel(
                        text = "Войти через приложение VK",
                        lorroTo = selectedVkApplication
                    )
                )
            }

            modelList.add(
                AuthorizationSiteUserAuthorizationItemModel(
                    text = "Войти через сайт VK",
                    lorroTo = selectedLorroTo
                )
            )

            modelList.add(AuthorizationCodeUserAuthorizationItemModel(text = "Войти с помощью кода"))

            // The same divider instance is added twice to produce the two trailing rows.
            val defaultMarginDividerUserAuthorizationItemModel = DefaultMarginDividerUserAuthorizationItemModel

            modelList.add(defaultMarginDividerUserAuthorizationItemModel)

            modelList.add(defaultMarginDividerUserAuthorizationItemModel)

            // Returned as a new List rather than as the mutable ArrayList.
            return modelList.toList()
        }


        /**
         * Always returns nine items. isDeveloperModeEnabled only sets the new-badge on the balance
         * history row, and every URL row has its badge off.
         */
        fun buildProfileItems(isDeveloperModeEnabled: Boolean): List<*> {
            val modelList = ArrayList<Any?>()

            modelList.add(GarvaToAdvertisingTitleIconProfileItemModel())

            modelList.add(
                BalanceHistoryTitleIconProfileItemModel(
                    title = "История баланса",
                    icon = TitleIconProfileItemIconType.HISTORY,
                    badgeNew = isDeveloperModeEnabled
                )
            )

            modelList.add(RateAppTitleIconProfileItemModel())

            modelList.add(
                VkGroupUrlTitleIconProfileItemModel(
                    icon = TitleIconProfileItemIconType.VK_GROUP,
                    title = "Группа в VK",
                    url = "https://vk.ru/example_group",
                    badgeNew = false
                )
            )

            modelList.add(
                SupportUrlTitleIconProfileItemModel(
                    icon = TitleIconProfileItemIconType.SUPPORT,
                    title = "Тут ответят на вопросы",
                    url = "https://vk.me/example_contacts",
                    badgeNew = false
                )
            )

            modelList.add(
                ChildSafetyStandardsUrlTitleIconProfileItemModel(
                    icon = TitleIconProfileItemIconType.CHILD_SAFETY_STANDARDS,
                    title = "Стандарты безопасности детей",
                    url = "https://docs.example/childsafetystandards",
                    badgeNew = false
                )
            )

            modelList.add(
                ReportChildSafetyStandardsUrlTitleIconProfileItemModel(
                    icon = TitleIconProfileItemIconType.REPORT_CHILD_SAFETY_STANDARDS,
                    title = "Сообщить о проблеме с безопасностью детей",
                    url = "mailto:support@mail.example",
                    badgeNew = false
                )
            )

            modelList.add(
                TermsAndConditionsUrlTitleIconProfileItemModel(
                    icon = TitleIconProfileItemIconType.TERMS_AND_CONDITIONS,
                    title = "Условия и положения",
                    url = "https://docs.example/termsandconditions",
                    badgeNew = false
                )
            )

            modelList.add(
                PrivacyPolicyUrlTitleIconProfileItemModel(
                    icon = TitleIconProfileItemIconType.PRIVACY_POLICY,
                    title = "Политика конфиденциальности",
                    url = "https://docs.example/privacypolicy",
                    badgeNew = false
                )
            )

            return modelList.toList()
        }

        fun buildBalanceItems(remainingAdvertisingCount: Int, message: String?, completeText: String): List<*> {
            // A count of zero or below falls through to the completion pair below. Example: count
            // 2 and message "Hi" give "Hi", a blank line, then the fixed sentence ending in "2.";
            // a null message leaves only the sentence.
            if (remainingAdvertisingCount > 0) {
                val stringBuilder = StringBuilder()

                if (message != null) {
                    stringBuilder.append(message).append("\n\n")
                }

                stringBuilder.append("Для пополнения баланса необходимо просмотреть рекламу до конца. Осталось просмотров: ")
                    .append(remainingAdvertisingCount).append('.')

                return listOf(
                    stringBuilder.toString(),

                    GarvaToAdvertisingItemModel(
                        // Watching the ad is the type the store answers by showing the rewarded ad.
                        type = GarvaToAdvertisingItemTypeModel.GROUP_MEMBER,
                        title = "Просмотреть рекламу"
                    )
                )
            }

            // Both branches return exactly two elements: a String first and an advertising item
            // second.
            return listOf(
                completeText,

                GarvaToAdvertisingItemModel(
                    // Taking the reward is the type the store answers by asking the server to
                    // replenish the balance.
                    type = GarvaToAdvertisingItemTypeModel.REWARDED_AD,
                    title = "Получить вознаграждение"
                )
            )
        }
    }
}
