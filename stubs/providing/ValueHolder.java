// Stand-in for the User Messaging Platform's internal holder of a supplied value.
package providing;

public class ValueHolder {
    public Object value;
}
