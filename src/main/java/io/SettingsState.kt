package io

/**
 * What the targets tab shows: the alert flag alone while loading ([AlertState]), or the list ([SettingsSuccessState]).
 */
interface SettingsState
