/*
 * ArrayList subclass with chainable wrappers; each makes a single list or Object call and returns
 * this same list, so calls can be strung together.
 */
package by.soldeto.lib.helper.array;

import java.util.ArrayList;
import java.util.Collection;

public class SweetList<T>
        extends ArrayList<T>
{
    /**
     * Shrinks capacity to the size after every add, so the following add must grow the backing
     * array again.
     */
    public SweetList<T> a(T item) {
        this.add(item);
        this.trimToSize();
        return this;
    }

    public SweetList<T> r(int index) {
        this.remove(index);
        return this;
    }

    public SweetList<T> aA(Collection<T> collection) {
        this.addAll(collection);
        return this;
    }

    public SweetList<T> aA(int index, Collection<T> collection) {
        this.addAll(index, collection);
        return this;
    }

    /**
     * Removes from indexA inclusive to indexB exclusive: on [a, b, c, d], rR(1, 3) leaves [a, d].
     */
    public SweetList<T> rR(int indexA, int indexB) {
        this.removeRange(indexA, indexB);
        return this;
    }

    public SweetList<T> eC(int capacity) {
        this.ensureCapacity(capacity);
        return this;
    }

    public SweetList<T> c() {
        this.clear();
        return this;
    }

    public SweetList<T> tTS() {
        this.trimToSize();
        return this;
    }

    /**
     * Like the wait overloads below, the caller must hold this list's monitor, otherwise Object
     * throws IllegalMonitorStateException.
     */
    public SweetList<T> n() throws Throwable {
        this.notify();
        return this;
    }

    public SweetList<T> nA() throws Throwable {
        this.notifyAll();
        return this;
    }

    public SweetList<T> w() throws InterruptedException {
        this.wait();
        return this;
    }

    public SweetList<T> w(long ms) throws InterruptedException {
        this.wait(ms);
        return this;
    }

    public SweetList<T> w(long ms, int ns) throws InterruptedException {
        this.wait(ms, ns);
        return this;
    }
}
