/*
 * Lets the kind-6 reducer code refer to GarvaToStore's classes by rewarded-ad names; an alias is
 * the same type, so no conversion happens.
 */
package rewardedad

import app.collect.ContentProviderHolder
import app.collect.Loading
import app.collect.PriceAction
import app.collect.SetModelList
import app.collect.Success

/**
 * The merged reducer's names (kind 6) for GarvaToStore's state and actions (app.collect).
 */
typealias RewardedAdState = ContentProviderHolder
/**
 * Qualified because the alias shares its simple name with the class.
 */
typealias RewardedAdNoneState = app.collect.RewardedAdNoneState
typealias RewardedAdLoadingState = Loading
typealias RewardedAdSuccessState = Success
typealias RewardedAdAction = PriceAction
typealias RewardedAdLoadAction = app.collect.RewardedAdLoadAction
typealias RewardedAdLoadCompleteAction = SetModelList
typealias RewardedAdClearAction = app.collect.RewardedAdClearAction
