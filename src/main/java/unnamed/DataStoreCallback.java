/*
 * Supplies the two callbacks that a preferences DataStore for a JavaDataStorage needs, chosen by
 * mode: 0 handles a corruption exception, and any other value builds the migrations for a Context.
 * Both read the storage's name from storage.a, so the log message and the migrated
 * SharedPreferences file refer to the same name.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.migrations.SharedPreferencesMigration;
import androidx.datastore.preferences.SharedPreferencesMigrationKt;
import androidx.datastore.preferences.core.MutablePreferences;

import com.google.firebase.datastorage.JavaDataStorage;

import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DataStoreCallback implements Function1 {

    public final int mode;
    public final JavaDataStorage storage;

    public DataStoreCallback(JavaDataStorage javaDataStorage, int i) {
        this.mode = i;
        this.storage = javaDataStorage;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        JavaDataStorage storage = this.storage;
        switch (mode) {
            case 0:
                // Corruption handler: log and start over with empty preferences
                CorruptionException corruptionException = (CorruptionException) obj;
                KProperty[] properties = JavaDataStorage.d;
                // getClass() throws NullPointerException if no exception object was passed, before
                // anything is logged.
                corruptionException.getClass();
                // The log tag comes from JavaDataStorage's class via Reflection, and the message
                // carries the storage name and the current process id, so entries from different
                // processes can be told apart.
                Log.w(Reflection.a(JavaDataStorage.class).h(), "CorruptionException in " + storage.a + " DataStore running in process " + android.os.Process.myPid(), corruptionException);
                return new MutablePreferences(true);
            default:
                // Migrations from the SharedPreferences file of the same name
                Context context = (Context) obj;
                KProperty[] migrationProperties = JavaDataStorage.d;
                context.getClass();
                String name = storage.a;
                // The key set from SharedPreferencesMigrationKt.a is passed through
                // SharedPreferencesMigrationKt.b as the key argument of the migration; a null set
                // fails at getClass() below.
                LinkedHashSet keySet = SharedPreferencesMigrationKt.a;
                keySet.getClass();
                return CollectionsKt.E(new SharedPreferencesMigration(context, name, SharedPreferencesMigrationKt.b(keySet), SharedPreferencesMigrationKt.a()));
        }
    }
}
