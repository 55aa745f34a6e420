/*
 * Stores a JSON string in the LitePal database together with a parentModel tag and a persionId.
 * Through LitePalSupport a row can be saved and then queried by those columns. Because the class
 * is Serializable, a whole record can also be put into an Intent or Bundle.
 */
package com.calderia.spupool.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataSupPublic extends LitePalSupport implements Serializable {

    private String parentModel;
    private String json;
    private String persionId;

    public String getParentModel() {
        return parentModel;
    }

    public void setParentModel(String parentModel) {
        this.parentModel = parentModel;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getPersionId() {
        return persionId;
    }

    public void setPersionId(String persionId) {
        this.persionId = persionId;
    }
}
