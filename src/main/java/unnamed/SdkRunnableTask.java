/*
 * Defers one of three static operations on a captured SDK component as a Runnable. Kinds 0 and 1
 * select two specific calls, and any other kind selects the third.
 */
package unnamed;

public final class SdkRunnableTask implements Runnable {
  public final int kind;
  public final com.applovin.impl.sdk.m sdkComponent;

  public SdkRunnableTask(com.applovin.impl.sdk.m sdkComponent, int kind) {
    this.kind = kind;
    this.sdkComponent = sdkComponent;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        com.applovin.impl.sdk.m.d(this.sdkComponent);
        return;
      case 1:
        com.applovin.impl.sdk.m.e(this.sdkComponent);
        return;
      default:
        com.applovin.impl.sdk.m.b(this.sdkComponent);
        return;
    }
  }
}
