/*
 * Lazily supplies one of two DataStore files for Firebase Sessions: index 0 yields the
 * session-configs file and any other index the session-data file. Each file goes through
 * FirebaseSessionsComponent.MainModule.Companion.b before it is returned.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.DataStoreFile;

import com.google.firebase.sessions.FirebaseSessionsComponent;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class DataStoreFileProvider implements Function0 {
    public final int index;
    public final Context context;

    public DataStoreFileProvider(Context context, int i) {
        this.index = i;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        Context context = this.context;
        switch (i) {
            case 0:
                // dataStoreFile resolves the name under the context's files directory in its
                // datastore folder, so the firebaseSessions subdirectory is part of the relative
                // name.
                File file = DataStoreFile.dataStoreFile(context, "firebaseSessions/sessionConfigsDataStore.data");
                FirebaseSessionsComponent.MainModule.Companion.b(file);
                return file;
            default:
                File file2 = DataStoreFile.dataStoreFile(context, "firebaseSessions/sessionDataStore.data");
                FirebaseSessionsComponent.MainModule.Companion.b(file2);
                return file2;
        }
    }
}
