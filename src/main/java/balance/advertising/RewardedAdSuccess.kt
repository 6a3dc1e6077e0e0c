/*
 * Holds a rewarded ad's id and its items as one RewardedAdResult with value equality: equal ids
 * and equal lists make equal results, and the hash is id hash × 31 + list hash.
 */
package balance.advertising

import java.util.ArrayList

class RewardedAdSuccess(
    val rewardedAdId: String,
    val itemList: ArrayList<*>
) : RewardedAdResult {
    override fun equals(other: Any?): Boolean {
        return if (this !== other) {
            if (other is RewardedAdSuccess && rewardedAdId == other.rewardedAdId && itemList == other.itemList) true else false
        } else true
    }

    override fun hashCode(): Int {
        return rewardedAdId.hashCode() * 31 + itemList.hashCode()
    }

    override fun toString(): String {
        return "Success(rewardedAdId=$rewardedAdId, itemList=$itemList)"
    }
}
