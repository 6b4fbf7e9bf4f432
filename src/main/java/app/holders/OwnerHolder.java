package app.holders;

/**
 * Carries the screen that opened a budget card menu, for the archive task.
 */
public final class OwnerHolder {
    public final Object owner;

    public OwnerHolder(Object owner) {
        this.owner = owner;
    }
}
