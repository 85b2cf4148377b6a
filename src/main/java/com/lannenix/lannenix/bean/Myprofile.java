/*
 * Holds a user's profile under Basic as a single ProfileInfoEntity, which can be read and
 * replaced. The nested entity keeps contact, address, personal and account fields. Nearly all are
 * getter-only; already_set_password is the only one with a setter.
 */
package com.lannenix.lannenix.bean;

public class Myprofile extends Basic {

    private ProfileInfoEntity profileInfo;


    public ProfileInfoEntity getProfileInfo() {
        return profileInfo;
    }

    public void setProfileInfo(ProfileInfoEntity profileInfo) {
        this.profileInfo = profileInfo;
    }

    /**
     * Fields start as null or zero. Since only one setter exists, values arrive through reflection
     * or stay at their defaults.
     */
    public static class ProfileInfoEntity {

        private String username;
        private String avatar;
        private String phone;
        private String mobile;
        private String zipcode;
        private String address;
        private String realname;
        private String gender;
        private String email;
        /**
         * user_level is a byte, so it only holds -128 to 127; a value such as 200 would wrap if
         * cast into it.
         */
        private byte user_level;
        private int score;
        private String skincare;
        private String skintype;
        private String birthday;
        private int birthday_verified;
        /**
         * money is a float, so amounts lose precision past about seven significant digits; for
         * example, 123456789 reads back as 123456792.
         */
        private float money;
        /**
         * already_set_username and already_set_password are int flags, and nothing here assigns a
         * meaning to any value.
         */
        private int already_set_username;
        private int already_set_password;

        public String getAddress() {
            return address;
        }

        public int getAlready_set_password() {
            return already_set_password;
        }

        public int getAlready_set_username() {
            return already_set_username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getBirthday_verified() {
            return birthday_verified;
        }

        public String getEmail() {
            return email;
        }

        public String getGender() {
            return gender;
        }

        public String getMobile() {
            return mobile;
        }

        public float getMoney() {
            return money;
        }

        public String getPhone() {
            return phone;
        }

        public String getRealname() {
            return realname;
        }

        public int getScore() {
            return score;
        }

        public String getSkincare() {
            return skincare;
        }

        public String getSkintype() {
            return skintype;
        }

        public byte getUser_level() {
            return user_level;
        }

        public String getUsername() {
            return username;
        }

        public String getZipcode() {
            return zipcode;
        }

        /**
         * This is the entity's only setter. MyProfileRvItem keeps a reference to this same entity,
         * so a change here is also visible through its getData.
         */
        public void setAlready_set_password(int already_set_password) {
            this.already_set_password = already_set_password;
        }
    }
}
