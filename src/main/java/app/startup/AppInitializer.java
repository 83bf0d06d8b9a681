/*
 * Runs startup components that implement Initializer, each at most once and after its
 * dependencies, caching what each create returns. discoverAndInitialize reads the meta-data of
 * this package's InitializationProvider and starts every class whose entry value equals a string
 * resource; initializeRecursively walks dependencies depth-first, sharing a set of in-progress
 * classes to catch cycles. All creation happens under the static lock, and getInstance hands out
 * one shared instance.
 */
package app.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.startup.InitializationProvider;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tracing.Tracer;

public final class AppInitializer {
   /**
    * Volatile so the unlocked first check in getInstance sees a fully built instance.
    */
   public static volatile AppInitializer instance;
   public static final Object lock = new Object();
   public final Context appContext;
   public final Set<Class<? extends Initializer<?>>> discoveredClasses;
   /**
    * Maps each initializer class to its create result; a class found here is returned without
    * being created again.
    */
   public final Map<Class<?>, Object> components;

   public AppInitializer(final Context context) {
      // Keeps only the application context, so the context the first caller passes, even an
      // Activity, is not retained.
      this.appContext = context.getApplicationContext();
      this.discoveredClasses = new HashSet<>();
      this.components = new HashMap<>();
   }

   public static AppInitializer getInstance(final Context context) {
      if (instance == null) {
         synchronized (lock) {
            if (instance == null) {
               instance = new AppInitializer(context);
            }
         }
      }

      return instance;
   }

   // Initializes every component registered in the provider's meta-data.
   @SuppressWarnings("unchecked")
   public void discoverAndInitialize() {
      try {
         Tracer.beginSection("Startup");
         ComponentName provider = new ComponentName(appContext.getPackageName(), InitializationProvider.class.getName());
         // A missing provider raises NameNotFoundException, which is rethrown as StartupException.
         Bundle metadata = appContext.getPackageManager().getProviderInfo(provider, PackageManager.GET_META_DATA).metaData;
         String startup = appContext.getString(StringIds.metaDataValueRes);
         if (metadata != null) {
            Set<Class<?>> initializing = new HashSet<>();
            for (String key : metadata.keySet()) {
               // getString yields null for absent or non-string values, and equals(null) is false,
               // so such keys are skipped.
               if (startup.equals(metadata.getString(key, null))) {
                  Class<?> component = Class.forName(key);
                  // Classes that do not implement Initializer are skipped without error.
                  if (Initializer.class.isAssignableFrom(component)) {
                     Class<? extends Initializer<?>> initializer = (Class<? extends Initializer<?>>) component;
                     discoveredClasses.add(initializer);
                     initializeRecursively(initializer, initializing);
                  }
               }
            }
         }
      } catch (PackageManager.NameNotFoundException | ClassNotFoundException exception) {
         throw new StartupException(exception);
      } finally {
         Tracer.endSection();
      }
   }

   @SuppressWarnings("unchecked")
   public <T> T initializeRecursively(final Class<? extends Initializer<?>> component, final Set<Class<?>> initializing) {
      synchronized (lock) {
         final boolean tracing = Tracer.isEnabled();
         Object result;
         try {
            if (tracing) {
               Tracer.beginSection(component.getSimpleName());
            }
            // Example: A depends on B and B on A; A is added, B is added, then A is found here and
            // the exception is raised, arriving wrapped in StartupException once per enclosing
            // level.
            if (initializing.contains(component)) {
               String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
               throw new IllegalStateException(message);
            }
            if (!this.components.containsKey(component)) {
               // Marked before its dependencies run, so any path leading back to it is caught
               // above.
               initializing.add(component);
               try {
                  Initializer<?> initializer = component.getDeclaredConstructor().newInstance();
                  final List dependencies = initializer.dependencies();
                  if (!dependencies.isEmpty()) {
                     for (Class dependency : (List<Class>) dependencies) {
                        if (!this.components.containsKey(dependency)) {
                           initializeRecursively(dependency, initializing);
                        }
                     }
                  }
                  result = initializer.create(this.appContext);
                  initializing.remove(component);
                  this.components.put(component, result);
               } catch (Throwable throwable) {
                  throw new StartupException(throwable);
               }
            } else {
               result = this.components.get(component);
            }
         } finally {
            Tracer.endSection();
         }
         return (T) result;
      }
   }

   public <T> T initialize(final Class<? extends Initializer<T>> component) {
      // A fresh set per call, so cycle detection covers only this call's chain.
      return initializeRecursively(component, new HashSet<>());
   }
}
