// The SealedClassSerializer constructor that takes class annotations is library-internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lanneria

import app.common.SharedState
import api.grouphistory.AccountAccessLostGroupHistoryApiModel
import api.grouphistory.AccessLostApiModelSerializer as AccountAccessLostGroupHistoryApiModelSerializer
import api.grouphistory.AccountAccessRestoredGroupHistoryApiModel
import api.grouphistory.AccountAccessRestoredGroupHistoryApiModelSerializer
import api.grouphistory.AddEventEventGroupHistoryApiModel
import api.grouphistory.GroupHistoryItemSerializer as AddEventGroupHistoryApiModelSerializer
import api.grouphistory.AddGroupEventGroupHistoryApiModel
import api.grouphistory.AddGroupEventGroupHistoryApiModelSerializer
import api.grouphistory.AddPageEventGroupHistoryApiModel
import api.grouphistory.AddPostGroupHistoryApiModelSerializer as AddPageEventGroupHistoryApiModelSerializer
import api.grouphistory.DisableSubscriptionGroupHistoryApiModel
import api.grouphistory.DisableSubscriptionGroupHistoryApiModelSerializer
import api.grouphistory.EnableSubscriptionGroupHistoryApiModel
import api.grouphistory.EnableSubscriptionGroupHistorySerializer as EnableSubscriptionGroupHistoryApiModelSerializer
import api.grouphistory.ExpireSubscriptionGroupHistoryApiModel
import api.grouphistory.ExSubscriptionHistorySerializer as ExpireSubscriptionGroupHistoryApiModelSerializer
import api.grouphistory.GroupHistoryApiModel
import api.grouphistory.RemoveEventEventGroupHistoryApiModel
import api.grouphistory.RemoveEventGroupHistoryApiModelSerializer
import api.grouphistory.RemoveGroupEventGroupHistoryApiModel
import api.grouphistory.RemoveGroupEventGroupHistoryApiModelSerializer
import api.grouphistory.RemovePageEventGroupHistoryApiModel
import api.grouphistory.RemovePageEventGroupHistoryApiModelSerializer
import api.grouphistory.TargetAccessLostGroupHistoryApiModel
import api.grouphistory.ActivityLogHistorySerializer as TargetAccessLostGroupHistoryApiModelSerializer
import api.grouphistory.TargetAccessRestoredGroupHistoryApiModel
import api.grouphistory.TargetGroupHistoryApiModelSerializer as TargetAccessRestoredGroupHistoryApiModelSerializer
import app.header.StickyHeaderHelper
import app.notice.EmptyNotice
import app.notice.NoticeMessage
import app.model.SealedModelTwo as DeleteParametersApiModel
import app.model.SealedModelThree as ListGetParametersApiModel
import app.model.SealedModel as ParametersApiModel
import app.model.SealedModelFour as UpdateGetParametersApiModel
import app.status.EmptyStatus
import app.status.StatusMessage
import app.target.TargetDeactivatedApiModel
import api.model.target.TargetApiModelSerializer as TargetSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.coroutines.flow.MutableSharedFlow
import app.history2.JsonClassDiscriminatorImpl as SerialInfoAnnotation

/** Creates the lazily built value selected by [kind]. */
@OptIn(InternalSerializationApi::class)
class SerializerFactory(private val kind: Int) : () -> Any {

