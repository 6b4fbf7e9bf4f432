/*
 * Holds the ids of five XML resources as non-final static ints, read through the class name.
 */
package com.manager.money;

public abstract class XmlIds {
    public static int authenticator = 2132148224;
    public static int default_remote_config = 2132148226;
    public static int filepaths = 2132148227;
    public static int network_security_config = 2132148229;
    public static int syncadapter = 2132148230;
}
