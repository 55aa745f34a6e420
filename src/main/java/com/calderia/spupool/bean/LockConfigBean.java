/*
 * Holds a lock setup as three strings, lock days, lock amount and a mining value, each with a
 * plain getter and setter. Callers parse the numbers themselves and must allow for null.
 */
package com.calderia.spupool.bean;

public class LockConfigBean {

    private String lockDays;
    private String lockAmount;
    private String miningValue;

    public String getLockDays() {
        return lockDays;
    }

    public void setLockDays(String lockDays) {
        this.lockDays = lockDays;
    }

    public String getLockAmount() {
        return lockAmount;
    }

    public void setLockAmount(String lockAmount) {
        this.lockAmount = lockAmount;
    }

    public String getMiningValue() {
        return miningValue;
    }

    public void setMiningValue(String miningValue) {
        this.miningValue = miningValue;
    }
}
