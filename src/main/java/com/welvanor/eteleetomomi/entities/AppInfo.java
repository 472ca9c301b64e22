/*
 * A serializable holder for four identifier strings: an app id and three banner ids for
 * fullscreen, normal and dialog use. All start null, and the accessors read and write them without
 * checks.
 */
package com.welvanor.eteleetomomi.entities;

import java.io.Serializable;

/**
 * Being Serializable lets a whole instance be put into an Intent extra or a Bundle.
 */
public class AppInfo implements Serializable {

    private String admob_appid;
    private String admob_fullscreen_banner;
    private String admob_banner;
    private String admob_dialog_banner;

    public String getAdmob_appid() {
        return admob_appid;
    }

    public void setAdmob_appid(String admob_appid) {
        this.admob_appid = admob_appid;
    }

    public String getAdmob_fullscreen_banner() {
        return admob_fullscreen_banner;
    }

    public void setAdmob_fullscreen_banner(String admob_fullscreen_banner) {
        this.admob_fullscreen_banner = admob_fullscreen_banner;
    }

    public String getAdmob_banner() {
        return admob_banner;
    }

    public void setAdmob_banner(String admob_banner) {
        this.admob_banner = admob_banner;
    }

    public String getAdmob_dialog_banner() {
        return admob_dialog_banner;
    }

    public void setAdmob_dialog_banner(String admob_dialog_banner) {
        this.admob_dialog_banner = admob_dialog_banner;
    }
}
