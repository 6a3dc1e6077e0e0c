/*
 * Implements the JsonClassDiscriminator annotation interface as an ordinary object whose
 * discriminator is "ty", the same key that BaseSerializableModel declares through the real
 * annotation. discriminator() supplies the key and annotationType() names the interface. equals,
 * hashCode and toString follow the java.lang.annotation.Annotation contract, so equality and
 * hashing agree with a declared @JsonClassDiscriminator(discriminator = "ty"). The single field,
 * kind, is set once in the constructor and only selects a switch branch. No method reads any other
 * state, so an instance never changes after construction and can be shared freely.
 */
package app.lanneria;

import java.lang.annotation.Annotation;

import kotlinx.serialization.json.JsonClassDiscriminator;

/**
 * Hand-built implementation of the JsonClassDiscriminator annotation interface, so it can be passed wherever a
 * declared annotation of that type is expected. Every method switches on kind, but each branch
 * returns the same value. Two instances with different kinds therefore behave the same and compare
 * equal.
 */
public final class JsonDiscriminatorAnnotation implements JsonClassDiscriminator {
    
    /**
     * Only picks a switch branch, and no method's result depends on it. Any int is accepted: 0 to
     * 28 have their own case, and every other value, such as -1 or 29, falls to default with the
     * same result.
     */
    public final int kind;
    
    /**
     * Performs no range check and stores kind as given; a kind outside 0 to 28 behaves exactly
     * like one inside it.
     */
    public JsonDiscriminatorAnnotation(int kind) {
        this.kind = kind;
    }
    
    /**
     * Gives JsonClassDiscriminator.class for every kind, so a check like annotationType() ==
     * JsonClassDiscriminator.class accepts this object. Together with equals, this lets it be
     * handled like the annotation declared on BaseSerializableModel.
     */
    @Override
    public final Class<? extends Annotation> annotationType() {
        // The annotation contract requires the annotation interface here, not the implementing
        // class. Code that inspects annotationType then sees this object as a JsonClassDiscriminator annotation.
        switch (kind) {
            // Cases 0 to 28 and default all return the same Class object, so adding a new kind
            // needs no new case here.
            case 0:
                return JsonClassDiscriminator.class;
            case 1:
                return JsonClassDiscriminator.class;
            case 2:
                return JsonClassDiscriminator.class;
            case 3:
                return JsonClassDiscriminator.class;
            case 4:
                return JsonClassDiscriminator.class;
            case 5:
                return JsonClassDiscriminator.class;
            case 6:
                return JsonClassDiscriminator.class;
            case 7:
                return JsonClassDiscriminator.class;
            case 8:
                return JsonClassDiscriminator.class;
            case 9:
                return JsonClassDiscriminator.class;
            case 10:
                return JsonClassDiscriminator.class;
            case 11:
                return JsonClassDiscriminator.class;
            case 12:
                return JsonClassDiscriminator.class;
            case 13:
                return JsonClassDiscriminator.class;
            case 14:
                return JsonClassDiscriminator.class;
            case 15:
                return JsonClassDiscriminator.class;
            case 16:
                return JsonClassDiscriminator.class;
            case 17:
                return JsonClassDiscriminator.class;
            case 18:
                return JsonClassDiscriminator.class;
            case 19:
                return JsonClassDiscriminator.class;
            case 20:
                return JsonClassDiscriminator.class;
            case 21:
                return JsonClassDiscriminator.class;
            case 22:
                return JsonClassDiscriminator.class;
            case 23:
                return JsonClassDiscriminator.class;
            case 24:
                return JsonClassDiscriminator.class;
            case 25:
                return JsonClassDiscriminator.class;
            case 26:
                return JsonClassDiscriminator.class;
            case 27:
                return JsonClassDiscriminator.class;
            case 28:
                return JsonClassDiscriminator.class;
            // Taken for any kind outside 0 to 28; for example, kind 40 still yields
            // JsonClassDiscriminator.class.
            default:
                return JsonClassDiscriminator.class;
        }
    }
    
