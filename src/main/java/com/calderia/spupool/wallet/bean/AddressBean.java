/*
 * Holds one address; with no setter or constructor, only field-level deserialization can set it.
 */
package com.calderia.spupool.wallet.bean;

/**
 * 充币地址 (getTransferAddress)
 */
public class AddressBean {

    private String spuAddress;

    public String getSpuAddress() {
        return spuAddress;
    }
}
