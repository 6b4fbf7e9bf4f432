// Stand-in for the User Messaging Platform's internal wrapper around a supplied value.
package providing;

public final class ValueWrapper {
    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }
}
