/*
 * One JacksonFactory, created at class load and shared through a static field.
 */
package app.http;

import com.google.api.client.json.jackson2.JacksonFactory;

public abstract class JsonFactoryHolder
{
    public static final JacksonFactory jsonFactory = new JacksonFactory();
}
