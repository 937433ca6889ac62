/*
 * Supplies Firebase data-collection settings on demand: each get() builds a new
 * DataCollectionConfigStorage from the stored context, the value of firebaseApp.f() and the
 * Publisher looked up through firebaseApp.d.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

public final class DataCollectionConfigProvider implements Provider {
   public final Context context;
   public final FirebaseApp firebaseApp;

   public DataCollectionConfigProvider(FirebaseApp firebaseApp, Context context) {
      this.firebaseApp = firebaseApp;
      this.context = context;
   }

   @Override
   public final Object get() {
      Object lock = FirebaseApp.k;
      return new DataCollectionConfigStorage(this.context, this.firebaseApp.f(), (Publisher)this.firebaseApp.d.a(Publisher.class));
   }
}
