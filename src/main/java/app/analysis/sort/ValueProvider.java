package app.analysis.sort;

/**
 * Supplies one double value; implementations decide what it stands for.
 */
public interface ValueProvider {

    /**
     * Gets this provider's current value.
     *
     * @return provided value
     */
    double getValue();
}
