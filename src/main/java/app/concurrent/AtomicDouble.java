/*
 * Stores a double as its raw IEEE 754 long bits in an AtomicLong. Each Number conversion and
 * toString reads the bits once and turns them back into a double with Double.longBitsToDouble
 * before casting or formatting.
 */
package app.concurrent;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

public final class AtomicDouble extends Number implements Serializable
{
    public AtomicDouble()
    {
    }

    public final double doubleValue()
    {
        return Double.longBitsToDouble(value.get());
    }

    public final float floatValue()
    {
        return (float)Double.longBitsToDouble(value.get());
    }

    public final int intValue()
    {
        return (int)Double.longBitsToDouble(value.get());
    }

    public final long longValue()
    {
        return (long)Double.longBitsToDouble(value.get());
    }

    public final String toString()
    {
        return Double.toString(Double.longBitsToDouble(value.get()));
    }

    // Holds the raw long bits of the double value.
    public transient AtomicLong value = new AtomicLong();

    /**
     * The AtomicLong is transient, so it is never written out. Recreating it here keeps value
     * non-null after deserialization, holding zero bits, which read back as 0.0.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        value = new AtomicLong();
    }
}
