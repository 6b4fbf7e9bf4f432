/*
 * Lets Firebase's component system build seven different components through one ComponentFactory
 * class. The opCode given at construction decides which object create returns from the container
 * it is passed. Five branches delegate to a registrar's static method, and two construct platform
 * objects directly from dependencies looked up in the container.
 */
package app.components;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import platform.LibraryVersionComponent;

public final class FirebaseComponentFactory implements ComponentFactory
{
    /**
     * Values 0 to 5 select a branch, and any other value goes to AbtRegistrar.a.
     */
    public final int opCode;

    public FirebaseComponentFactory(int kind) {
        this.opCode = kind;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer container) {
        switch (opCode)
        {
            case 0:
                return TransportRegistrar.a(container);
            case 1:
                return FirebaseMessagingRegistrar.a(container);
            case 2:
                // The heartbeat controller takes the app context, the app's persistence key, every
                // registered HeartBeatConsumer and a Provider for the user-agent publisher.
                // Because of the Provider, the publisher is resolved when used rather than at
                // construction.
                return new DefaultHeartBeatController(container.get(Context.class),
                        container.get(FirebaseApp.class).getPersistenceKey(),
                        container.setOf(HeartBeatConsumer.class),
                        container.getProvider(UserAgentPublisher.class));
            case 3:
                return FirebaseInstallationsRegistrar.a(container);
            case 4:
                return new DefaultUserAgentPublisher(container.setOf(LibraryVersionComponent.class),
                        GlobalLibraryVersionRegistrar.getInstance());
            case 5:
                return RemoteConfigRegistrar.a(container);
            default:
                return AbtRegistrar.a(container);
        }
    }
}
