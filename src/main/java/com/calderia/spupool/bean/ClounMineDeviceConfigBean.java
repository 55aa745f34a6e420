/*
 * Carries cloud mining device settings as six String properties, each with a plain getter and
 * setter and no checks. Every value, including the counts, the amount, the multiple and the days,
 * is kept as text. A caller that needs a number must parse it and cope with null or non-numeric
 * values.
 */
package com.calderia.spupool.bean;

public class ClounMineDeviceConfigBean {

    /**
     * Both a must_count and a plain count are kept, and this class does not relate the two.
     */
    private String cloud_mining_must_count;
    /**
     * The open flag is a String, not a boolean, so its meaning rests on the exact text stored.
     */
    private String is_open_cloud_mine_device;
    private String cloud_mining_count;
    /**
     * The three lock settings, amount, multiple and days, are separate strings with no shared
     * validation.
     */
    private String cloud_mine_device_lock_amount;
    private String cloud_mine_device_lock_multiple;
    private String cloud_mine_device_lock_days;

    public String getCloud_mining_must_count() {
        return cloud_mining_must_count;
    }

    public void setCloud_mining_must_count(String cloud_mining_must_count) {
        this.cloud_mining_must_count = cloud_mining_must_count;
    }

    public String getIs_open_cloud_mine_device() {
        return is_open_cloud_mine_device;
    }

    public void setIs_open_cloud_mine_device(String is_open_cloud_mine_device) {
        this.is_open_cloud_mine_device = is_open_cloud_mine_device;
    }

    public String getCloud_mining_count() {
        return cloud_mining_count;
    }

    public void setCloud_mining_count(String cloud_mining_count) {
        this.cloud_mining_count = cloud_mining_count;
    }

    public String getCloud_mine_device_lock_amount() {
        return cloud_mine_device_lock_amount;
    }

    public void setCloud_mine_device_lock_amount(String cloud_mine_device_lock_amount) {
        this.cloud_mine_device_lock_amount = cloud_mine_device_lock_amount;
    }

    public String getCloud_mine_device_lock_multiple() {
        return cloud_mine_device_lock_multiple;
    }

    public void setCloud_mine_device_lock_multiple(String cloud_mine_device_lock_multiple) {
        this.cloud_mine_device_lock_multiple = cloud_mine_device_lock_multiple;
    }

    public String getCloud_mine_device_lock_days() {
        return cloud_mine_device_lock_days;
    }

    public void setCloud_mine_device_lock_days(String cloud_mine_device_lock_days) {
        this.cloud_mine_device_lock_days = cloud_mine_device_lock_days;
    }
}
