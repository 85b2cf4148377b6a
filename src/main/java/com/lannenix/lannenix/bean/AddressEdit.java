/*
 * Response model for editing an address, with the result fields it inherits from Basic. The
 * payload in data pairs one saved address with the choice lists for province and district, as id
 * and name pairs, and for zip codes, as plain strings. Every field starts as null or zero until a
 * setter or a mapper fills it.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class AddressEdit extends Basic {
  private DataEntity data;

  public DataEntity getData() {
    return data;
  }

  public void setData(DataEntity data) {
    this.data = data;
  }

  /**
   * Payload of the edit response. The address holds the current values and the three lists hold
   * the options the form can offer.
   */
  public static class DataEntity {
    private AddressEntity address;
    private List<IdName> district;
    private List<IdName> province;
    private List<String> zipcode;

    public AddressEntity getAddress() {
      return address;
    }

    public List<IdName> getDistrict() {
      return district;
    }

    public List<IdName> getProvince() {
      return province;
    }

    public List<String> getZipcode() {
      return zipcode;
    }

    public void setAddress(AddressEntity address) {
      this.address = address;
    }

    public void setDistrict(List<IdName> district) {
      this.district = district;
    }

    public void setProvince(List<IdName> province) {
      this.province = province;
    }

    public void setZipcode(List<String> zipcode) {
      this.zipcode = zipcode;
    }

    /**
     * One stored address. Province and city are kept as string ids, while district is kept as a
     * plain string.
     */
    public static class AddressEntity {
      private String address;
      private String city_id;
      private String district;
      private int id;
      /**
       * Kept as a byte, not a boolean, so a reader must compare it with a number.
       */
      private byte is_default;
      private String mobile;
      /**
       * 电话
       */
      private String mobile2;
      private String province_id;
      private String realname;
      private String zipcode;
      /**
       * Has a getter but no setter, so only something that writes the field directly can change it
       * from 0.
       */
      private int isZipcodeError;

      public String getAddress() {
        return address;
      }

      public String getCity_id() {
        return city_id;
      }

      public String getDistrict() {
        return district;
      }

      public int getId() {
        return id;
      }

      public int getIsZipcodeError() {
        return isZipcodeError;
      }

      public byte getIs_default() {
        return is_default;
      }

      public String getMobile() {
        return mobile;
      }

      /**
       * mobile2 has no matching setter, unlike mobile.
       */
      public String getMobile2() {
        return mobile2;
      }

      public String getProvince_id() {
        return province_id;
      }

      public String getRealname() {
        return realname;
      }

      public String getZipcode() {
        return zipcode;
      }

      public void setAddress(String address) {
        this.address = address;
      }

      public void setCity_id(String city_id) {
        this.city_id = city_id;
      }

      public void setDistrict(String district) {
        this.district = district;
      }

      public void setId(int id) {
        this.id = id;
      }

      public void setIs_default(byte is_default) {
        this.is_default = is_default;
      }

      public void setMobile(String mobile) {
        this.mobile = mobile;
      }

      public void setProvince_id(String province_id) {
        this.province_id = province_id;
      }

      public void setRealname(String realname) {
        this.realname = realname;
      }

      public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
      }
    }
  }
}
