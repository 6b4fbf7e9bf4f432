/*
 * Holds integer resource ids for two string-array resources, read elsewhere.
 */
package com.manager.money;

public abstract class ArrayResIds {
    public static int language_options = 2130903041;
    public static int week_array = 2130903042;
}
