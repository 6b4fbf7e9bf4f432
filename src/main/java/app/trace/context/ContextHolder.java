/*
 * Returns the current tracing context as a ContextHandle, read from a thread-local slot, and falls
 * back to the root context when the thread has none. At class initialization it tries to load an
 * OpenTelemetry shim manager reflectively. If that class is absent, it logs the miss and uses a
 * plain DefaultContextManager.
 */
package app.trace.context;

import java.util.logging.Level;
import java.util.logging.Logger;

import app.ui.util.AdStats;
import handle.ContextHandle;
import tracing.Context;
import tracing.ContextStorageHolder;
import tracing.ThreadLocalStorage;

public abstract class ContextHolder {
    public static final Logger logger;
    public static final DefaultContextManager manager;
    
    public static ContextHandle currentContext() {
        // These getClass calls only force a NullPointerException when the manager or the storage
        // is null; their results are unused.
        ContextHolder.manager.getClass();
        ((ThreadLocalStorage) ContextStorageHolder.storage).getClass();
        Context context = (Context) ThreadLocalStorage.currentContext.get();
        if (context == null) {
            context = Context.root;
        }
        final Context current = context == null ? Context.root : context;
        return new ContextHandle(1, current);
    }
    
    static {
        logger = Logger.getLogger(ContextHolder.class.getName());
        final ClassLoader classLoader = DefaultContextManager.class.getClassLoader();
        DefaultContextManager contextManager;
        // Only ClassNotFoundException triggers the fallback; other failures propagate out of class
        // initialization.
        try {
            final Class<?> forName = Class.forName("io.opentelemetry.opencensusshim.OpenTelemetryContextManager", true, classLoader);
            contextManager = (DefaultContextManager) AdStats.createInstance(forName, DefaultContextManager.class);
        }
        catch (ClassNotFoundException ex) {
            ContextHolder.logger.log(Level.FINE, "Couldn't load full implementation for OpenTelemetry context manager, now loading original implementation.", ex);
            contextManager = new DefaultContextManager();
        }
        manager = contextManager;
    }
}
