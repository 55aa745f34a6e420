/*
 * Carries the data a club or team management page needs: an id, name, manifesto, head photo,
 * creator id and a list of member ids. It is Serializable, and its fields are Strings and an
 * ArrayList of Strings, so the whole object can go into an Intent extra or Bundle.
 */
package com.first.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 俱乐部/队伍管理页所需数据
 */
public class TeamManager implements Serializable {

    private String Id;
    private String Name;
    private String Manifestos;
    private String HeadPhoto;
    private String CreatePersonUserId;
    /**
     * It has a setter but no getter here, yet it is still written out whenever the object is
     * serialized.
     */
    private ArrayList<String> memberId;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getManifestos() {
        return Manifestos;
    }

    public void setManifestos(String manifestos) {
        Manifestos = manifestos;
    }

    public String getHeadPhoto() {
        return HeadPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        HeadPhoto = headPhoto;
    }

    public String getCreatePersonUserId() {
        return CreatePersonUserId;
    }

    public void setCreatePersonUserId(String createPersonUserId) {
        CreatePersonUserId = createPersonUserId;
    }

    public void setMemberId(ArrayList<String> memberId) {
        // Stores the caller's list itself rather than a copy, so later changes to that list show
        // through until the object is serialized.
        this.memberId = memberId;
    }
}
