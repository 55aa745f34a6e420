/*
 * Holds one server entry: an int serverId, the serverAbbre and serverZh strings and a num string,
 * each with a plain getter and setter. serverId reads 0 when it was never set. num is text, so a
 * caller that needs a number must parse it.
 */
package com.calderia.spupool.bean;

public class ServerBean {

    private int serverId;
    private String serverAbbre;
    private String serverZh;
    private String num;



    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public String getServerAbbre() {
        return serverAbbre;
    }

    public void setServerAbbre(String serverAbbre) {
        this.serverAbbre = serverAbbre;
    }

    public String getServerZh() {
        return serverZh;
    }

    public void setServerZh(String serverZh) {
        this.serverZh = serverZh;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
