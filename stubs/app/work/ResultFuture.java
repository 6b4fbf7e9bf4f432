// Stand-in for WorkManager's SettableFuture: i = set the result, j = take the result of another future, or fail with an error.
package app.work;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class ResultFuture extends AbstractFuture<Object> {
    public boolean i(Object result) {
        return set(result);
    }

    public boolean j(ListenableFuture future) {
        return setFuture(future);
    }

    public boolean j(Throwable error) {
        return setException(error);
    }
}
