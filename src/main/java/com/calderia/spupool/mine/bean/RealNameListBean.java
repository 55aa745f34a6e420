package com.calderia.spupool.mine.bean;

/**
 * One choice of the type picker: the code sent to the server and the label shown.
 */
public class RealNameListBean {

    private String value;
    private String name;

    public RealNameListBean(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
