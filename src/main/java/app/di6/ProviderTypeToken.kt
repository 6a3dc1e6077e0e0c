/*
 * Captures evrabex.UserListParameters, imported under an alias, as a Kodein type.
 */
package app.di6

import org.kodein.type.TypeReference
import evrabex.UserListParameters as UserListStoreParameters

internal class ProviderTypeToken : TypeReference<UserListStoreParameters>()
