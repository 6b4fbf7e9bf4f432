// Stand-in for Guava's TimeoutFuture (package-private there): the wrapped future, the timer and the results it can set.
package com.google.common.util.concurrent;

import java.util.concurrent.Delayed;

public final class h4_2 extends AbstractFuture<Object> {
    public ListenableFuture h;
    public Delayed i;

    @Override
    public boolean setFuture(ListenableFuture future) {
        return super.setFuture(future);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
