/*
 * Kodein type reference capturing StorageEntry; unlike the other tokens here, it is public.
 */
package app.di2

import app.storage.StorageEntry
import org.kodein.type.TypeReference

class StorageEntryTypeToken : TypeReference<StorageEntry>()
