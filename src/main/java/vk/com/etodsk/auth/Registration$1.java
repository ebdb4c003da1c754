package vk.com.etodsk.auth;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.md_5.bungee.api.connection.ProxiedPlayer;

class Registration$1 implements Runnable {
   long now;

   Registration$1() {
      boolean disabled = (Boolean)ReflectionBridge.getStaticField(503351525);
      if (!disabled) {
      }

   }

   @Override
   public void run() {
      try {
         boolean disabled = (Boolean)ReflectionBridge.getStaticField(503351525);
         if (!disabled) {
            ReflectionBridge.setField(this, 153323746, currentTime());
            if (!disabled) {
               Iterator iterator = iterator(keySet((ConcurrentHashMap)ReflectionBridge.getStaticField(-462780174)));
               if (!disabled) {
                  if (disabled) {
                     throw null;
                  }
                  while (!disabled) {
                     if (!hasNext(iterator) && !disabled) {
                        if (!disabled) {
                           return;
                        }
                        return;
                     }
                     if (disabled) {
                        return;
                     }
                     ProxiedPlayer player = (ProxiedPlayer)next(iterator);
                     if (disabled) {
                        return;
                     }
                     // Players waiting longer than the allowed time are disconnected and dropped
                     if (((Long)ReflectionBridge.getField(this, 153323746)
                           - toLong((Long)mapGet((ConcurrentHashMap)ReflectionBridge.getStaticField(-462780174), player)))
                           / (0xd41d98652494c364L ^ 0xd41d98652494c08cL)
                           >= (0xfa23c593405fb3c8L ^ 0xfa23c593405fb3b0L) && !disabled) {
                        if (!disabled) {
                           Manager manager = getManager();
                           char[] cs = ""
                              .toCharArray();
                           cs[9] ^= 0xf2b;
                           disconnect(player, formatText(manager, decrypt(StringCodec.decode(cs, 23762 << 16 | 0x4e7e), 606879147)));
                           if (!disabled) {
                              remove((ConcurrentHashMap)ReflectionBridge.getStaticField(-462780174), player);
                              if (!disabled) {
                                 if (disabled) {
                                    throw null;
                                 }
                                 continue;
                              }
                              return;
                           }
                        }
                        return;
                     }
                     if (disabled) {
                        return;
                     }
                     if (getAccount(getName(player)) != null) {
                        if (!disabled) {
                           if (disabled) {
                              throw null;
                           }
                           continue;
                        }
                        return;
                     }
                     if (disabled) {
                        return;
                     }
                     Manager manager = getManagerAgain();
                     char[] cs = ""
                        .toCharArray();
                     cs[8] ^= 0x58ff;
                     disconnectRetry(player, formatAgain(manager, decipherAgain(StringCodec.decode(cs, 23764 << 16 | 0x614), 431237817)));
                     if (disabled) {
                        return;
                     }
                     kick(player);
                     if (disabled) {
                        return;
                     }
                  }
               }
            }
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   private static Object bootstrapConstant(Object lookup, Object methodId, Object type) {
      try {
         if (false) {
            throw (ClassNotFoundException)null;
         } else {
            return new ConstantCallSite(
               ((MethodHandles.Lookup)lookup)
                  .unreflect(
                     ReflectionBridge.findMethod(Integer.valueOf((String)methodId, 32).intValue())
                  )
                  .asType((MethodType)type)
            );
         }
      } catch (ClassNotFoundException | IllegalAccessException e) {
         throw new BootstrapMethodError(e);
      }
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   private static long currentTime() {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(0);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(0, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", currentTimeType(), 0, "", "", ""), (LinkageError)null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(0, (Object)null, error);
         }
      }

      try {
         return (long)((CallSite)linked.get()).getTarget().invokeExact();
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

   private static MethodType currentTimeType() {
      Class<?>[] parameters = new Class<?>[0];
      return MethodType.methodType(long.class, parameters);
   }

   private static Iterator iterator(Object keys) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(2);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(2, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", iteratorType(), 1, "", "", ""), (LinkageError)null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(2, (Object)null, error);
         }
      }

      try {
         return (Iterator)((CallSite)linked.get()).getTarget().invokeExact(keys);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.<RuntimeException>pass(thrown);
      }
   }

   private static MethodType iteratorType() {
      Class<?>[] parameters = new Class<?>[]{Object.class};
      return MethodType.methodType(Iterator.class, parameters);
   }

   private static ConcurrentHashMap.KeySetView keySet(Object map) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(3);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(3, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", keySetType(), 1, "", "", ""), (LinkageError)null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(3, (Object)null, error);
         }
      }

      try {
         return (ConcurrentHashMap.KeySetView)((CallSite)linked.get()).getTarget().invokeExact(map);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.<RuntimeException>pass(thrown);
      }
   }

   private static MethodType keySetType() {
      Class<?>[] parameters = new Class<?>[]{Object.class};
      return MethodType.methodType(ConcurrentHashMap.KeySetView.class, parameters);
   }

   private static boolean hasNext(Object iterator) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(4);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(4, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", hasNextType(), 1, "", "", ""), (LinkageError)null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(4, (Object)null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(iterator);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.<RuntimeException>pass(thrown);
      }
   }

   private static MethodType hasNextType() {
      Class<?>[] parameters = new Class<?>[]{Object.class};
      return MethodType.methodType(boolean.class, parameters);
   }

