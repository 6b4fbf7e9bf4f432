// Stand-in for Google Mobile Ads' native ad loader task: it holds the load request whose listener hears the failure.
package app.ads;

import com.google.android.gms.ads.internal.client.zzfk;

public final class AdLoaderStub {
    public final zzfk loader;

    public AdLoaderStub(zzfk loader) {
        this.loader = loader;
    }
}
