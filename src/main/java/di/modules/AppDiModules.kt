package di.modules

import grouphistory.GroupHistoryViewModel
import notifications2.HistoryStore
import org.koin.dsl.module

abstract class AppDiModules {

    companion object {

        val diModule = module {

            // A factory runs its lambda on every lookup, so getInstance is called per injection.
            factory { HistoryStore.getInstance() }

            factory { GroupHistoryViewModel(get()) }
        }
    }
}
