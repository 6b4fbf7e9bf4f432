package com.manager.money.alive.sync;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import sync.SyncAdapter;

/**
 * Bound service whose only job is to hand the system the shared sync adapter's binder.
 */
public class SyncService extends Service {
   // Storage for an instance of the sync adapter
   public static SyncAdapter syncAdapter;
   // Object to use as a thread-safe lock
   public static final Object syncLock = new Object();

   /**
    * Instantiate the sync adapter object.
    */
   @Override
   public void onCreate() {
       /*
        * Create the sync adapter as a singleton.
        */
      synchronized (syncLock) {
         // The static field and lock keep a single adapter per process, even if the service is
         // created again.
         if (syncAdapter == null) {
            Context context = getApplicationContext();
            SyncAdapter adapter = new SyncAdapter(context, true);
            context.getContentResolver();
            syncAdapter = adapter;
         }
      }
   }

   /**
    * Return an object that allows the system to invoke
    * the sync adapter.
    */
   @Override
   public IBinder onBind(Intent intent) {
      // onCreate always runs before onBind, so syncAdapter is set here.
      return syncAdapter.getSyncAdapterBinder();
   }
}
