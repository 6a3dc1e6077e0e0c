/*
 * Reads and writes TargetApiModel, a record of 27 elements, through kotlinx.serialization. The
 * descriptor lists the elements in a fixed order, and their indices 0 to 26 must agree with the
 * childSerializers array, the when branches in deserialize and the index passed to each encode
 * call in serialize. Deserialize gathers values into local variables and sets one bit per element
 * in readField. Only after endStructure does it check that all 27 bits are set, and then it builds
 * the model. Several elements accept null, yet none may be absent from the input.
 */
@file:OptIn(InternalSerializationApi::class)

package api.model.target

import api.model.StatusAudioApiModel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import vkapplication2.VkApplicationApiModel
import vkapplication2.VkApplicationApiModelSerializer

object TargetApiModelSerializer : GeneratedSerializer<TargetApiModel> {
    /**
     * Each of the 27 elements is added with isOptional false, so the descriptor reports every one
     * as required, even where its value may be null.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.ru.notifications.vk.core.api.model.target.TargetApiModel", this, 27) {
        init {
            addElement("id", false)
            addElement("vk_id", false)
            addElement("s_n", false)
            addElement("f_n", false)
            addElement("l_n", false)
            addElement("m_n", false)
            addElement("nn", false)
            addElement("s", false)
            addElement("p", false)
            addElement("st", false)
            addElement("st_a", false)
            addElement("o", false)
            addElement("o_a", false)
            addElement("l_s", false)
            addElement("d", false)
            addElement("i_c", false)
            addElement("c_a_c", false)
            addElement("ac_s", false)
            addElement("frs_c", false)
            addElement("fr_s", false)
            addElement("grs_c", false)
            addElement("gr_s", false)
            addElement("sts_c", false)
            addElement("l_s_t", false)
            addElement("st_s", false)
            addElement("u", false)
            addElement("c", false)
        }
    }

    /**
     * Holds one serializer per element in descriptor order. The .nullable entries match the
     * elements read with decodeNullableSerializableElement. The four
     * TargetSubscriptionStateApiModelSerializer entries at indices 17, 19, 21 and 24 are non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            StatusAudioApiModel.serializer().nullable,
            String.serializer().nullable,
            VkApplicationApiModelSerializer.nullable,
            TargetLastSeenApiModelSerializer.nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            TargetSubscriptionStateApiModelSerializer,
            Int.serializer().nullable,
            TargetSubscriptionStateApiModelSerializer,
            Int.serializer().nullable,
            TargetSubscriptionStateApiModelSerializer,
            Int.serializer().nullable,
            Long.serializer().nullable,
            TargetSubscriptionStateApiModelSerializer,
            Long.serializer(),
            Long.serializer()
        )
    }

    /**
     * Builds a TargetApiModel from one structure. It throws UnknownFieldException for an index
     * outside the descriptor and goes through throwMissingFieldException when any element is
     * absent.
     */
    override fun deserialize(decoder: Decoder): TargetApiModel {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var readField = 0
        // Every local starts as null, even those for non-null properties. The mask check after the
        // loop runs before the !! conversions, so those conversions never see an unread null.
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
        var statusAudio: StatusAudioApiModel? = null
        var online: String? = null
        var onlineApplication: VkApplicationApiModel? = null
        var lastSeen: TargetLastSeenApiModel? = null
        var deactivated: String? = null
        var isClosed: Int? = null
        var canAccessClosed: Int? = null
        var actionSubscriptionState: TargetSubscriptionStateApiModel? = null
        var friendsCount: Int? = null
        var friendSubscriptionState: TargetSubscriptionStateApiModel? = null
        var groupsCount: Int? = null
        var groupSubscriptionState: TargetSubscriptionStateApiModel? = null
        var storiesCount: Int? = null
        var lastStoryTime: Long? = null
        var storySubscriptionState: TargetSubscriptionStateApiModel? = null
        // updated and created are primitive longs that start at 0, so only the mask check shows
        // whether they were read.
        var updated = 0L
        var created = 0L
        // Elements may arrive in any order the decoder gives. Each branch stores its value and ORs
        // in bit 1 shl i, so index 13 sets 8192 and index 26 sets 67108864.
        loop@ while(true) {
            // -1 signals the end of the structure. An index outside 0 to 26 throws
            // UnknownFieldException carrying that index.
            when (val i = composite.decodeElementIndex(desc)) {
                -1 -> {
                    break@loop
                }
                0 -> {
                    // id and vkId are required non-null strings read with decodeStringElement;
                    // they set bits 1 and 2.
                    id = composite.decodeStringElement(desc, i)
                    readField = readField or 1
                }
                1 -> {
                    vkId = composite.decodeStringElement(desc, i)
                    readField = readField or 2
                }
                2 -> {
                    // Nullable elements go through decodeNullableSerializableElement, which
                    // accepts an explicit null and still marks the element as seen. The value held
                    // so far is passed in as the previous value.
                    screenName = composite.decodeNullableSerializableElement(desc, i, String.serializer(), screenName)
                    readField = readField or 4
                }
                3 -> {
                    firstName = composite.decodeStringElement(desc, i)
                    readField = readField or 8
                }
                4 -> {
                    lastName = composite.decodeStringElement(desc, i)
                    readField = readField or 16
                }
                5 -> {
                    maidenName = composite.decodeNullableSerializableElement(desc, i, String.serializer(), maidenName)
                    readField = readField or 32
                }
                6 -> {
                    nickname = composite.decodeNullableSerializableElement(desc, i, String.serializer(), nickname)
                    readField = readField or 64
                }
                7 -> {
                    sex = composite.decodeStringElement(desc, i)
                    readField = readField or 128
                }
                8 -> {
                    photo = composite.decodeNullableSerializableElement(desc, i, String.serializer(), photo)
                    readField = readField or 256
                }
                9 -> {
                    status = composite.decodeNullableSerializableElement(desc, i, String.serializer(), status)
                    readField = readField or 512
                }
                10 -> {
                    statusAudio = composite.decodeNullableSerializableElement(desc, i, StatusAudioApiModel.serializer(), statusAudio)
                    readField = readField or 1024
                }
                11 -> {
                    online = composite.decodeNullableSerializableElement(desc, i, String.serializer(), online)
                    readField = readField or 2048
                }
                12 -> {
                    // onlineApplication and lastSeen decode with the same serializer objects that
                    // childSerializers lists and that serialize writes with, which keeps the three
                    // in step.
                    onlineApplication = composite.decodeNullableSerializableElement(desc, i, VkApplicationApiModelSerializer, onlineApplication)
                    readField = readField or 4096
                }
                13 -> {
                    lastSeen = composite.decodeNullableSerializableElement(desc, i, TargetLastSeenApiModelSerializer, lastSeen)
                    readField = readField or 8192
                }
                14 -> {
                    deactivated = composite.decodeNullableSerializableElement(desc, i, String.serializer(), deactivated)
                    readField = readField or 16384
                }
                15 -> {
                    // isClosed and canAccessClosed are read as nullable Int values and kept
                    // exactly as decoded, with no conversion.
                    isClosed = composite.decodeNullableSerializableElement(desc, i, Int.serializer(), isClosed)
                    readField = readField or 32768
                }
                16 -> {
                    canAccessClosed = composite.decodeNullableSerializableElement(desc, i, Int.serializer(), canAccessClosed)
                    readField = readField or 65536
                }
                17 -> {
                    // The four subscription-state elements are read as non-null values, unlike the
                    // counts beside them, and are unwrapped with !! when the model is built.
                    actionSubscriptionState = composite.decodeSerializableElement(desc, i, TargetSubscriptionStateApiModelSerializer, actionSubscriptionState)
                    readField = readField or 131072
                }
                18 -> {
                    friendsCount = composite.decodeNullableSerializableElement(desc, i, Int.serializer(), friendsCount)
                    readField = readField or 262144
                }
                19 -> {
                    friendSubscriptionState = composite.decodeSerializableElement(desc, i, TargetSubscriptionStateApiModelSerializer, friendSubscriptionState)
                    readField = readField or 524288
                }
                20 -> {
                    groupsCount = composite.decodeNullableSerializableElement(desc, i, Int.serializer(), groupsCount)
                    readField = readField or 1048576
                }
                21 -> {
                    groupSubscriptionState = composite.decodeSerializableElement(desc, i, TargetSubscriptionStateApiModelSerializer, groupSubscriptionState)
                    readField = readField or 2097152
                }
                22 -> {
                    storiesCount = composite.decodeNullableSerializableElement(desc, i, Int.serializer(), storiesCount)
                    readField = readField or 4194304
                }
                23 -> {
                    // lastStoryTime is a nullable Long at bit 8388608 (1 shl 23). The counts at
                    // indices 18, 20 and 22 are nullable Ints.
                    lastStoryTime = composite.decodeNullableSerializableElement(desc, i, Long.serializer(), lastStoryTime)
                    readField = readField or 8388608
                }
                24 -> {
                    storySubscriptionState = composite.decodeSerializableElement(desc, i, TargetSubscriptionStateApiModelSerializer, storySubscriptionState)
                    readField = readField or 16777216
                }
                25 -> {
                    // updated and created are read as plain longs at indices 25 and 26, which are
                    // the two highest bits of the mask.
                    updated = composite.decodeLongElement(desc, i)
                    readField = readField or 33554432
                }
                26 -> {
                    created = composite.decodeLongElement(desc, i)
                    readField = readField or 67108864
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // After the loop the mask must equal 0x7FFFFFF, which is 27 one bits (134217727). If only
        // created, at bit 67108864, is absent, readField is 67108863 and
        // throwMissingFieldException reports the gap against the descriptor.
        composite.endStructure(desc)
        // Every element is required, nullable ones included; the argument order must follow the
        // descriptor
        if (readField != 0x7FFFFFF) throwMissingFieldException(readField, 0x7FFFFFF, desc)
        // The !! conversions apply only to non-null properties. Once the mask check has passed,
        // each of those properties has been assigned a non-null value, so the conversions cannot
        // throw.
        return TargetApiModel(id!!, vkId!!, screenName, firstName!!, lastName!!, maidenName, nickname, sex!!, photo, status, statusAudio, online, onlineApplication, lastSeen, deactivated, isClosed, canAccessClosed, actionSubscriptionState!!, friendsCount, friendSubscriptionState!!, groupsCount, groupSubscriptionState!!, storiesCount, lastStoryTime, storySubscriptionState!!, updated, created)
    }

    /**
     * Writes all 27 elements in index order on every call. Each element uses the encode method
     * that matches its decode branch: plain string and long calls for the non-null primitives, and
     * the nullable variant for values that may be null.
     */
    override fun serialize(encoder: Encoder, value: TargetApiModel) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeStringElement(desc, 0, value.id)
        composite.encodeStringElement(desc, 1, value.vkId)
        // Nullable properties are passed straight through, and encodeNullableSerializableElement
        // handles a null value itself.
        composite.encodeNullableSerializableElement(desc, 2, String.serializer(), value.screenName)
        composite.encodeStringElement(desc, 3, value.firstName)
        composite.encodeStringElement(desc, 4, value.lastName)
        composite.encodeNullableSerializableElement(desc, 5, String.serializer(), value.maidenName)
        composite.encodeNullableSerializableElement(desc, 6, String.serializer(), value.nickname)
        composite.encodeStringElement(desc, 7, value.sex)
        composite.encodeNullableSerializableElement(desc, 8, String.serializer(), value.photo)
        composite.encodeNullableSerializableElement(desc, 9, String.serializer(), value.status)
        composite.encodeNullableSerializableElement(desc, 10, StatusAudioApiModel.serializer(), value.statusAudio)
        composite.encodeNullableSerializableElement(desc, 11, String.serializer(), value.online)
        composite.encodeNullableSerializableElement(desc, 12, VkApplicationApiModelSerializer, value.onlineApplication)
        composite.encodeNullableSerializableElement(desc, 13, TargetLastSeenApiModelSerializer, value.lastSeen)
        composite.encodeNullableSerializableElement(desc, 14, String.serializer(), value.deactivated)
        composite.encodeNullableSerializableElement(desc, 15, Int.serializer(), value.isClosed)
        composite.encodeNullableSerializableElement(desc, 16, Int.serializer(), value.canAccessClosed)
        // Subscription states are non-null and are written with encodeSerializableElement, using
        // the same serializer that deserialize uses.
        composite.encodeSerializableElement(desc, 17, TargetSubscriptionStateApiModelSerializer, value.actionSubscriptionState)
        composite.encodeNullableSerializableElement(desc, 18, Int.serializer(), value.friendsCount)
        composite.encodeSerializableElement(desc, 19, TargetSubscriptionStateApiModelSerializer, value.friendSubscriptionState)
        composite.encodeNullableSerializableElement(desc, 20, Int.serializer(), value.groupsCount)
        composite.encodeSerializableElement(desc, 21, TargetSubscriptionStateApiModelSerializer, value.groupSubscriptionState)
        composite.encodeNullableSerializableElement(desc, 22, Int.serializer(), value.storiesCount)
        composite.encodeNullableSerializableElement(desc, 23, Long.serializer(), value.lastStoryTime)
        // storySubscriptionState at index 24 is written before updated and created, matching the
        // descriptor order st_s, u, c.
        composite.encodeSerializableElement(desc, 24, TargetSubscriptionStateApiModelSerializer, value.storySubscriptionState)
        composite.encodeLongElement(desc, 25, value.updated)
        composite.encodeLongElement(desc, 26, value.created)
        composite.endStructure(desc)
    }

    /**
     * TargetApiModel has no type parameters, so there are no serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
