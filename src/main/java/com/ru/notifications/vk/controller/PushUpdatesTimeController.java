/*
 * Records, in one injected singleton, the last time of four update operations: targets, logs,
 * friends and balance. Its checks tell whether each operation may run again, which is only once
 * more than TIME_EXPIRE milliseconds have passed since its stamp. Stamps start at 0 and clear
 * resets them to 0, so the next check passes.
 */
package com.ru.notifications.vk.controller;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PushUpdatesTimeController {
    /**
     * 59000 ms. A stamp set at t fails the check at t+59000, because the test is strictly greater,
     * and passes at t+59001.
     */
    private final static long TIME_EXPIRE = 59000;

    /**
     * A value of 0 means the operation never ran, so its check passes at once.
     */
    long lastTargetsUpdateOperation = 0;
    long lastLogsUpdateOperation = 0;
    long lastFriendsUpdateOperation = 0;
    long lastBalanceUpdateOperation = 0;

    @Inject
    public PushUpdatesTimeController(){
    }


    public long getLastTargetsUpdateOperation() {
        return lastTargetsUpdateOperation;
    }

    public void setLastTargetsUpdateOperation(long lastTargetsUpdateOperation) {
        this.lastTargetsUpdateOperation = lastTargetsUpdateOperation;
    }

    public long getLastLogsUpdateOperation() {
        return lastLogsUpdateOperation;
    }

    public void setLastLogsUpdateOperation(long lastLogsUpdateOperation) {
        this.lastLogsUpdateOperation = lastLogsUpdateOperation;
    }

    public long getLastFriendsUpdateOperation() {
        return lastFriendsUpdateOperation;
    }

    public void setLastFriendsUpdateOperation(long lastFriendsUpdateOperation) {
        this.lastFriendsUpdateOperation = lastFriendsUpdateOperation;
    }

    public long getLastBalanceUpdateOperation() {
        return lastBalanceUpdateOperation;
    }

    public void setLastBalanceUpdateOperation(long lastBalanceUpdateOperation) {
        this.lastBalanceUpdateOperation = lastBalanceUpdateOperation;
    }

    /**
     * The check does not record a time; a caller must store the start time through the matching
     * setter, in System.currentTimeMillis terms.
     */
    public boolean isAccessTargetsProvided(){
        return (System.currentTimeMillis() - getLastTargetsUpdateOperation()) > TIME_EXPIRE;
    }
    public boolean isAccessLogsUpdateProvided(){
        return (System.currentTimeMillis() - getLastLogsUpdateOperation()) > TIME_EXPIRE;
    }
    public boolean isAccessFriendsUpdateProvided(){
        return (System.currentTimeMillis() - getLastFriendsUpdateOperation()) > TIME_EXPIRE;
    }
    public boolean isAccessBalanceUpdateProvided(){
        return (System.currentTimeMillis() - getLastBalanceUpdateOperation()) > TIME_EXPIRE;
    }

    public void clear(){
        lastTargetsUpdateOperation = 0;
        lastLogsUpdateOperation = 0;
        lastFriendsUpdateOperation = 0;
        lastBalanceUpdateOperation = 0;
    }

}
