/*
 * Carries a type string and a token string, serialized as "ty" and "t". Callers build it with the
 * two-argument constructor. The serializer uses the mask constructor, which checks that both
 * elements were decoded before either value is read. equals and hashCode rest on both strings, and
 * serializer() returns the single serializer object.
 */
package api.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.internal.throwMissingFieldException

public class NotificationTokenRegistrationParametersApiModel {
    @SerialName("ty")
    public val type: String

    @SerialName("t")
    public val token: String

    // Used by the serializer; both elements are required.
    @OptIn(InternalSerializationApi::class)
    public constructor(seen0: Int, type: String?, token: String?) {
        // Both low bits must be set: bit 0 for "ty" and bit 1 for "t". A mask of 1 gives 1 and 3 =
        // 1, which is not 3, so the call throws and reports "t" as missing.
        if (3 != (seen0 and 3)) {
            throwMissingFieldException(seen0, 3, NotificationTokenRegistrationParametersApiModelSerializer.descriptor)
        }
        // When both bits are set but a value is null, the !! throws a NullPointerException
        // instead.
        this.type = type!!
        this.token = token!!
    }

    public constructor(type: String, token: String) {
        this.type = type
        this.token = token
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NotificationTokenRegistrationParametersApiModel) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (token != other.token) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Computes 31 * type.hashCode() + token.hashCode(). Objects that are equal match on both
        // strings, so they always get equal hashes.
        val result = type.hashCode() * 31
        return token.hashCode() + result
    }

    override fun toString(): String {
        return "NotificationTokenRegistrationParametersApiModel(type=$type, token=$token)"
    }

    public companion object {
        public fun serializer(): KSerializer<NotificationTokenRegistrationParametersApiModel> {
            return NotificationTokenRegistrationParametersApiModelSerializer
        }
    }
}
