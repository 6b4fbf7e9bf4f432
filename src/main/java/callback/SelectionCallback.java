package callback;

/**
 * What a settings list's row clicks write into: payload is the Ref.IntRef that receives the
 * clicked position. kind tells the callers' uses apart and is not read.
 */
public final class SelectionCallback {
    public final int kind;
    public final Object payload;

    public SelectionCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
