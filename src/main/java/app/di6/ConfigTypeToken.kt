/*
 * Captures ChannelRepository as a runtime generic type for Kodein lookups.
 */
package app.di6

import app.auth.state.ChannelRepository
import org.kodein.type.TypeReference

internal class ConfigTypeToken : TypeReference<ChannelRepository>()
