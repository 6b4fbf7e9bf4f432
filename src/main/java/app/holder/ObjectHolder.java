package app.holder;

/**
 * Carries one object to a DispatchTask case (case 0: the ledger to delete).
 */
public final class ObjectHolder {
    public final Object value;

    public ObjectHolder(Object value) {
        this.value = value;
    }
}
