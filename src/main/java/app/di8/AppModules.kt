package app.di8

import app.solroto.ui.SolroToViewModel
import app.friends.store.FriendStore
import org.koin.dsl.module

object AppModules {

    /**
     * Both are factories, so every get() builds a new instance and nothing is shared between
     * callers.
     */
    val modules = module {
        factory { FriendStore(get()) }
        factory { SolroToViewModel(get()) }
    }
}
