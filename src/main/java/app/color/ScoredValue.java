/*
 * Mutable tone-and-index record that sorts ascending by tone through Double.compareTo, ignoring
 * index.
 */
package app.color;

public final class ScoredValue implements Comparable
{
    public double tone;
    public int index;

    @Override
    public int compareTo(Object obj) {
        ScoredValue other = (ScoredValue) obj;
        return Double.valueOf(this.tone).compareTo(other.tone);
    }
}
