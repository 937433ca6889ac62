/*
 * One string value is shared by three callback roles. As a FeatureManager callback, when enabled,
 * it builds an ErrorReportData from the value and passes it to InstrumentUtility. As a task
 * completion listener, it forwards the value and the task to the gateway's subscription log. As a
 * Task continuation, it checks that a successful task's string result ends with the value.
 */
package unnamed;

import android.text.TextUtils;

import com.facebook.FacebookException;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.errorreport.ErrorReportData;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mivavan.chat.app.data.usecase.FirebaseUserMessagingGateway;

import java.security.SecureRandom;
import java.util.concurrent.ExecutionException;

public final class FidVerifier implements FeatureManager.Callback, OnCompleteListener, Continuation {
   public final String value;

   public FidVerifier(String value) {
      this.value = value;
   }

   public void d(boolean enabled) {
      String value = this.value;
      SecureRandom random = FacebookException.a;
      if (enabled) {
         try {
            ErrorReportData data = new ErrorReportData(value);
            boolean valid;
            // The report is passed on only when both b and c are filled; any exception thrown
            // while building or writing it is caught and dropped.
            if (data.b != null && data.c != null) {
               valid = true;
            } else {
               valid = false;
            }

            if (valid) {
               InstrumentUtility.g(data.a, data.toString());
            }
         } catch (Exception e) {
         }
      }

   }

   public void onComplete(Task task) {
      FirebaseUserMessagingGateway.logSubscriptionResult(this.value, task);
   }

   public Object then(Task task) throws ExecutionException {
      if (task.isSuccessful()) {
         String result = (String)task.getResult();
         // Example: with value "abc", the result "id:abc" returns "abc", while an empty or null
         // result, or "id:abd", throws.
         if (!TextUtils.isEmpty(result) && result.endsWith(this.value)) {
            return this.value;
         } else {
            throw new ExecutionException(new IllegalArgumentException("Unexpected Error: FID NOT matching!"));
         }
      } else {
         throw new ExecutionException(task.getException());
      }
   }
}
