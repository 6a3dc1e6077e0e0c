package app.balance.advertising

import app.authorization.flow.ScreenItemsFactory
import app.collect.LoadInfoIntent
import app.collect.SetModelList
import com.ru.notifications.vk.core.model.balancereplanishmentadvertising.GarvaToAdvertisingDataModel

/**
 * The loaded rewarded-ad data as the store's state: the ad id, the views left and the complete
 * text, with the rows built from them and the info the sheet was opened with.
 */
internal fun GarvaToAdvertisingDataModel.toState(action: LoadInfoIntent) = SetModelList(
    rewardedAdId,
    viewsCount,
    completeText,
    ScreenItemsFactory.buildBalanceItems(viewsCount, action.info, completeText),
)
