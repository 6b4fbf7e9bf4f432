/*
 * Plain mutable holder of seven int fields, all starting at zero.
 */
package app.color;

public final class SevenIntHolder
{
    public int seventh;
    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
    public int sixth;
}
