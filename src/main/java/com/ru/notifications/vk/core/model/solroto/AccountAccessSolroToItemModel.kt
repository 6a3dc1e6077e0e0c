/*
 * Groups the account-access entry kinds under one sealed type, so a when over them can be
 * exhaustive.
 */
package com.ru.notifications.vk.core.model.solroto

sealed class AccountAccessSolroToItemModel : SolroToItemModel()