    /**
     * The branch is evaluated again on every call, so each constructor branch returns a new
     * instance, and a caller that needs one shared value, such as a Lazy built from this function,
     * must keep the result. Kinds not listed below, including negatives, fall to the else branch
     * and return EmptyNotice.
     */
    override fun invoke(): Any = when (kind) {
        // Kinds 0, 1 and 2 each give a serializer for a list of strings. They differ only in the
        // kind that selects them.
        0 -> ListSerializer(String.serializer())
        1 -> ListSerializer(String.serializer())
        2 -> ListSerializer(String.serializer())
        // Builds a sealed-class serializer for GroupHistoryApiModel. The subclass array and the
        // serializer array are paired by position, so the thirteen subclasses and thirteen
        // serializers must keep the same order and length, and a new subclass needs its serializer
        // at the same index. The string becomes the serial name of the descriptor, and the
        // annotation array is attached to the descriptor as its class annotations.
        3 -> SealedClassSerializer(
            "com.ru.notifications.vk.core.api.model.grouphistory.GroupHistoryApiModel",
            GroupHistoryApiModel::class,
            arrayOf(
                AccountAccessLostGroupHistoryApiModel::class,
                AccountAccessRestoredGroupHistoryApiModel::class,
                AddPageEventGroupHistoryApiModel::class,
                AddEventEventGroupHistoryApiModel::class,
                AddGroupEventGroupHistoryApiModel::class,
                RemoveEventEventGroupHistoryApiModel::class,
                RemoveGroupEventGroupHistoryApiModel::class,
                RemovePageEventGroupHistoryApiModel::class,
                DisableSubscriptionGroupHistoryApiModel::class,
                EnableSubscriptionGroupHistoryApiModel::class,
                ExpireSubscriptionGroupHistoryApiModel::class,
                TargetAccessLostGroupHistoryApiModel::class,
                TargetAccessRestoredGroupHistoryApiModel::class
            ),
            arrayOf(
                AccountAccessLostGroupHistoryApiModelSerializer,
                AccountAccessRestoredGroupHistoryApiModelSerializer,
                AddPageEventGroupHistoryApiModelSerializer,
                AddEventGroupHistoryApiModelSerializer,
                AddGroupEventGroupHistoryApiModelSerializer,
                RemoveEventGroupHistoryApiModelSerializer,
                RemoveGroupEventGroupHistoryApiModelSerializer,
                RemovePageEventGroupHistoryApiModelSerializer,
                DisableSubscriptionGroupHistoryApiModelSerializer,
                EnableSubscriptionGroupHistoryApiModelSerializer,
                ExpireSubscriptionGroupHistoryApiModelSerializer,
                TargetAccessLostGroupHistoryApiModelSerializer,
                TargetAccessRestoredGroupHistoryApiModelSerializer
            ),
            arrayOf<Annotation>(SerialInfoAnnotation(11))
        )
        // Kinds 4 to 7 also give list-of-strings serializers, as do kinds 16, 17, 22, 24, 26 and
        // 27.
        4 -> ListSerializer(String.serializer())
        5 -> ListSerializer(String.serializer())
        6 -> ListSerializer(String.serializer())
        7 -> ListSerializer(String.serializer())
        // Kind 8 wraps a fixed escaped message in a StatusMessage. Kind 10 wraps a different
        // message the same way.
        8 -> StatusMessage("\u041d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u0430\u044f \u043e\u0448\u0438\u0431\u043a\u0430. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439 \u0435\u0449\u0435 \u0440\u0430\u0437!")
        9 -> EmptyStatus
        10 -> StatusMessage("\u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u043f\u043e\u0434\u043e\u0436\u0434\u0438.")
        11 -> StickyHeaderHelper()
        // Kinds 12 to 15 give open polymorphic serializers. The concrete subclass is looked up at
        // run time in the serializers module, so each subclass, such as SolroToDeleteParams for
        // kind 13, must be registered there or encoding and decoding fail.
        12 -> PolymorphicSerializer(ParametersApiModel::class)
        13 -> PolymorphicSerializer(DeleteParametersApiModel::class)
        14 -> PolymorphicSerializer(ListGetParametersApiModel::class)
        15 -> PolymorphicSerializer(UpdateGetParametersApiModel::class)
        16 -> ListSerializer(String.serializer())
        17 -> ListSerializer(String.serializer())
        18 -> SharedState()
        // Kinds 19 to 21 each create a separate flow with default settings: no replay and no extra
        // buffer. emit therefore suspends until every current subscriber has taken the value, and
        // a value emitted while there are no subscribers is dropped.
        19 -> MutableSharedFlow<Any?>()
        20 -> MutableSharedFlow<Any?>()
        21 -> MutableSharedFlow<Any?>()
        22 -> ListSerializer(String.serializer())
        // This enum serializer takes its element names from the constant names and encodes a value
        // by its position in values(). Renaming a TargetDeactivatedApiModel constant therefore
        // changes its JSON text, and reordering the constants changes the index that index-based
        // formats write.
        23 -> EnumSerializer(
            "com.ru.notifications.vk.core.api.model.target.TargetDeactivatedApiModel",
            TargetDeactivatedApiModel.values()
        )
        24 -> ListSerializer(String.serializer())
        // Kind 25 gives a list serializer whose elements use TargetSerializer.
        25 -> ListSerializer(TargetSerializer)
        26 -> ListSerializer(String.serializer())
        27 -> ListSerializer(String.serializer())
        // Kind 28 wraps the same escaped text as kind 8, but in a NoticeMessage. Every other kind
        // not listed goes on to the else branch.
        28 -> NoticeMessage("\u041d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u0430\u044f \u043e\u0448\u0438\u0431\u043a\u0430. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439 \u0435\u0449\u0435 \u0440\u0430\u0437!")
        else -> EmptyNotice
    }
}
