package com.lannenix.lannenix.bean;

import java.util.List;

/**
 * The user's addresses. Each is the editable address with its text in one line and a selected
 * flag (1 = the address the order uses).
 */
public class AddressList extends Basic {
    private List<AddressEntity> address;

    public List<AddressEntity> getAddress() {
        return address;
    }

    public static class AddressEntity extends AddressEdit.DataEntity.AddressEntity {
        private String addressDetail;
        private int selected;

        public String getAddressDetail() {
            return addressDetail;
        }

        public int getSelected() {
            return selected;
        }
    }
}
