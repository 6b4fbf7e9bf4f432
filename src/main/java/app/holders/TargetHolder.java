package app.holders;

/**
 * Carries the budget card menu whose delete was confirmed, for the delete task.
 */
public final class TargetHolder {
    public final Object target;

    public TargetHolder(Object target) {
        this.target = target;
    }
}
