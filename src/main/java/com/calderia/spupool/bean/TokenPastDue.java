package com.calderia.spupool.bean;

/**
 * Event posted when the server reports the login has expired (code 222).
 */
public class TokenPastDue {

    private String pastDue;

    public TokenPastDue(String pastDue) {
        this.pastDue = pastDue;
    }

    public String getPastDue() {
        return pastDue;
    }
}
