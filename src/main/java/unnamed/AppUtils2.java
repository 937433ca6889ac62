/*
 * Collects stateless helpers: string assembly with StringBuilder, running hash combination in the
 * (hash + value) * multiplier form, small logging and JSON default lookups, remembering a
 * coroutine scope in a composer, and two release routines that choose a shutdown path from the
 * runtime type of their argument. The class has no fields, so every method depends only on its
 * arguments. Several helpers mutate the StringBuilder passed in and return its content.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RememberedCoroutineScope;
import androidx.compose.ui.text.TextStyle;

import com.applovin.impl.sdk.utils.JsonUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.CoroutineContext;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AppUtils2 {
   public static void logConcatenated(String prefix, String suffix, com.applovin.impl.sdk.p logger, String tag) {
      // The logger receives prefix followed by suffix under the given tag.
      logger.a(tag, (new StringBuilder(prefix)).append(suffix).toString());
   }

   public static void appendLongAndText(StringBuilder builder, String text, long value, String suffix) {
      builder.append(text);
      builder.append(value);
      builder.append(suffix);
   }

   /**
    * The builder keeps the appended text after logging, so a later call logs the whole accumulated
    * content.
    */
   public static void appendAndLog(StringBuilder builder, String text, com.applovin.impl.sdk.p logger, String tag) {
      builder.append(text);
      logger.a(tag, builder.toString());
   }

   public static int sumLengthAndInts(int first, int second, String text) {
      // Example: 2, 3 and "abc" give 2 + 3 + 3 = 8; a null text throws NullPointerException on
      // length().
      return first + second + text.length();
   }

   public static int sumFive(int first, int second, int third, int fourth, int fifth) {
      return first + second + third + fourth + fifth;
   }

   /**
    * Each hash helper adds the value's hashCode to the running hash and multiplies; hash 1,
    * multiplier 31 and "a" (hashCode 97) give (1 + 97) * 31 = 3038. Overflow wraps as ordinary int
    * arithmetic.
    */
   public static int hashStringWithInt(int hash, int multiplier, String text) {
      return (hash + text.hashCode()) * multiplier;
   }

   public static int hashListWithInt(int hash, int multiplier, List list) {
      return (hash + list.hashCode()) * multiplier;
   }

   /**
    * Boolean.hashCode gives 1231 for true and 1237 for false, so the flag still changes the
    * result.
    */
   public static int hashBooleanWithInt(int hash, int multiplier, boolean flag) {
      return (hash + Boolean.hashCode(flag)) * multiplier;
   }

   public static int hashTextStyleWithInt(TextStyle style, int hash, int multiplier) {
      return (hash + style.hashCode()) * multiplier;
   }

   /**
    * The scope is built from the given context, handed to composer.t, and then returned to the
    * caller.
    */
   public static RememberedCoroutineScope rememberScope(CoroutineContext context, Composer composer) {
      RememberedCoroutineScope scope = new RememberedCoroutineScope(context);
      composer.t(scope);
      return scope;
   }

   /**
    * Result order is first, second and then the char, even though the char is the first parameter.
    */
   public static String concatWithChar(char last, String first, String second) {
      return (new StringBuilder(first)).append(second).append(last).toString();
   }

   /**
    * capacity only sizes the builder and never appears in the output; "id=" and 7 give "id=7".
    */
   public static String buildWithInts(int capacity, int value, String text) {
      return (new StringBuilder(capacity)).append(text).append(value).toString();
   }

   /**
    * Produces prefix, first, separator, second: (3, 4, "size ", "x") gives "size 3x4".
    */
   public static String buildWithIntsAndTexts(int first, int second, String prefix, String separator) {
      return (new StringBuilder(prefix)).append(first).append(separator).append(second).toString();
   }

   public static String concatIntBetween(int value, String prefix, String suffix) {
      return (new StringBuilder(prefix)).append(value).append(suffix).toString();
   }

   public static String concatLongBetween(long value, String prefix, String suffix) {
      return (new StringBuilder(prefix)).append(value).append(suffix).toString();
   }

   /**
    * This and the following append helpers mutate the caller's builder and return its full
    * content, including anything it held before the call.
    */
   public static String appendLongToString(long value, String text, StringBuilder builder) {
      builder.append(text);
      builder.append(value);
      return builder.toString();
   }

   public static String buildFiveParts(String prefix, int first, String separator, int second, String suffix) {
      return (new StringBuilder(prefix)).append(first).append(separator).append(second).append(suffix).toString();
   }

   public static String concatTwo(String first, String second) {
      return first + second;
   }

   public static String concatFour(String first, String second, String third, String fourth) {
      return (new StringBuilder(first)).append(second).append(third).append(fourth).toString();
   }

   /**
    * Appends in the order prefix, first, separator, second, which differs from the parameter
    * order.
    */
   public static String appendFourAndString(StringBuilder builder, int first, String prefix, int second, String separator) {
      builder.append(prefix);
      builder.append(first);
      builder.append(separator);
      builder.append(second);
      return builder.toString();
   }

   public static String appendCharAndString(StringBuilder builder, String text, char last) {
      builder.append(text);
      builder.append(last);
      return builder.toString();
   }

   public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
      builder.append(first);
      builder.append(second);
      builder.append(third);
      return builder.toString();
   }

   /**
    * An empty array yields "" and a single element comes back without a comma; {"a", "b", "c"}
    * becomes "a,b,c". A null element is appended as the text "null".
    */
   public static String joinWithComma(CharSequence[] parts) {
      StringBuilder builder = new StringBuilder();
      if (parts.length > 0) {
         builder.append(parts[0]);

         for(int index = 1; index < parts.length; ++index) {
            builder.append((CharSequence)",");
            builder.append(parts[index]);
         }
      }

      return builder.toString();
   }

   /**
    * Returns the builder itself rather than a String so callers can keep appending.
    */
   public static StringBuilder buildStringBuilder(int value, String prefix, String suffix) {
      return (new StringBuilder(prefix)).append(value).append(suffix);
   }

   public static StringBuilder buildLongStringBuilder(long value, String prefix, String suffix) {
      return (new StringBuilder(prefix)).append(value).append(suffix);
   }

   public static StringBuilder buildFiveStringBuilder(String prefix, int first, String separator, int second, String suffix) {
      return (new StringBuilder(prefix)).append(first).append(separator).append(second).append(suffix);
   }

   /**
    * A fresh empty JSONArray is created on each call and passed as the default.
    */
   public static JSONArray getJsonArrayOrEmpty(String key, JSONObject object) {
      return JsonUtils.getJSONArray(object, key, new JSONArray());
   }

   /**
    * Same pattern through source.a, with a new empty JSONObject as the default.
    */
   public static JSONObject getJsonObjectOrEmpty(com.applovin.impl.m5 source, String key) {
      return source.a(key, new JSONObject());
   }

   /**
    * The type checks run in order and the first match wins; failures from close, shutdown or the
    * fallback call are caught as Throwable and rethrown unchanged through sneakyThrow, checked
    * exceptions included.
    */
   public static void closeQuietly(AutoCloseable closeable) {
      try {
         if (closeable instanceof AutoCloseable) {
            closeable.close();
            return;
         }

         if (closeable instanceof ExecutorService) {
            ExecutorService executor = (ExecutorService)closeable;
            // The common pool is left running and the method simply returns.
            if (executor != ForkJoinPool.commonPool()) {
               boolean terminated = executor.isTerminated();
               if (!terminated) {
                  executor.shutdown();
                  boolean interrupted = false;

                  // keep waiting until the executor finishes; the first interrupt forces a shutdownNow
                  while(!terminated) {
                     try {
                        // Waits in one-day slices, so the loop ends only once awaitTermination
                        // reports termination.
                        terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                     } catch (InterruptedException e) {
                        // Later interrupts are swallowed and waiting continues.
                        if (!interrupted) {
                           executor.shutdownNow();
                           interrupted = true;
                        }
                     }
                  }

                  // Restores the interrupt status that the catch cleared, so callers further up
                  // can still observe the interrupt.
                  if (interrupted) {
                     Thread.currentThread().interrupt();
                  }
               }
            }
            return;
         }

         if (closeable instanceof TypedArray) {
            ((TypedArray)closeable).recycle();
            return;
         }

         if (closeable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever)closeable).release();
            return;
         }

         if (closeable instanceof MediaDrm) {
            ((MediaDrm)closeable).release();
            return;
         }

         // Any other type is handed to CrashlyticsHelper.throwIllegalArgument.
         CrashlyticsHelper.throwIllegalArgument();
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Same dispatch as closeQuietly but accepts any Object; AutoCloseable is checked first, then
    * the executor, TypedArray, retriever and DRM branches.
    */
   public static void closeQuietlyAny(Object target) {
      try {
         if (target instanceof AutoCloseable) {
            ((AutoCloseable)target).close();
            return;
         }

         if (target instanceof ExecutorService) {
            ExecutorService executor = (ExecutorService)target;
            if (executor != ForkJoinPool.commonPool()) {
               boolean terminated = executor.isTerminated();
               if (!terminated) {
                  executor.shutdown();
                  boolean interrupted = false;

                  // keep waiting until the executor finishes; the first interrupt forces a shutdownNow
                  while(!terminated) {
                     try {
                        terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                     } catch (InterruptedException e) {
                        if (!interrupted) {
                           executor.shutdownNow();
                           interrupted = true;
                        }
                     }
                  }

                  if (interrupted) {
                     Thread.currentThread().interrupt();
                  }
               }
            }
            return;
         }

         if (target instanceof TypedArray) {
            ((TypedArray)target).recycle();
            return;
         }

         if (target instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever)target).release();
            return;
         }

         if (target instanceof MediaDrm) {
            ((MediaDrm)target).release();
            return;
         }

         // Targets matching none of the checks are handed to
         // CrashlyticsHelper.throwIllegalArgument.
         CrashlyticsHelper.throwIllegalArgument();
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // rethrows checked exceptions from close() without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown as is; the
      // RuntimeException return type lets callers write throw sneakyThrow(t), and the method never
      // returns normally.
      throw (T)thrown;
   }
}
