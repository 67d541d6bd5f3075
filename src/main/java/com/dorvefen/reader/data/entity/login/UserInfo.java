/*
 * Holds a login token and a username; only the username can be changed after creation.
 */
package com.dorvefen.reader.data.entity.login;

public class UserInfo {
    private String token;
    private String username;

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
