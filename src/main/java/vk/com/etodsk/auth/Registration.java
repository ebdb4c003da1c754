package vk.com.etodsk.auth;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.scheduler.ScheduledTask;
import net.md_5.bungee.scheduler.BungeeScheduler;

public class Registration {
   public static ConcurrentHashMap<ProxiedPlayer, Long> toregister;

   static {
      boolean disabled = (Boolean)ReflectionBridge.getStaticField(-541161241);
      if (!disabled) {
         ReflectionBridge.setStaticField(-462780174, new ConcurrentHashMap());
      }
   }

   public Registration() {
      boolean disabled = (Boolean)ReflectionBridge.getStaticField(-541161241);
      if (!disabled) {
      }

   }

   public static void start() {
      boolean disabled = (Boolean)ReflectionBridge.getStaticField(-541161241);
      if (!disabled) {
         // Repeating task that checks the players still waiting to register
         schedule(
            getScheduler(getProxy()),
            getManager(),
            new Registration$1(),
            0xc98db48ef7758259L ^ 0xc98db48ef7758259L,
            0x99ec108c9e72ae2L ^ 0x99ec108c9e72ae4L,
            (TimeUnit)ReflectionBridge.getStaticField(70551674)
         );
         if (!disabled) {
            return;
         }
      }

   }

   private static ScheduledTask schedule(Object scheduler, Plugin plugin, Runnable task, long delay, long period, TimeUnit unit) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(0);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(0, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", scheduleType(), 1, "", "", ""), (LinkageError)null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(0, (Object)null, error);
         }
      }

      try {
         return (ScheduledTask)((CallSite)linked.get()).getTarget().invokeExact(scheduler, plugin, task, delay, period, unit);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.<RuntimeException>pass(thrown);
      }
   }

   private static MethodHandle bootstrapHandle() {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(1);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(
               1,
               MethodHandles.lookup()
                  .findStatic(Listener$1$CodeCommand.class, "", bootstrapType()),
               (LinkageError)null
            );
         } catch (ReflectiveOperationException error) {
            linked = CallSiteLinkage.keep(1, (Object)null, CallSiteLinkage.failure(error));
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(1, (Object)null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType bootstrapType() {
      Class<?>[] parameters = new Class<?>[]{
         Object.class,
         Object.class,
         Object.class,
         Object.class,
         Object.class,
         Object.class,
         Object.class
      };
      return MethodType.methodType(Object.class, parameters);
   }

   private static MethodType scheduleType() {
      Class<?>[] parameters = new Class<?>[]{
         Object.class,
         Plugin.class,
         Runnable.class,
         long.class,
         long.class,
         TimeUnit.class
      };
      return MethodType.methodType(ScheduledTask.class, parameters);
   }

   private static BungeeScheduler getScheduler(Object proxy) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(2);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(2, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getSchedulerType(), 1, "", "", ""), (LinkageError)null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(2, (Object)null, error);
         }
      }

      try {
         return (BungeeScheduler)((CallSite)linked.get()).getTarget().invokeExact(proxy);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.<RuntimeException>pass(thrown);
      }
   }

   private static MethodType getSchedulerType() {
      Class<?>[] parameters = new Class<?>[]{Object.class};
      return MethodType.methodType(BungeeScheduler.class, parameters);
   }

   private static BungeeCord getProxy() {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(3);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(3, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getProxyType(), 0, "", "", ""), (LinkageError)null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(3, (Object)null, error);
         }
      }

      try {
         return (BungeeCord)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw CallSiteLinkage.<RuntimeException>pass(thrown);
      }
   }

   private static MethodType getProxyType() {
      Class<?>[] parameters = new Class<?>[0];
      return MethodType.methodType(BungeeCord.class, parameters);
   }

   private static Manager getManager() {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(4);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(4, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getManagerType(), 0, "", "", ""), (LinkageError)null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(4, (Object)null, error);
         }
      }

      try {
         return (Manager)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw CallSiteLinkage.<RuntimeException>pass(thrown);
      }
   }

   private static MethodType getManagerType() {
      Class<?>[] parameters = new Class<?>[0];
      return MethodType.methodType(Manager.class, parameters);
   }

   private static final class CallSiteLinkage {
      static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(5);
      final Object value;
      final LinkageError error;

      CallSiteLinkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      static CallSiteLinkage keep(int cell, Object value, LinkageError error) {
         cells.compareAndSet(cell, null, new CallSiteLinkage(value, error));
         return cells.get(cell);
      }

      Object get() {
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            } else if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            } else {
               return made;
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
               return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } else {
               throw new BootstrapMethodError();
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      static LinkageError failure(ReflectiveOperationException thrown) {
         if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError)thrown.getCause();
         } else {
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
               error = new IllegalAccessError(thrown.getMessage());
            }

            if (thrown instanceof NoSuchMethodException) {
               error = new NoSuchMethodError(thrown.getMessage());
            }

            if (thrown instanceof NoSuchFieldException) {
               error = new NoSuchFieldError(thrown.getMessage());
            }

            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
         }
      }

      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         throw (T)thrown;
      }
   }
}
