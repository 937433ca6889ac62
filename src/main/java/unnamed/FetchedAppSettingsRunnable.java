/*
 * Runnable around a FetchedAppSettingsManager callback, where the constructor used sets the type.
 * Running type 0 only null-checks the callback after reading INSTANCE. Running type 1 calls
 * callback.b().
 */
package unnamed;

import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

public final class FetchedAppSettingsRunnable implements Runnable {
  public final int type;
  public final FetchedAppSettingsManager.FetchedAppSettingsCallback callback;

  public FetchedAppSettingsRunnable(FetchedAppSettingsManager.FetchedAppSettingsCallback callback) {
    this.type = 0;
    this.callback = callback;
  }

  /**
   * appSettings is not stored; passing it only selects type 1.
   */
  public FetchedAppSettingsRunnable(FetchedAppSettingsManager.FetchedAppSettingsCallback callback, FetchedAppSettings appSettings) {
    this.type = 1;
    this.callback = callback;
  }

  @Override
  public final void run() {
    FetchedAppSettingsManager.FetchedAppSettingsCallback callback = this.callback;
    switch (type) {
      case 0: {
        FetchedAppSettingsManager manager = FetchedAppSettingsManager.INSTANCE;
        callback.getClass();
        break;
      }
      default: {
        FetchedAppSettingsManager manager = FetchedAppSettingsManager.INSTANCE;
        callback.b();
        break;
      }
    }
  }
}
