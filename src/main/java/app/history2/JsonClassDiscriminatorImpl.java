/*
 * Runtime implementation of the JsonClassDiscriminator annotation that fixes the discriminator key
 * to "ty". Every method switches on variant but has only a default branch, so each result is the
 * same for any variant.
 */
package app.history2;

import java.lang.annotation.Annotation;

import kotlinx.serialization.json.JsonClassDiscriminator;

public final class JsonClassDiscriminatorImpl implements JsonClassDiscriminator {
    public final int variant;

    public JsonClassDiscriminatorImpl(int variant) {
        this.variant = variant;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        switch (this.variant) { default: return JsonClassDiscriminator.class;
        }
    }

    @Override
    public String discriminator() {
        // Polymorphic JSON for classes that carry this annotation stores the type name under the
        // key "ty".
        switch (this.variant) { default: return "ty";
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equal to any JsonClassDiscriminator whose discriminator is "ty", whatever its
        // implementing class, because only that member is compared.
        switch (this.variant) { default: return o instanceof JsonClassDiscriminator && "ty".equals(((JsonClassDiscriminator) o).discriminator());
        }
    }

    @Override
    public int hashCode() {
        // A fixed hash, identical for every variant.
        switch (this.variant) { default: return 707791329;
        }
    }

    @Override
    public String toString() {
        switch (this.variant) { default: return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=" + "ty" + ")";
        }
    }
}
