package app.analysis.sort;

/**
 * Exposes the provider of its value rather than the value itself.
 */
public interface ValueHolder {

    /**
     * Gets the source that provides this holder's current value.
     *
     * @return value source
     */
    ValueProvider getSource();
}
