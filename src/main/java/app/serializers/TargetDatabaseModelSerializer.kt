/*
 * Converts TargetDatabaseModel to and from a 30-element structure by hand, following the shape the
 * kotlinx serialization plugin generates. The descriptor gives each element a wire name and an
 * index from 0 to 29. childSerializers, the when branches in deserialize and the calls in
 * serialize all address elements by those same indices, so the four must stay in step.
 * StatusAudioDatabaseModelSerializer handles the nested status_audio element. The
 * VkApplicationDatabaseModel, TargetLastSeenDatabaseModel and TargetSubscriptionStateDatabaseModel
 * elements go through their own serializer() functions. Deserialize accepts elements in any order
 * but rejects the result unless all 30 were seen.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import vkapplication.VkApplicationDatabaseModel

@OptIn(InternalSerializationApi::class)
object TargetDatabaseModelSerializer : GeneratedSerializer<TargetDatabaseModel> {
    /**
     * Every element is added with false, so none is optional. A nullable field such as photo may
     * carry null, but its key must still appear in the input or the mask check in deserialize
     * fails. The count 30 passed above must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ru.notifications.vk.core.database.model.target.TargetDatabaseModel",
        this, 30
    ).apply {
        // Indices follow this addElement order, so inserting a line here shifts every later index
        // and breaks the literal indices in deserialize and serialize.
        addElement("id", false)
        addElement("vk_id", false)
        addElement("screen_name", false)
        addElement("first_name", false)
        addElement("last_name", false)
        addElement("maiden_name", false)
        addElement("nickname", false)
        addElement("sex", false)
        addElement("photo", false)
        addElement("status", false)
        addElement("status_audio",false)
        addElement("status_formatted",false)
        addElement("online", false)
        addElement("online_application", false)
        addElement("last_seen", false)
        addElement("online_formatted", false)
        addElement("last_seen_formatted", false)
        addElement("deactivated", false)
        addElement("is_closed", false)
        addElement("can_access_closed", false)
        addElement("action_subscription_state", false)
        addElement("friends_count", false)
        addElement("friend_subscription_state", false)
        addElement("groups_count", false)
        addElement("group_subscription_state", false)
        addElement("stories_count", false)
        addElement("last_story_time", false)
        addElement("story_subscription_state", false)
        // updated and created take the last two indices, 28 and 29, and are the only Long elements
        // without a nullable wrapper.
        addElement("updated", false)
        addElement("created", false)
    }

    /**
     * Position i must match element i. The .nullable entries line up with the fields read through
     * decodeNullableSerializableElement. The four TargetSubscriptionStateDatabaseModel.serializer() entries (20,
     * 22, 24, 27) are non-nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer, StringSerializer, StringSerializer.nullable,
            StringSerializer, StringSerializer, StringSerializer.nullable,
            StringSerializer.nullable, StringSerializer, StringSerializer.nullable,
            StringSerializer.nullable, StatusAudioDatabaseModelSerializer.nullable,
            StringSerializer.nullable, StringSerializer.nullable,
            VkApplicationDatabaseModel.serializer().nullable,
            TargetLastSeenDatabaseModel.serializer().nullable, StringSerializer.nullable, StringSerializer.nullable,
            StringSerializer.nullable, BooleanSerializer.nullable, BooleanSerializer.nullable,
            TargetSubscriptionStateDatabaseModel.serializer(), IntSerializer.nullable,
            TargetSubscriptionStateDatabaseModel.serializer(),IntSerializer.nullable,
            TargetSubscriptionStateDatabaseModel.serializer(), IntSerializer.nullable,
            LongSerializer.nullable,TargetSubscriptionStateDatabaseModel.serializer(), LongSerializer, LongSerializer
        )

    /**
     * Each local starts as null, or 0L for the two timestamps, and is filled when its element
     * arrives. The nullable and object decode calls also receive the current local as their
     * previous-value argument. After the loop, the mask decides whether the input is complete
     * before any local is used.
     */
    override fun deserialize(decoder: Decoder): TargetDatabaseModel {
        var id: String? = null
        var vkId: String? = null
        var screenName: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var maidenName: String? = null
        var nickname: String? = null
        var sex: String? = null
        var photo: String? = null
        var status: String? = null
        var statusAudio: StatusAudioDatabaseModel? = null
        var statusFormatted: String?=null
        var online: String? = null
        var onlineApplication: VkApplicationDatabaseModel? = null
        var lastSeen: TargetLastSeenDatabaseModel? = null
        var onlineFormatted: String? = null
        var lastSeenFormatted: String? = null
        var deactivated: String? = null
        var isClosed: Boolean? = null
        var canAccessClosed: Boolean? = null
        var actionSubscriptionState: TargetSubscriptionStateDatabaseModel? = null
        var friendsCount: Int? = null
        var friendSubscriptionState: TargetSubscriptionStateDatabaseModel? = null
        var groupsCount: Int? = null
        var groupSubscriptionState: TargetSubscriptionStateDatabaseModel? = null
        var storiesCount: Int? = null
        var lastStoryTime: Long? = null
        var storySubscriptionState: TargetSubscriptionStateDatabaseModel? = null
        // updated and created are plain Long because decodeLongElement returns a primitive. The 0L
        // start never reaches the result, since the mask check rejects input that lacks either
        // element.
        var updated = 0L
        var created = 0L
        // Bit i of seen1 records that element i was read, so each branch below ORs in 2 to the
        // power i.
        var seen1 = 0

        decoder.beginStructure(descriptor).apply {
            var shouldRepeat = true

            while (shouldRepeat) {
                // -1 means the decoder has no more elements; an index outside 0 to 29 has no field
                // here and raises UnknownFieldException.
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> shouldRepeat = false
                    0 -> {
                        // Non-nullable strings use decodeStringElement, which yields a String
                        // rather than a String?.
                        id = decodeStringElement(descriptor, i)
                        seen1 = seen1 or 1
                    }

                    1 -> {
                        vkId = decodeStringElement(descriptor, i)
                        seen1 = seen1 or 2
                    }

                    2 -> {
                        // Nullable elements go through decodeNullableSerializableElement with the
                        // plain serializer, so an encoded null becomes null instead of failing.
                        // The bit is set either way, so an explicit null still counts as present.
                        screenName =
                            decodeNullableSerializableElement(descriptor, i, StringSerializer, screenName)
                        seen1 = seen1 or 4
                    }

                    3 -> {
                        firstName = decodeStringElement(descriptor, i)
                        seen1 = seen1 or 8
                    }

                    4 -> {
                        lastName = decodeStringElement(descriptor, i)
                        seen1 = seen1 or 16
                    }

                    5 -> {
                        maidenName =
                            decodeNullableSerializableElement(descriptor, i, StringSerializer, maidenName)
                        seen1 = seen1 or 32
                    }

                    6 -> {
                        nickname =
                            decodeNullableSerializableElement(descriptor, i, StringSerializer, nickname)
                        seen1 = seen1 or 64
                    }

                    7 -> {
                        // sex is a non-nullable string element, decoded directly, unlike its
                        // nullable neighbours on either side.
                        sex = decodeStringElement(descriptor, i)
                        seen1 = seen1 or 128
                    }

                    8 -> {
                        photo =
                            decodeNullableSerializableElement(descriptor, i, StringSerializer, photo)
                        seen1 = seen1 or 256
                    }

                    9 -> {
                        status =
                            decodeNullableSerializableElement(descriptor, i, StringSerializer, status)
                        seen1 = seen1 or 512
                    }

                    10 -> {
                        // The nested audio structure is read by
                        // StatusAudioDatabaseModelSerializer, which in turn demands all five of
                        // its own fields whenever the value is not null.
                        statusAudio = decodeNullableSerializableElement(descriptor, i, StatusAudioDatabaseModelSerializer, statusAudio)
                        seen1 = seen1 or 1024
                    }

                    11 -> {
                        statusFormatted =
                            decodeNullableSerializableElement(descriptor, i, StringSerializer, statusFormatted)
                        seen1 = seen1 or 2048
                    }

                    12 -> {
                        online =
                            decodeNullableSerializableElement(descriptor, i, StringSerializer, online)
                        seen1 = seen1 or 4096
                    }

                    13 -> {
                        onlineApplication = decodeNullableSerializableElement(
                            descriptor, i, VkApplicationDatabaseModel.serializer(),
                            onlineApplication
                        )
                        seen1 = seen1 or 8192
                    }

                    14 -> {
                        lastSeen = decodeNullableSerializableElement(
                            descriptor, i, TargetLastSeenDatabaseModel.serializer(),
                            lastSeen
                        )
                        seen1 = seen1 or 16_384
                    }

                    15 -> {
                        onlineFormatted =
                            decodeNullableSerializableElement(descriptor, i, StringSerializer, onlineFormatted)
                        seen1 = seen1 or 32_768
                    }

                    16 -> {
                        lastSeenFormatted =
                            decodeNullableSerializableElement(descriptor, i, StringSerializer, lastSeenFormatted)
                        seen1 = seen1 or 65_536
                    }

                    17 -> {
                        deactivated =
                            decodeNullableSerializableElement(descriptor, i, StringSerializer, deactivated)
                        seen1 = seen1 or 131_072
                    }

                    18 -> {
                        isClosed =
                            decodeNullableSerializableElement(descriptor, i, BooleanSerializer, isClosed)
                        seen1 = seen1 or 262_144
                    }

                    19 -> {
                        canAccessClosed =
                            decodeNullableSerializableElement(descriptor, i, BooleanSerializer, canAccessClosed)
                        seen1 = seen1 or 524_288
                    }

                    20 -> {
                        // The four subscription-state elements (20, 22, 24 and 27) use
                        // decodeSerializableElement without a nullable wrapper. This matches their
                        // non-nullable entries in childSerializers and the !! on them in the
                        // constructor call below.
                        actionSubscriptionState = decodeSerializableElement(descriptor,
                            i,
                            TargetSubscriptionStateDatabaseModel.serializer(),
                            actionSubscriptionState)
                        seen1 = seen1 or 1_048_576
                    }

                    21 -> {
                        friendsCount =
                            decodeNullableSerializableElement(descriptor, i, IntSerializer, friendsCount)
                        seen1 = seen1 or 2_097_152
                    }

                    22 -> {
                        friendSubscriptionState = decodeSerializableElement(descriptor,
                            i,
                            TargetSubscriptionStateDatabaseModel.serializer(),
                            friendSubscriptionState)
                        seen1 = seen1 or 4_194_304
                    }

                    23 -> {
                        groupsCount =
                            decodeNullableSerializableElement(descriptor, i, IntSerializer, groupsCount)
                        seen1 = seen1 or 8_388_608
                    }

                    24 -> {
                        groupSubscriptionState = decodeSerializableElement(descriptor,
                            i,
                            TargetSubscriptionStateDatabaseModel.serializer(),
                            groupSubscriptionState)
                        // From element 24 onward, the bit literals switch to hexadecimal but keep
                        // one bit per index: 0x1_000_000 = 16,777,216 = 2^24, doubling the
                        // previous 8_388_608 = 2^23.
                        seen1 = seen1 or 0x1_000_000
                    }

                    25 -> {
                        storiesCount =
                            decodeNullableSerializableElement(descriptor, i, IntSerializer, storiesCount)
                        seen1 = seen1 or 0x2_000_000
                    }

                    26 -> {
                        lastStoryTime =
                            decodeNullableSerializableElement(descriptor, i, LongSerializer, lastStoryTime)
                        seen1 = seen1 or 0x4_000_000
                    }

                    27 -> {
                        storySubscriptionState = decodeSerializableElement(descriptor,
                            i,
                            TargetSubscriptionStateDatabaseModel.serializer(),
                            storySubscriptionState)
                        seen1 = seen1 or 0x8_000_000
                    }

                    28 -> {
                        // Both timestamps are read as primitive longs, so a null here is not
                        // accepted as a value.
                        updated = decodeLongElement(descriptor, i)
                        seen1 = seen1 or 0x10_000_000
                    }

                    29 -> {
                        created = decodeLongElement(descriptor, i)
                        // 0x20_000_000 = 2^29 is the last bit. Bits 0 to 29 together make
                        // 0x3FFF_FFFF, the full mask compared below.
                        seen1 = seen1 or 0x20_000_000
                    }

                    else -> throw UnknownFieldException(i)
                }
            }

            endStructure(descriptor)
        }

        // Every element is required: an absent one has its bit clear in seen1 and fails here.
        if (seen1 != 0x3FFF_FFFF) throwMissingFieldException(seen1, 0x3FFF_FFFF, descriptor)
        // Arguments are positional and listed in element-index order. The !! appear only on the
        // non-nullable fields, and the mask check has already proved each of those was assigned.
        // For example, input lacking photo (element 8) leaves seen1 = 0x3FFF_FFFF - 256 =
        // 0x3FFF_FEFF, so decoding fails before this point even though photo itself is nullable.
        return TargetDatabaseModel(id!!,
            vkId!!, screenName, firstName!!, lastName!!,
            maidenName, nickname, sex!!, photo,
            status,statusAudio,statusFormatted, online, onlineApplication,
            lastSeen, onlineFormatted, lastSeenFormatted,
            deactivated, isClosed, canAccessClosed,
            actionSubscriptionState!!, friendsCount, friendSubscriptionState!!,
            groupsCount, groupSubscriptionState!!, storiesCount,
            lastStoryTime, storySubscriptionState!!, updated, created,)
    }

    /**
     * Writes all 30 elements in index order, each with the same serializer deserialize uses for
     * that index. Nullable values go through encodeNullableSerializableElement, so a null is
     * handed to the encoder as an element rather than skipped by this code.
     */
    override fun serialize(encoder: Encoder, value: TargetDatabaseModel) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.vkId)
            encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.screenName)
            encodeStringElement(descriptor, 3, value.firstName)
            encodeStringElement(descriptor, 4, value.lastName)
            encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.maidenName)
            encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.nickname)
            encodeStringElement(descriptor, 7, value.sex)
            encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.photo)
            encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.status)
            // Encoded with the same serializer object that deserialize uses for index 10, so the
            // nested field names stay identical in both directions.
            encodeNullableSerializableElement(descriptor, 10, StatusAudioDatabaseModelSerializer, value.statusAudio)
            encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.statusFormatted)
            encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.online)
            encodeNullableSerializableElement(
                descriptor, 13, VkApplicationDatabaseModel.serializer(),
                value.onlineApplication
            )
            encodeNullableSerializableElement(descriptor, 14, TargetLastSeenDatabaseModel.serializer(), value.lastSeen)
            encodeNullableSerializableElement(descriptor, 15, StringSerializer, value.onlineFormatted)
            encodeNullableSerializableElement(descriptor, 16, StringSerializer, value.lastSeenFormatted)
            encodeNullableSerializableElement(descriptor, 17, StringSerializer, value.deactivated)
            encodeNullableSerializableElement(descriptor, 18, BooleanSerializer, value.isClosed)
            encodeNullableSerializableElement(descriptor, 19, BooleanSerializer, value.canAccessClosed)
            // Subscription states are written with the non-nullable encodeSerializableElement,
            // mirroring how deserialize reads them.
            encodeSerializableElement(
                descriptor, 20, TargetSubscriptionStateDatabaseModel.serializer(),
                value.actionSubscriptionState
            )
            encodeNullableSerializableElement(descriptor, 21, IntSerializer, value.friendsCount)
            encodeSerializableElement(
                descriptor, 22, TargetSubscriptionStateDatabaseModel.serializer(),
                value.friendSubscriptionState
            )
            encodeNullableSerializableElement(descriptor, 23, IntSerializer, value.groupsCount)
            encodeSerializableElement(
                descriptor, 24, TargetSubscriptionStateDatabaseModel.serializer(),
                value.groupSubscriptionState
            )
            encodeNullableSerializableElement(descriptor, 25, IntSerializer, value.storiesCount)
            encodeNullableSerializableElement(descriptor, 26, LongSerializer, value.lastStoryTime)
            encodeSerializableElement(
                descriptor, 27, TargetSubscriptionStateDatabaseModel.serializer(),
                value.storySubscriptionState
            )
            // The timestamps use encodeLongElement, matching decodeLongElement at indices 28 and
            // 29.
            encodeLongElement(descriptor, 28, value.updated)
            encodeLongElement(descriptor, 29, value.created)
        }.endStructure(descriptor)
    }

    /**
     * TargetDatabaseModel has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