    /**
     * kotlinx serialization uses this JSON property name to carry the subtype's serial name in
     * polymorphic output, for example an object written as {"ty": <serial name>, ...}. equals,
     * hashCode and toString below all assume the value "ty", so changing it here means changing
     * all four methods together, and also the declaration on BaseSerializableModel if the two are
     * to stay equal.
     */
    @Override
    public final String discriminator() {
        // No branch returns null or an empty string, so every caller reading the key gets "ty".
        switch (kind) {
            case 0:
                return "ty";
            case 1:
                return "ty";
            case 2:
                return "ty";
            case 3:
                return "ty";
            case 4:
                return "ty";
            case 5:
                return "ty";
            case 6:
                return "ty";
            case 7:
                return "ty";
            case 8:
                return "ty";
            case 9:
                return "ty";
            case 10:
                return "ty";
            case 11:
                return "ty";
            case 12:
                return "ty";
            case 13:
                return "ty";
            case 14:
                return "ty";
            case 15:
                return "ty";
            case 16:
                return "ty";
            case 17:
                return "ty";
            case 18:
                return "ty";
            case 19:
                return "ty";
            case 20:
                return "ty";
            case 21:
                return "ty";
            case 22:
                return "ty";
            case 23:
                return "ty";
            case 24:
                return "ty";
            case 25:
                return "ty";
            case 26:
                return "ty";
            case 27:
                return "ty";
            case 28:
                return "ty";
            // Covers kinds outside 0 to 28, for example -1, with the same "ty".
            default:
                return "ty";
        }
    }
    
    /**
     * Among these objects the relation is reflexive and symmetric, because each one's
     * discriminator() gives "ty". A JDK-made annotation's own equals compares annotationType and
     * member values under the Annotation contract, so comparing in either direction gives the same
     * answer. For example, an object whose discriminator() returns "type" gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        // Follows the Annotation equals rule: any JsonClassDiscriminator whose discriminator is "ty" is equal,
        // whether it was declared on a class or built like this one. Null and objects of other
        // types fail the instanceof test and give false. kind is never compared.
        switch (kind) {
            // The && stops before the cast when instanceof fails, so discriminator() is only
            // called on a JsonClassDiscriminator. Writing "ty".equals(...) also turns a null
            // discriminator into false instead of an exception.
            case 0:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 1:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 2:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 3:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 4:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 5:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 6:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 7:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 8:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 9:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 10:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 11:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 12:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 13:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 14:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 15:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 16:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 17:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 18:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 19:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 20:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 21:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 22:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 23:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 24:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 25:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 26:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 27:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            case 28:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
            // A kind outside 0 to 28 runs the same test, so, for example, kind 99 equals kind 0.
            default:
                return obj instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) obj).discriminator());
        }
    }
    
    @Override
    public final int hashCode() {
        switch (kind) {
            // The constant does not depend on kind, because equals ignores kind as well.
            case 0:
                return 707791329;
            case 1:
                return 707791329;
            case 2:
                return 707791329;
            case 3:
                return 707791329;
            case 4:
                return 707791329;
            case 5:
                return 707791329;
            case 6:
                return 707791329;
            case 7:
                return 707791329;
            case 8:
                return 707791329;
            case 9:
                return 707791329;
            case 10:
                return 707791329;
            case 11:
                return 707791329;
            case 12:
                return 707791329;
            case 13:
                return 707791329;
            case 14:
                return 707791329;
            case 15:
                return 707791329;
            case 16:
                return 707791329;
            case 17:
                return 707791329;
            case 18:
                return 707791329;
            case 19:
                return 707791329;
            case 20:
                return 707791329;
            case 21:
                return 707791329;
            case 22:
                return 707791329;
            case 23:
                return 707791329;
            case 24:
                return 707791329;
            case 25:
                return 707791329;
            case 26:
                return 707791329;
            case 27:
                return 707791329;
            case 28:
                return 707791329;
            // Kinds outside 0 to 28 hash the same, as equals requires.
            default:
                return 707791329;
        }
    }
    
    /**
     * The text serves logging and debugging only; equals and hashCode never use it. The Annotation
     * contract leaves the exact form up to the implementation, so it need not match what the JDK
     * prints for a declared annotation.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 1:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 2:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 3:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 4:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 5:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 6:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 7:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 8:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 9:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 10:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 11:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 12:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 13:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 14:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 15:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 16:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 17:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 18:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 19:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 20:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 21:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 22:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 23:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 24:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 25:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 26:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 27:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            case 28:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
            // Same text for kinds outside 0 to 28, such as 29.
            default:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=ty)";
        }
    }
}
