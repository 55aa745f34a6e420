/*
 * Describes one cloud mining device record: ids, activation state and time, coin and mining
 * amounts, timestamps, a comment, an optional nested lock record and an empty comment map. Most
 * values are strings. The ids, the config id, and the lock's isLock and lockDays are ints and read
 * 0 when never set. These objects only hold data; this class leaves any relation between fields,
 * such as activation or lock status, to its callers.
 */
package com.calderia.spupool.bean;

public class QueryClounMineDeviceBean {

    private int id;
    private String userId;
    private String isActivation;   //是否激活
    private String activationTime;   //激活时间
    private String amount;  //云矿机币数量
    private String minngCount;  //挖矿数量
    /**
     * miningTotal sits next to minngCount, and nothing in this class links the two.
     */
    private String miningTotal;
    private String updateTime;//更新时间
    private String saveTime;//创建时间
    /**
     * Stays null until set, so callers check it before reading any lock details.
     */
    private CloudDeviceLock cloudDeviceLock;

    /**
     * This is an int, so a config id that was never set reads as 0.
     */
    private int cloudMineDeviceConfigId;

    private String comment;

    /**
     * Typed as CommentMapBean, which declares no fields, so an instance carries no values.
     */
    private CommentMapBean commentMap;


    public int getCloudMineDeviceConfigId() {
        return cloudMineDeviceConfigId;
    }

    public void setCloudMineDeviceConfigId(int cloudMineDeviceConfigId) {
        this.cloudMineDeviceConfigId = cloudMineDeviceConfigId;
    }

    public CloudDeviceLock getCloudDeviceLock() {
        return cloudDeviceLock;
    }

    public void setCloudDeviceLock(CloudDeviceLock cloudDeviceLock) {
        this.cloudDeviceLock = cloudDeviceLock;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public CommentMapBean getCommentMap() {
        return commentMap;
    }

    public void setCommentMap(CommentMapBean commentMap) {
        this.commentMap = commentMap;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIsActivation() {
        return isActivation;
    }

    public void setIsActivation(String isActivation) {
        this.isActivation = isActivation;
    }

    public String getActivationTime() {
        return activationTime;
    }

    public void setActivationTime(String activationTime) {
        this.activationTime = activationTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMinngCount() {
        return minngCount;
    }

    public void setMinngCount(String minngCount) {
        this.minngCount = minngCount;
    }

    public String getMiningTotal() {
        return miningTotal;
    }

    public void setMiningTotal(String miningTotal) {
        this.miningTotal = miningTotal;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    /**
     * Declares no members and serves only as the type of commentMap.
     */
    public static class CommentMapBean {
    }

    /**
     * Nested lock record. isLock and lockDays are ints, while lockAmount is a string and keeps
     * whatever text was set.
     */
    public static class CloudDeviceLock {

        private int id;
        private int cloudDeviceId;
        /**
         * isLock is an int rather than a boolean, and this class does not restrict its values.
         */
        private int isLock;
        /**
         * Times here are kept as strings, so this class does no date parsing or comparison.
         */
        private String lastLockTime;
        private String updateTime;
        /**
         * The lock has its own comment, separate from the outer record's comment.
         */
        private String comment;
        private int lockDays;    //锁仓天数
        private String lockAmount;    //锁仓数量

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCloudDeviceId() {
            return cloudDeviceId;
        }

        public void setCloudDeviceId(int cloudDeviceId) {
            this.cloudDeviceId = cloudDeviceId;
        }

        public int getIsLock() {
            return isLock;
        }

        public void setIsLock(int isLock) {
            this.isLock = isLock;
        }

        public String getLastLockTime() {
            return lastLockTime;
        }

        public void setLastLockTime(String lastLockTime) {
            this.lastLockTime = lastLockTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getLockDays() {
            return lockDays;
        }

        public void setLockDays(int lockDays) {
            this.lockDays = lockDays;
        }

        public String getLockAmount() {
            return lockAmount;
        }

        public void setLockAmount(String lockAmount) {
            this.lockAmount = lockAmount;
        }
    }
}
