package src.bean;

import com.bumptech.glide.Glide;
import com.google.gson.annotations.SerializedName;
import com.manager.money.App;

import java.io.Serializable;

/**
 * One house-ad source of a slot (Gson-mapped): its icon and image addresses.
 */
public class ProphetSrcBean implements Serializable {

    @SerializedName("icon")
    private String icon;

    @SerializedName("image")
    private String image;

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    /** Fetches the picture at url into the image cache, so it shows at once later. */
    public void preload(String url) {
        if (url != null && url.length() > 0) {
            Glide.with(App.instance).load(url).preload();
        }
    }
}
