/*
 * Produces one value on each invoke, chosen by kind and built from the stored source. Most
 * branches cast source to an expected type and wrap some of its fields in Koin parameters through
 * paramsOf or DefinitionParameters. Others build message, action, job-queue or navigation objects,
 * return an iterator, unwrap a Lazy, or get the Java class of a KType. Source and kind are fixed
 * at construction, so an instance always takes the same branch, and a source of the wrong type
 * makes the cast throw ClassCastException.
 */
package app.data.mapping

import app.authorization.flow.SettingsCommand
import app.authorization.flow.ShowMessageEvent
import app.authorization.message.ShowMessageState
import kotlin.jvm.functions.Function0 as ValueProducer
import app.collect.AdvertisingTypeSelectedAction
import app.collect.GarvaToStore
import app.collect.ContentProviderHolder
import app.collect.Success
import app.solroto.state.SolroToViewModel
import app.history.state2.BaseState as HistoryAction
import app.history.state2.StaticCancellableMessage as ReloadAction
import app.history.state2.ShowMessage as HistoryShowMessage
import kotlin.Lazy as Provider
import app.jobs.JobQueueManager
import app.navigation2.NavigationCommandApplier
import app.store.BaseStore
import app.store.ItemProvider
import app.targets2.TalreLorStoreParameters
import app.targets3.SettingsEvent
import app.targets3.ShowMessage
import app.targets3.StaticCancellableMessage
import app.userauthorization.UserAuthorizationViewModel
import kotlin.collections.toMutableList as toValueList
import authdialog.UserAuthorizationDialog
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.feature.action.history.presentation.fragment.ActionHistoryFragment
import com.ru.notifications.vk.feature.friend.history.presentation.fragment.SolroToFragment
import com.ru.notifications.vk.feature.group.history.presentation.fragment.GroupHistoryFragment
import com.ru.notifications.vk.feature.userauthorization.code.presentation.fragment.UserAuthorizationCodeDialogFragment
import com.ru.notifications.vk.feature.userauthorization.update.presentation.fragment.UserAuthorizationUpdateDialogFragment.Companion.InstantiateObject
import com.ru.notifications.vk.presentation.MainActivity
import org.koin.core.parameter.parametersOf as paramsOf
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KType as ClassifierHolder
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import targetsetting.TargetSettingViewModel
import app.util2.AppUtils
import notifications.talrelor.viewmodel.TalreLorViewModel
import viewholder.ViewHolderCallback

// Builds a different lazily requested value for each kind of source
class MultiProvider(
    @JvmField val source: Any,
    @JvmField val kind: Int,
) : ValueProducer<Any?> {
    /**
     * Nothing is cached, so each call reads source again. Branches such as 0 or 14 pick up the
     * current property values, and constructing branches such as 3 or 18 create a new object every
     * time.
     */
    override fun invoke() = when (kind) {
        0 -> paramsOf((source as TargetViewModel).targetModel)
        1 -> {
            val command = source as SettingsCommand
            // The cast to ShowMessageEvent throws for any other SettingsCommand. Kinds 11, 12 and
            // 19 use the same narrowing cast to a single subtype.
            ShowMessageState((command as ShowMessageEvent).message)
        }
        2 -> paramsOf((source as UserAuthorizationViewModel).key)
        3 -> JobQueueManager((source as BaseStore).dispatcher)
        4 -> source as ItemProvider
        5 -> {
            val dialogFragment = source as UserAuthorizationDialog

            // Both lines read the same parcelable stored under "instantiate_object".
            // requireArguments throws when the fragment has no arguments, and the !! throws when
            // the entry is absent.
            val info = AppUtils.getParcelableCompat(dialogFragment.requireArguments(), "instantiate_object", InstantiateObject::class.java)!!.info
            val serverModel = AppUtils.getParcelableCompat(dialogFragment.requireArguments(), "instantiate_object", InstantiateObject::class.java)!!.serverModel
            // The parameters are passed by position, with info first and serverModel second.
            DefinitionParameters(arrayOf<Any?>(info, serverModel).toValueList())
        }
        6 -> TalreLorStoreParameters(source as TargetModel)
        // This yields null when the classifier is not a ClassBasedDeclarationContainer.
        7 -> {
            ((source as ClassifierHolder).classifier as? ClassBasedDeclarationContainer)?.jClass
        }
        // Kinds 8 and 9 return a new iterator on each call, so every invoke starts iteration from
        // the beginning.
        8 -> (source as Array<*>).iterator()
        9 -> (source as Iterable<*>).iterator()
        10 -> AdvertisingTypeSelectedAction((source as GarvaToStore).getRewardedAdId())
        11 -> AdvertisingTypeSelectedAction(((source as ContentProviderHolder) as Success).rewardedAdId)
        12 -> ShowMessage(((source as SettingsEvent) as StaticCancellableMessage).message)
        13 -> {
            val fragment= source as SolroToFragment
            // Kinds 13, 17 and 21 pass the same shape: 20, the fragment's targetModel, and two
            // identical flags that are true only when targetModel is null. For example, a null
            // model gives (20, null, true, true).
            paramsOf(20, fragment.targetModel, fragment.targetModel == null, fragment.targetModel == null)
        }
        14 -> paramsOf((source as TargetSettingViewModel).settingType, (source as TargetSettingViewModel).targetModel)
        15 -> {
            val viewModel = source as SolroToViewModel
            paramsOf(viewModel.type, viewModel.tab)
        }
        // Reading value initializes the Lazy on the first call, and the result must be a
        // ViewHolderCallback or the cast throws.
        16 -> (source as Provider<*>).value as ViewHolderCallback
        17 -> {
            val fragment= source as GroupHistoryFragment
            paramsOf(20, fragment.targetModel, fragment.targetModel == null, fragment.targetModel == null)
        }
        18 -> NavigationCommandApplier(source as MainActivity)
        19 -> HistoryShowMessage(((source as HistoryAction) as ReloadAction).message)
        20 -> {
            val fragment = source as UserAuthorizationCodeDialogFragment
            // getString returns null when the "code" key is missing, so this parameter can be
            // null.
            paramsOf(fragment.requireArguments().getString("code"))
        }
        21 -> {
            val f= source as ActionHistoryFragment
            paramsOf(20, f.targetModel, f.targetModel == null, f.targetModel == null)
        }
        else -> paramsOf((source as TalreLorViewModel).targetId)
    }
}
