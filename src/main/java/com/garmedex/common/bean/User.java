/*
 * Serializable holder for account, session and profile fields, all public and mutable.
 */
package com.garmedex.common.bean;

import java.io.Serializable;

public class User implements Serializable {

    public String manufactor_id;
    public String token;
    public String manufactor_name;
    public String name;
    public long phone;
    public int errcode;
    public String id;
    public String remember_token;
    public boolean is_first_bind;
    public String dealer_id;
    public String ctime;
    public String mtime;
    public int state;
    public int role;
    public String last_login_time;
    public String avatar;

    /**
     * Only these five strings start as empty instead of null; the other String fields stay null
     * until they are assigned.
     */
    public User() {
        manufactor_id = "";
        token = "";
        manufactor_name = "";
        name = "";
        id = "";
    }
}
