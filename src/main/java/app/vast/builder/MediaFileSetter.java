/*
 * Routes one parsed attribute value into a MediaFile.Builder, with the counter given at
 * construction picking which of fifteen properties is set. Counters 0 to 13 each have their own
 * branch, and every other value sets the file size. The cast in each branch fixes the value type
 * the caller must pass: Delivery for 1, Float for width and height, Integer for the bitrates and
 * file size, Boolean for scalable and aspect ratio, and String for the rest.
 */
package app.vast.builder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Delivery;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileSetter implements Consumer {

    public final MediaFile.Builder builder;
    // Selects which builder property this instance sets.
    public final int counter;

    public MediaFileSetter(MediaFile.Builder builder2, int i) {
        this.counter = i;
        this.builder = builder2;
    }

    @Override
    public final void accept(Object value) {
        // For example, counter 4 with the Float 640f sets the width, but an Integer 640 there
        // throws ClassCastException; null passes any of these casts and reaches the setter as is.
        switch (this.counter) {
            case 0:
                this.builder.setMediaType((String) value);
                return;
            case 1:
                this.builder.setDelivery((Delivery) value);
                return;
            case 2:
                this.builder.setUrl((String) value);
                return;
            case 3:
                this.builder.setType((String) value);
                return;
            case 4:
                this.builder.setWidth((Float) value);
                return;
            case 5:
                this.builder.setHeight((Float) value);
                return;
            case 6:
                this.builder.setCodec((String) value);
                return;
            case 7:
                this.builder.setId((String) value);
                return;
            case 8:
                this.builder.setBitrate((Integer) value);
                return;
            case 9:
                this.builder.setMinBitrate((Integer) value);
                return;
            case 10:
                this.builder.setMaxBitrate((Integer) value);
                return;
            case 11:
                this.builder.setScalable((Boolean) value);
                return;
            case 12:
                this.builder.setMaintainAspectRatio((Boolean) value);
                return;
            case 13:
                this.builder.setApiFramework((String) value);
                return;
            // Reached for every counter outside 0 to 13, so both 14 and a negative value set the
            // file size.
            default:
                this.builder.setFileSize((Integer) value);
                return;
        }
    }
}
