/*
 * Wraps the account details one level deep, so the profile is reached through
 * getUserAccountDetailsResponse. The nested profile type is also the parent of MineBean. Each of
 * its six fields and setters is therefore inherited there, and a field added here appears in
 * MineBean too.
 */
package com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp;

/**
 * data of UserInfoRsp: the logged-in user's account details.
 */
public class UserInfoBean {
    /**
     * Null until filled in, since it has no initializer and no setter. Callers must check it
     * before reading the profile.
     */
    private UserAccountDetailsResponseBean userAccountDetailsResponse;

    public UserAccountDetailsResponseBean getUserAccountDetailsResponse() {
        return userAccountDetailsResponse;
    }

    /**
     * The user's profile. sexType is "Male" or "Female"; ageGroup a label such as "80后".
     */
    public static class UserAccountDetailsResponseBean {
        private String realName;
        private String nickName;
        private String headUrl;
        private String sexType;
        private String phone;
        private String ageGroup;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getSexType() {
            return sexType;
        }

        /**
         * Nothing here checks the value, so callers must pass one of the two spellings the class
         * comment names.
         */
        public void setSexType(String sexType) {
            this.sexType = sexType;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAgeGroup() {
            return ageGroup;
        }

        /**
         * Stored as a plain label, not a number, so it cannot be compared or sorted by age without
         * extra mapping.
         */
        public void setAgeGroup(String ageGroup) {
            this.ageGroup = ageGroup;
        }
    }
}
