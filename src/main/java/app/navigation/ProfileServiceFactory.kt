/*
 * Builds a value on each invoke, picked by an integer type, and returns it as Any, so the caller
 * has to cast it to what that type yields. Types 0, 1 and 24 give empty Groups, while 2 to 5 and
 * every unmatched type give a serializer for lists of strings. Types 6 to 11 and 13 to 22 give
 * kotlinx ObjectSerializers for single object instances, and 12 gives a polymorphic serializer
 * over TaskApiModel. Type 23 gives a list serializer for server database models, and 25 to 28 give
 * message values. No state is kept between calls.
 */
package app.navigation

import app.adapter.Group
import app.errors.ErrorMessage
import messages.EmptyCancellableMessage
import app.reducers.StaticCancellableMessage
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import app.lanneria.JsonDiscriminatorAnnotation
import app.serializers.extra.ServerDatabaseModelSerializer
import taskmodel.ReadActionAcceptHistoryListSerializer
import taskmodel.ReadActionFriendHistoryListSerializer
import taskmodel.ReadActionGroupHistoryListSerializer
import taskmodel.ReadHistoryListSerializer
import taskmodel.ReadTargetHistoryFriendListSerializer
import taskmodel.ReadTargetListSerializer
import taskmodel.SerialIdAnnotation
import taskmodel.TaskApiModel
import api.update.tasks.UpdateAcceptHistoryListTaskApiModelSerializer
import taskmodel.UpdateAccountAcceptSerializer
import taskmodel.UpdateActionAcceptHistoryListSerializer
import taskmodel.UpdateActionFriendHistoryListSerializer
import taskmodel.UpdateActionGroupHistoryListSerializer
import api.update.tasks.UpdateActionHistoryListTaskApiModel
import taskmodel.UpdateActionSerializer
import taskmodel.UpdateActionStoryHistoryListSerializer
import taskmodel.UpdateBaseSerializer
import api.update.tasks.UpdateSolroToListTaskApiModel
import api.update.tasks.UpdateSolroToListTaskApiModelSerializer
import api.update.tasks.UpdateGroupHistoryListTaskApiModel
import api.update.tasks.UpdateGroupHistoryListTaskApiModelSerializer
import taskmodel.UpdateHistoryListSerializer
import taskmodel.UpdateProfileSerializer
import api.update.tasks.UpdateStoryHistoryListTaskApiModel
import api.update.tasks.UpdateStoryHistoryListTaskApiModelSerializer
import api.update.tasks.UpdateTargetFriendListTaskApiModel
import api.update.tasks.UpdateTargetFriendListTaskApiModelSerializer
import api.update.tasks.UpdateTargetGroupListTaskApiModel
import api.update.tasks.UpdateTargetGroupListTaskApiModelSerializer
import taskmodel.UpdateTargetListSerializer
import api.update.tasks.UpdateTargetTaskApiModel
import api.update.tasks.UpdateTaskApiModelSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer

