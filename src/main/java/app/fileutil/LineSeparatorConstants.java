/*
 * Exposes a shared zero-length byte array; its static initializer also reads the platform and
 * standard line separators and passes two newly built k1_2 objects to external static methods.
 */
package app.fileutil;

import com.google.common.collect.k1_2;

import java.io.File;

import org.apache.commons.io.StandardLineSeparator;

public abstract class LineSeparatorConstants {
    public static final byte[] EMPTY_BYTE_ARRAY;

    static {
        char separator = File.separatorChar;
        EMPTY_BYTE_ARRAY = new byte[0];
        System.lineSeparator();
        StandardLineSeparator.LF.getString();
        StandardLineSeparator.CRLF.getString();
        com.google.firebase.messaging.a_2.s(new k1_2(16));
        com.google.firebase.messaging.a_2.C(new k1_2(17));
    }
}
