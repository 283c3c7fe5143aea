/*
 * The account record that login, register and the client session pass around. One bean serves as
 * login request, registration form and logged-in user, and each use fills only the fields it
 * needs.
 */
package com.dorvitra.interfac.bean;

import java.io.Serializable;

/**
 * A user account as the client and the server exchange it; VIPOverPlusTime is the VIP time left, in milliseconds.
 */
public class UserInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userName;
    /**
     * The tests fill this with PasswordCipher's encryption of the typed password, never with the
     * plain text.
     */
    private String passWord;
    private String phone;
    private String QQ;
    /**
     * The code that sendCheckCode delivered to the phone; register expects it to match.
     */
    private String checkCode;
    private String invitationCode;
    /**
     * The user's own code; the promote page copies it to the clipboard.
     */
    private String ownerInvitationCode;
    /**
     * A long, because 30 days are 30 × 86,400,000 = 2,592,000,000 ms, which is beyond int range.
     */
    private long VIPOverPlusTime;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getOwnerInvitationCode() {
        return ownerInvitationCode;
    }

    public void setOwnerInvitationCode(String ownerInvitationCode) {
        this.ownerInvitationCode = ownerInvitationCode;
    }

    public long getVIPOverPlusTime() {
        return VIPOverPlusTime;
    }

    public void setVIPOverPlusTime(long VIPOverPlusTime) {
        this.VIPOverPlusTime = VIPOverPlusTime;
    }
}