// Lazily created groups, serializers and messages, selected by type
class ProfileServiceFactory(
    val type: Int
) : () -> Any {
    /**
     * Matching is on exact values only. A negative type or one above 28 falls to else, so type 99
     * yields the same kind of string-list serializer as type 2.
     */
    override fun invoke(): Any = when (type) {
        // Types 0 and 1 each return a fresh empty Group, so two callers never share rows through
        // this factory.
        0 -> {
            Group()
        }
        1 -> {
            Group()
        }
        // Types 2 to 5 are interchangeable: each builds its own ArrayListSerializer over
        // StringSerializer.
        2 -> {
            ArrayListSerializer(StringSerializer)
        }
        3 -> {
            ArrayListSerializer(StringSerializer)
        }
        4 -> {
            ArrayListSerializer(StringSerializer)
        }
        5 -> {
            ArrayListSerializer(StringSerializer)
        }
        6 -> {
            // ObjectSerializer takes the serial name, the single instance it stands for and the
            // class annotations. Decoding returns that same instance, and encoding writes an empty
            // structure. Types 6 to 11 differ only in name, instance and the
            // JsonDiscriminatorAnnotation argument, which rises by one per type from 17 to 22.
            ObjectSerializer("r_a_ac_h_l", ReadActionAcceptHistoryListSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(17)))
        }
        7 -> {
            ObjectSerializer("r_a_fr_h_l", ReadActionFriendHistoryListSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(18)))
        }
        8 -> {
            ObjectSerializer("r_a_gr_h_l", ReadActionGroupHistoryListSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(19)))
        }
        9 -> {
            ObjectSerializer("r_b_h_l", ReadHistoryListSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(20)))
        }
        10 -> {
            ObjectSerializer("r_t_h_f_l", ReadTargetHistoryFriendListSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(21)))
        }
        11 -> {
            ObjectSerializer("r_t_l", ReadTargetListSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(22)))
        }
        // SealedClassSerializer pairs the subclass array with the serializer array by index and
        // rejects arrays of unequal length. When decoding, the class discriminator value is
        // matched against each paired serializer's serial name to pick the subclass, so two
        // entries sharing a serial name cannot coexist.
        12 -> {
            // Both arrays hold 23 entries. Each ObjectSerializer entry sits at the same position as its
            // serializer class in the class array, so additions and reorders must be made to both
            // arrays together. The nested ObjectSerializer entries reuse the names of types 6 to 11 and 13 to
            // 22 but carry annotation 23. They are therefore separate objects from those types.
            SealedClassSerializer(
                "com.ru.notifications.vk.core.api.model.task.TaskApiModel",
                TaskApiModel::class,
                arrayOf(UpdateActionHistoryListTaskApiModel::class, UpdateSolroToListTaskApiModel::class, UpdateGroupHistoryListTaskApiModel::class, UpdateStoryHistoryListTaskApiModel::class, ReadActionAcceptHistoryListSerializer::class, ReadActionFriendHistoryListSerializer::class, ReadActionGroupHistoryListSerializer::class, ReadHistoryListSerializer::class, ReadTargetHistoryFriendListSerializer::class, ReadTargetListSerializer::class, UpdateTargetFriendListTaskApiModel::class, UpdateTargetGroupListTaskApiModel::class, UpdateTargetTaskApiModel::class, UpdateAccountAcceptSerializer::class, UpdateActionSerializer::class, UpdateActionAcceptHistoryListSerializer::class, UpdateActionFriendHistoryListSerializer::class, UpdateActionGroupHistoryListSerializer::class, UpdateActionStoryHistoryListSerializer::class, UpdateHistoryListSerializer::class, UpdateBaseSerializer::class, UpdateProfileSerializer::class, UpdateTargetListSerializer::class),
                arrayOf(UpdateAcceptHistoryListTaskApiModelSerializer, UpdateSolroToListTaskApiModelSerializer, UpdateGroupHistoryListTaskApiModelSerializer, UpdateStoryHistoryListTaskApiModelSerializer, ObjectSerializer("r_a_ac_h_l", ReadActionAcceptHistoryListSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(23))), ObjectSerializer("r_a_fr_h_l", ReadActionFriendHistoryListSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(23))), ObjectSerializer("r_a_gr_h_l", ReadActionGroupHistoryListSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(23))), ObjectSerializer("r_b_h_l", ReadHistoryListSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(23))), ObjectSerializer("r_t_h_f_l", ReadTargetHistoryFriendListSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(23))), ObjectSerializer("r_t_l", ReadTargetListSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(23))), UpdateTargetFriendListTaskApiModelSerializer, UpdateTargetGroupListTaskApiModelSerializer, UpdateTaskApiModelSerializer, ObjectSerializer("u_acc_ac_s", UpdateAccountAcceptSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(23))), ObjectSerializer("u_a", UpdateActionSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(23))), ObjectSerializer("u_a_ac_h_l", UpdateActionAcceptHistoryListSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(23))), ObjectSerializer("u_a_fr_h_l", UpdateActionFriendHistoryListSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(23))), ObjectSerializer("u_a_gr_h_l", UpdateActionGroupHistoryListSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(23))), ObjectSerializer("u_a_st_h_l", UpdateActionStoryHistoryListSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(23))), ObjectSerializer("u_b_h_l", UpdateHistoryListSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(23))), ObjectSerializer("u_b", UpdateBaseSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(23))), ObjectSerializer("u_p", UpdateProfileSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(23))), ObjectSerializer("u_t_l", UpdateTargetListSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(23)))),
                arrayOf<Annotation>(JsonDiscriminatorAnnotation(23))
            )
        }
        // Types 13 to 17 follow the same shape as 6 to 11, with JsonDiscriminatorAnnotation
        // arguments 24, 26, 27, 28 and 29; no branch here uses 25.
        13 -> {
            ObjectSerializer("u_acc_ac_s", UpdateAccountAcceptSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(24)))
        }
        14 -> {
            ObjectSerializer("u_a", UpdateActionSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(26)))
        }
        15 -> {
            ObjectSerializer("u_a_ac_h_l", UpdateActionAcceptHistoryListSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(27)))
        }
        16 -> {
            ObjectSerializer("u_a_fr_h_l", UpdateActionFriendHistoryListSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(28)))
        }
        17 -> {
            ObjectSerializer("u_a_gr_h_l", UpdateActionGroupHistoryListSerializer, arrayOf<Annotation>(JsonDiscriminatorAnnotation(29)))
        }
        // Types 18 to 22 carry a SerialIdAnnotation instead, with arguments 0, 1, 2, 5 and 9 in
        // that order. These annotations only reach code that reads the descriptor's annotations;
        // ObjectSerializer itself encodes the same way whatever they hold.
        18 -> {
            ObjectSerializer("u_a_st_h_l", UpdateActionStoryHistoryListSerializer, arrayOf<Annotation>(SerialIdAnnotation(0)))
        }
        19 -> {
            ObjectSerializer("u_b_h_l", UpdateHistoryListSerializer, arrayOf<Annotation>(SerialIdAnnotation(1)))
        }
        20 -> {
            ObjectSerializer("u_b", UpdateBaseSerializer, arrayOf<Annotation>(SerialIdAnnotation(2)))
        }
        21 -> {
            ObjectSerializer("u_p", UpdateProfileSerializer, arrayOf<Annotation>(SerialIdAnnotation(5)))
        }
        22 -> {
            ObjectSerializer("u_t_l", UpdateTargetListSerializer, arrayOf<Annotation>(SerialIdAnnotation(9)))
        }
        // Type 23 wraps ServerDatabaseModelSerializer in a list serializer, so it encodes and
        // decodes lists of those models.
        23 -> {
            ArrayListSerializer(ServerDatabaseModelSerializer)
        }
        // Type 24 is a third fresh Group, independent of the Groups from types 0 and 1.
        24 -> {
            Group()
        }
        // Types 25 and 27 build StaticCancellableMessage objects with the same text, as separate
        // instances on each call.
        25 -> {
            StaticCancellableMessage(message = "Неизвестная ошибка. Попробуй еще раз!")
        }
        // Type 26 is the only branch that hands back an existing reference instead of constructing
        // one, so every call returns the same EmptyCancellableMessage.
        26 -> {
            EmptyCancellableMessage
        }
        27 -> {
            StaticCancellableMessage(message = "Неизвестная ошибка. Попробуй еще раз!")
        }
        28 -> {
            // Type 28 builds an ErrorMessage rather than a cancellable message, with its own fixed
            // text.
            ErrorMessage("Неизвестная ошибка, перезапусти приложение.")
        }
        else -> {
            // Returns a new string-list serializer rather than failing, so an unexpected type is
            // not reported here and only shows up when the caller casts or uses the result.
            ArrayListSerializer(StringSerializer)
        }
    }
}
