/*
 * Reads and writes SolroToDatabaseModel as an 18-element structure, from "id" at index 0 to
 * "options_visible" at index 17. Every element is required. Deserialize collects values in typed
 * locals, marks each key in an 18-bit mask, and constructs the model only when all bits are set.
 * The constructor takes those locals in its own parameter order, which differs from the element
 * order, while serialize reads the model's properties and writes them back by element index.
 * Adding or moving a field touches the addElement list, childSerializers, the decode branches, the
 * mask constant, the constructor call and serialize.
 */
package app.quatezo

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SolroToDatabaseModelSerializer : GeneratedSerializer<SolroToDatabaseModel> {
    /**
     * The count 18 must match the addElement calls below. For the same reason, the mask 0x3FFFF
     * used in deserialize has exactly 18 low bits set.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ru.notifications.vk.core.database.model.solroto.SolroToDatabaseModel",
        this,
        18
    ).apply {
        addElement("id", isOptional = false)
        addElement("ty", isOptional = false)
        addElement("t_id", isOptional = false)
        addElement("t_vk_id", isOptional = false)
        addElement("t_fu_n", isOptional = false)
        addElement("t_s", isOptional = false)
        addElement("t_p", isOptional = false)
        addElement("title_formatted", isOptional =  false)
        addElement("subtitle_formatted", isOptional = false)
        addElement("fr_vk_id", isOptional = false)
        addElement("fr_fu_n", isOptional = false)
        addElement("fr_s", isOptional = false)
        addElement("fr_p", isOptional = false)
        addElement("c", isOptional = false)
        addElement("target_vk_user_link", isOptional = false)
        addElement("friend_vk_user_link", isOptional = false)
        addElement("add_to_target_list_friend_vk_id", isOptional = false)
        addElement("options_visible", isOptional = false)
    }

    /**
     * Entries follow element index: plain String at 0, 1, 7 and 8, Long at 13, Boolean at 17, and
     * nullable String everywhere else. This matches the decode call each branch in deserialize
     * uses.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        LongSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        BooleanSerializer
    )

    override fun deserialize(decoder: Decoder): SolroToDatabaseModel = decoder.decodeStructure(descriptor) {
        // Element i sets bit 1 shl i, so element 13 ("c") sets 0x2000 and element 17 sets 0x20000.
        // With all 18 elements seen, the value is 0x3FFFF.
        var seen = 0
        var id: String? = null
        var type: String? = null
        var targetUserId: String? = null
        var targetUserVkId: String? = null
        var targetUserFullName: String? = null
        var targetUserSex: String? = null
        var targetUserPhotoUrl: String? = null
        var titleFormatted: String? = null
        var subtitleFormatted: String? = null
        var friendListId: String? = null
        var friendListFullName: String? = null
        var friendListSex: String? = null
        var friendListPhotoUrl: String? = null
        // The Long and Boolean values are held in nullable locals so they can start out empty.
        // Once their bits are set, they hold decoded values.
        var createdTimestamp: Long? = null
        var targetVkUserLink: String? = null
        var friendVkUserLink: String? = null
        var addToTargetListFriendVkId: String? = null
        var optionsVisible: Boolean? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    // id and type, and later titleFormatted and subtitleFormatted, use
                    // decodeStringElement, which returns a non-null String.
                    id = decodeStringElement(descriptor, index)
                    seen = seen or 0x1
                }
                1 -> {
                    type = decodeStringElement(descriptor, index)
                    seen = seen or 0x2
                }
                2 -> {
                    // Nullable elements go through decodeNullableSerializableElement, which
                    // accepts an explicit null and takes the previous value. A later duplicate key
                    // therefore overwrites the earlier value while its bit stays set.
                    targetUserId = decodeNullableSerializableElement(descriptor, index, StringSerializer, targetUserId)
                    seen = seen or 0x4
                }
                3 -> {
                    targetUserVkId = decodeNullableSerializableElement(descriptor, index, StringSerializer, targetUserVkId)
                    seen = seen or 0x8
                }
                4 -> {
                    targetUserFullName = decodeNullableSerializableElement(descriptor, index, StringSerializer, targetUserFullName)
                    seen = seen or 0x10
                }
                5 -> {
                    targetUserSex = decodeNullableSerializableElement(descriptor, index, StringSerializer, targetUserSex)
                    seen = seen or 0x20
                }
                6 -> {
                    targetUserPhotoUrl = decodeNullableSerializableElement(descriptor, index, StringSerializer, targetUserPhotoUrl)
                    seen = seen or 0x40
                }
                7 -> {
                    titleFormatted = decodeStringElement(descriptor, index)
                    seen = seen or 0x80
                }
                8 -> {
                    subtitleFormatted = decodeStringElement(descriptor, index)
                    seen = seen or 0x100
                }
                9 -> {
                    friendListId = decodeNullableSerializableElement(descriptor, index, StringSerializer, friendListId)
                    seen = seen or 0x200
                }
                10 -> {
                    friendListFullName = decodeNullableSerializableElement(descriptor, index, StringSerializer, friendListFullName)
                    seen = seen or 0x400
                }
                11 -> {
                    friendListSex = decodeNullableSerializableElement(descriptor, index, StringSerializer, friendListSex)
                    seen = seen or 0x800
                }
                12 -> {
                    friendListPhotoUrl = decodeNullableSerializableElement(descriptor, index, StringSerializer, friendListPhotoUrl)
                    seen = seen or 0x1000
                }
                13 -> {
                    // decodeLongElement here and decodeBooleanElement at index 17 read primitives
                    // directly, with no null result.
                    createdTimestamp = decodeLongElement(descriptor, index)
                    seen = seen or 0x2000
                }
                14 -> {
                    targetVkUserLink = decodeNullableSerializableElement(descriptor, index, StringSerializer, targetVkUserLink)
                    seen = seen or 0x4000
                }
                15 -> {
                    friendVkUserLink = decodeNullableSerializableElement(descriptor, index, StringSerializer, friendVkUserLink)
                    seen = seen or 0x8000
                }
                16 -> {
                    addToTargetListFriendVkId = decodeNullableSerializableElement(descriptor, index, StringSerializer, addToTargetListFriendVkId)
                    seen = seen or 0x10000
                }
                17 -> {
                    optionsVisible = decodeBooleanElement(descriptor, index)
                    seen = seen or 0x20000
                }
                // DECODE_DONE ends the loop. Any other index outside 0..17 stops decoding with
                // UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        // Every element is required, the nullable ones included
        if ((seen and 0x3FFFF) != 0x3FFFF) throwMissingFieldException(seen, 0x3FFFF, descriptor)
        // If "c" was absent, seen lacks 0x2000 and masks to 0x3DFFF, so the check above throws
        // before this call. Once the check passes, none of the !! calls can fail. createdTimestamp
        // comes first here because it is first in the constructor's parameter order, not the
        // element order.
        SolroToDatabaseModel(
            createdTimestamp!!,
            id!!,
            type!!,
            targetUserId,
            targetUserVkId,
            targetUserFullName,
            targetUserSex,
            targetUserPhotoUrl,
            titleFormatted!!,
            subtitleFormatted!!,
            friendListId,
            friendListFullName,
            friendListSex,
            friendListPhotoUrl,
            targetVkUserLink,
            friendVkUserLink,
            addToTargetListFriendVkId,
            optionsVisible!!
        )
    }

    /**
     * Writes the 18 elements in index order under the model's own property names. Plain String,
     * Long and Boolean elements use the typed encode calls, and the rest pass nulls through the
     * nullable path.
     */
    override fun serialize(encoder: Encoder, value: SolroToDatabaseModel) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.id)
        encodeStringElement(descriptor, 1, value.ty)
        encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.tId)
        encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.tVkId)
        encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.tFuN)
        encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.tS)
        encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.tP)
        encodeStringElement(descriptor, 7, value.titleFormatted)
        encodeStringElement(descriptor, 8, value.subtitleFormatted)
        encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.frVkId)
        encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.frFuN)
        encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.frS)
        encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.frP)
        // Index 13 takes a Long from value.c, matching decodeLongElement in deserialize.
        encodeLongElement(descriptor, 13, value.c)
        encodeNullableSerializableElement(descriptor, 14, StringSerializer, value.targetVkUserLink)
        encodeNullableSerializableElement(descriptor, 15, StringSerializer, value.friendVkUserLink)
        encodeNullableSerializableElement(descriptor, 16, StringSerializer, value.addToTargetListFriendVkId)
        encodeBooleanElement(descriptor, 17, value.optionsVisible)
    }

    /**
     * The model has no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
