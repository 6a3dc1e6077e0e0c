/*
 * Immutable value holder for one supervisor job, three coroutine scopes, a channel, a consumer job
 * and a hash map, with equals, hashCode and toString built over all seven fields in declaration
 * order. The constructor stores each reference as passed, with no copy and no null check. The map
 * stays shared with whoever supplied it, so changes to its contents also change this holder's
 * equality and hash.
 */
package account.data;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.Channel;

import java.util.HashMap;

public final class FailsCounterHolder {
    public final CompletableJob supervisorJob;
    public final CoroutineScope mainCoroutineScope;
    public final CoroutineScope ioCoroutineScope;
    public final CoroutineScope defaultCoroutineScope;
    public final Channel channel;
    public final Job consumerJob;
    public final HashMap failsHashMap;

    public FailsCounterHolder(CompletableJob supervisorJob, CoroutineScope mainCoroutineScope, CoroutineScope ioCoroutineScope, CoroutineScope defaultCoroutineScope, Channel channel, Job consumerJob, HashMap failsHashMap) {
        this.supervisorJob = supervisorJob;
        this.mainCoroutineScope = mainCoroutineScope;
        this.ioCoroutineScope = ioCoroutineScope;
        this.defaultCoroutineScope = defaultCoroutineScope;
        this.channel = channel;
        this.consumerJob = consumerJob;
        this.failsHashMap = failsHashMap;
    }

    /**
     * Two holders are equal only when all seven fields are pairwise equal. A null field in this
     * holder makes the call throw NullPointerException instead of returning false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailsCounterHolder)) {
            return false;
        }
        FailsCounterHolder failsCounterHolder = (FailsCounterHolder) obj;
        return this.supervisorJob.equals(failsCounterHolder.supervisorJob) && this.mainCoroutineScope.equals(failsCounterHolder.mainCoroutineScope) && this.ioCoroutineScope.equals(failsCounterHolder.ioCoroutineScope) && this.defaultCoroutineScope.equals(failsCounterHolder.defaultCoroutineScope) && this.channel.equals(failsCounterHolder.channel) && this.consumerJob.equals(failsCounterHolder.consumerJob) && this.failsHashMap.equals(failsCounterHolder.failsHashMap);
    }

    /**
     * Folds the fields with multiplier 31 in declaration order, starting from supervisorJob and
     * ending with failsHashMap. For example, hashes 1,0,0,0,0,0,2 give 31^6 + 2 = 887503683.
     * Larger values wrap around in int arithmetic.
     */
    public final int hashCode() {
        return this.failsHashMap.hashCode() + ((this.consumerJob.hashCode() + ((this.channel.hashCode() + ((this.defaultCoroutineScope.hashCode() + ((this.ioCoroutineScope.hashCode() + ((this.mainCoroutineScope.hashCode() + (this.supervisorJob.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    /**
     * Writes every field by name in declaration order using each one's own toString, so the full
     * map contents appear in the text.
     */
    public final String toString() {
        return "FailsCounterHolder(supervisorJob=" + this.supervisorJob + ", mainCoroutineScope=" + this.mainCoroutineScope + ", ioCoroutineScope=" + this.ioCoroutineScope + ", defaultCoroutineScope=" + this.defaultCoroutineScope + ", channel=" + this.channel + ", consumerJob=" + this.consumerJob + ", failsHashMap=" + this.failsHashMap + ")";
    }
}