   private static Object next(Object iterator) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(5);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(5, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", nextType(), 1, "", "", ""), (LinkageError)null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(5, (Object)null, error);
         }
      }

      try {
         return (Object)((CallSite)linked.get()).getTarget().invokeExact(iterator);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.<RuntimeException>pass(thrown);
      }
   }

   private static MethodType nextType() {
      Class<?>[] parameters = new Class<?>[]{Object.class};
      return MethodType.methodType(Object.class, parameters);
   }

   private static long toLong(Object boxed) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(6);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(6, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", toLongType(), 1, "", "", ""), (LinkageError)null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(6, (Object)null, error);
         }
      }

      try {
         return (long)((CallSite)linked.get()).getTarget().invokeExact(boxed);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.<RuntimeException>pass(thrown);
      }
   }

   private static MethodType toLongType() {
      Class<?>[] parameters = new Class<?>[]{Object.class};
      return MethodType.methodType(long.class, parameters);
   }

   private static Object mapGet(Object map, Object key) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(7);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(7, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", pairType(), 1, "", "", ""), (LinkageError)null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(7, (Object)null, error);
         }
      }

      try {
         return (Object)((CallSite)linked.get()).getTarget().invokeExact(map, key);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.<RuntimeException>pass(thrown);
      }
   }

   private static MethodType pairType() {
      Class<?>[] parameters = new Class<?>[]{
         Object.class,
         Object.class
      };
      return MethodType.methodType(Object.class, parameters);
   }

   private static Manager getManager() {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(8);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(8, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getManagerType(), 0, "", "", ""), (LinkageError)null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(8, (Object)null, error);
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

   private static void disconnect(Object player, String message) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(9);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(9, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", disconnectType(), 1, "", "", ""), (LinkageError)null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(9, (Object)null, error);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(player, message);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.<RuntimeException>pass(thrown);
      }
   }

   private static MethodType disconnectType() {
      Class<?>[] parameters = new Class<?>[]{Object.class, String.class};
      return MethodType.methodType(void.class, parameters);
   }

   private static String formatText(Object manager, String key) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(10);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(10, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", formatType(), 1, "", "", ""), (LinkageError)null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(10, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(manager, key);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.<RuntimeException>pass(thrown);
      }
   }

   private static MethodType formatType() {
      Class<?>[] parameters = new Class<?>[]{Object.class, String.class};
      return MethodType.methodType(String.class, parameters);
   }

   private static String decrypt(Object encoded, int key) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(11);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(11, CallSiteLinkage.site(cipherHandle(), MethodHandles.lookup(), "", cipherType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(11, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(encoded, key);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.<RuntimeException>pass(thrown);
      }
   }

   private static MethodHandle cipherHandle() {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(12);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(
               12,
               MethodHandles.lookup()
                  .findStatic(
                     Registration$1.class,
                     "",
                     cipherBootstrapType()
                  ),
               (LinkageError)null
            );
         } catch (ReflectiveOperationException error) {
            linked = CallSiteLinkage.keep(12, (Object)null, CallSiteLinkage.failure(error));
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(12, (Object)null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType cipherBootstrapType() {
      Class<?>[] parameters = new Class<?>[]{
         Object.class,
         Object.class,
         Object.class
      };
      return MethodType.methodType(Object.class, parameters);
   }

   private static MethodType cipherType() {
      Class<?>[] parameters = new Class<?>[]{Object.class, int.class};
      return MethodType.methodType(String.class, parameters);
   }

   private static Object remove(Object map, Object key) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(13);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(13, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", pairType(), 1, "", "", ""), (LinkageError)null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(13, (Object)null, error);
         }
      }

      try {
         return (Object)((CallSite)linked.get()).getTarget().invokeExact(map, key);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.<RuntimeException>pass(thrown);
      }
   }

   private static Account getAccount(String name) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(14);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(14, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getAccountType(), 0, "", "", ""), (LinkageError)null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(14, (Object)null, error);
         }
      }

      try {
         return (Account)((CallSite)linked.get()).getTarget().invokeExact(name);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.<RuntimeException>pass(thrown);
      }
   }

   private static MethodType getAccountType() {
      Class<?>[] parameters = new Class<?>[]{String.class};
      return MethodType.methodType(Account.class, parameters);
   }

   private static String getName(Object player) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(15);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(15, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getNameType(), 1, "", "", ""), (LinkageError)null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(15, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(player);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.<RuntimeException>pass(thrown);
      }
   }

   private static MethodType getNameType() {
      Class<?>[] parameters = new Class<?>[]{Object.class};
      return MethodType.methodType(String.class, parameters);
   }

   private static Manager getManagerAgain() {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(16);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(16, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getManagerType(), 0, "", "", ""), (LinkageError)null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(16, (Object)null, error);
         }
      }

      try {
         return (Manager)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw CallSiteLinkage.<RuntimeException>pass(thrown);
      }
   }

   private static void disconnectRetry(Object player, String message) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(17);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(17, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", disconnectType(), 1, "", "", ""), (LinkageError)null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(17, (Object)null, error);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(player, message);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.<RuntimeException>pass(thrown);
      }
   }

   private static String formatAgain(Object manager, String key) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(18);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(18, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", formatType(), 1, "", "", ""), (LinkageError)null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(18, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(manager, key);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.<RuntimeException>pass(thrown);
      }
   }

   private static String decipherAgain(Object encoded, int key) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(19);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(19, CallSiteLinkage.site(cipherHandle(), MethodHandles.lookup(), "", cipherType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(19, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(encoded, key);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.<RuntimeException>pass(thrown);
      }
   }

   private static void kick(ProxiedPlayer player) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(20);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(20, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", kickType(), 0, "", "", ""), (LinkageError)null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(20, (Object)null, error);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(player);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.<RuntimeException>pass(thrown);
      }
   }

   private static MethodType kickType() {
      Class<?>[] parameters = new Class<?>[]{ProxiedPlayer.class};
      return MethodType.methodType(void.class, parameters);
   }

   private static final class CallSiteLinkage {
      static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(21);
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
