/*
 * Mutable bean holding taskBg, taskNeed, data and danName through plain getters and setters, with
 * no validation or other logic.
 */
package com.first.bean;

public class TaskBottomTab {

    Integer taskBg;//图片
    /**
     * Being a primitive, this reads 0 until set, while the three Integer and String fields read
     * null.
     */
    int taskNeed;
    Integer data;
    String danName;

    public Integer getTaskBg() {
        return taskBg;
    }

    public void setTaskBg(Integer taskBg) {
        this.taskBg = taskBg;
    }

    public int getTaskNeed() {
        return taskNeed;
    }

    public void setTaskNeed(int taskNeed) {
        this.taskNeed = taskNeed;
    }


    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }

    public String getDanName() {
        return danName;
    }

    public void setDanName(String danName) {
        this.danName = danName;
    }
}
