/*
 * One row of a profile list, holding a type code, the shared profile entity, an attribute label, a
 * display value and an isSetted flag. After construction, only value and isSetted can change.
 */
package com.lannenix.lannenix.bean;

public class MyProfileRvItem  {
    private int type;

    public int getType() {
        return type;
    }

    public Myprofile.ProfileInfoEntity getData() {
        return data;
    }

    /**
     * data keeps the caller's ProfileInfoEntity reference, so changes made to that entity
     * elsewhere show through getData.
     */
    private Myprofile.ProfileInfoEntity data;
    private String attribute;
    public String getAttribute() {
        return attribute;
    }

    private String value;
    private int isSetted;



    public MyProfileRvItem(int type, Myprofile.ProfileInfoEntity data, String attribute, String value) {
        this.type = type;
        this.data = data;
        this.attribute = attribute;
        this.value = value;
    }




    public int getIsSetted() {
        return isSetted;
    }

    public String getValue() {
        return value;
    }

    public void setIsSetted(int isSetted) {
        this.isSetted = isSetted;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Unlike the four-argument constructor, which leaves isSetted at 0, this one also assigns
     * isSetted.
     */
    public MyProfileRvItem(int type, Myprofile.ProfileInfoEntity data, String attribute, String value, int isSetted) {
        this.type = type;
        this.data = data;
        this.attribute = attribute;
        this.value = value;
        this.isSetted = isSetted;
    }
}
