package com.calderia.spupool.bean;

/**
 * The main server's reply envelope {status, code, message, data}; data holds the JSON text of
 * the payload ("" when there is none).
 */
public class ResponseBean {

    private boolean status;
    private String code;
    private String msg;
    private Object data = "";

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
