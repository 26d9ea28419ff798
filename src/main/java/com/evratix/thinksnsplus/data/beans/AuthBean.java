/*
 * Login result that Gson parses from the server's JSON. The token fields feed the Authorization
 * header, and the embedded user serves as the user's own profile.
 */
package com.evratix.thinksnsplus.data.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The logged-in account: the token the server issued and the user it belongs to.
 */
public class AuthBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("access_token")
    private String token;
    /**
     * Stays "Bearer" when the JSON has no token_type, because Gson starts from the field
     * initializer; HttpClientModule puts this value before the token.
     */
    private String token_type = "Bearer";
    private long expires_in;
    private long refresh_ttl;
    /**
     * DefaultUserInfoConfig compares this with a requested id to decide whether it can return the
     * embedded user.
     */
    private long user_id;
    private UserInfoBean user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public long getRefresh_ttl() {
        return refresh_ttl;
    }

    public void setRefresh_ttl(long refresh_ttl) {
        this.refresh_ttl = refresh_ttl;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }
}
