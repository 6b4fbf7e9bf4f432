/*
 * Serializable holder for an ad configuration's name, version and refresh values, which Gson maps
 * from the JSON keys of the same names.
 */
package src.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdConfigBean implements Serializable {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * If the JSON lacks a key, Gson leaves version or refresh at 0 and name at null.
     */
    @SerializedName("version")
    private int version;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @SerializedName("refresh")
    private int refresh;

    public int getRefresh() {

        return refresh;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }

}
