/*
 * Mutable int-and-double pair with no constructor, so both fields start at zero.
 */
package app.color;

public final class IntDoublePair
{
    public int first;
    public double second;
}
