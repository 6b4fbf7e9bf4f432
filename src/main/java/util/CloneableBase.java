/*
 * Empty abstract base whose subclasses inherit the Cloneable marker, so super.clone() on them does
 * not throw CloneNotSupportedException.
 */
package util;

public abstract class CloneableBase implements Cloneable {

}
