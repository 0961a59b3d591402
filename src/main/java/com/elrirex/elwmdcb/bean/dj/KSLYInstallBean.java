/*
 * Holds the data part of install and behavior report replies: an id plus two flags, all plain
 * strings that Gson fills from JSON.
 */
package com.elrirex.elwmdcb.bean.dj;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KSLYInstallBean implements Serializable {

    /**
     * Without SerializedName, Gson reads this from a JSON key spelled exactly djId.
     */
    private String djId;
    /**
     * Maps the snake-case JSON key onto the camel-case field; the flag stays text, so callers
     * compare strings.
     */
    @SerializedName("ad_switch")
    private String adSwitch; //ad_switch
    @SerializedName("initSdk")
    private String initSdk; //initSdk

    public String getAdSwitch() {
        return adSwitch;
    }

    public String getDjId() {
        return djId;
    }

    public String getInitSdk() {
        return initSdk;
    }

    public void setAdSwitch(String adSwitch) {
        this.adSwitch = adSwitch;
    }

    public void setDjId(String djId) {
        this.djId = djId;
    }

    public void setInitSdk(String initSdk) {
        this.initSdk = initSdk;
    }
}
