// Stand-in for Glide's RequestManager lifecycle hook (package-private there): the lifecycle it adds itself to.
package com.bumptech.glide;

public final class k_2 {
    public final Host c;

    public k_2(Host lifecycle) {
        this.c = lifecycle;
    }

    public interface Host {
        void j(k_2 manager);
    }
}
