/*
 * One NetHttpTransport, created at class load and shared through a static field.
 */
package app.http;

import com.google.api.client.http.javanet.NetHttpTransport;

public abstract class HttpTransportHolder
{
    public static final NetHttpTransport httpTransport = new NetHttpTransport();
}
