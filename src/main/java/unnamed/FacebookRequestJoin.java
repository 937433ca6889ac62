/*
 * Joins the responses of two Graph API requests. Each response first goes to the wrapped callback,
 * cast to a concrete type chosen by kind, and then bumps a shared counter. Only the call that
 * brings the counter to 2 runs the completion.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.concurrent.atomic.AtomicInteger;

public final class FacebookRequestJoin implements GraphRequest.Callback {
  public final int kind;
  public final GraphRequest.Callback callback;
  /**
   * Shared by both requests' callbacks, and it must start at 0. The first response raises it to 1
   * and returns early; the second reaches 2 and runs the completion. A third would reach 3 and not
   * run it again.
   */
  public final AtomicInteger counter;
  public final com.facebook.b completion;

  public FacebookRequestJoin(GraphRequest.Callback callback, AtomicInteger counter, com.facebook.b completion, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.counter = counter;
    this.completion = completion;
  }

  @Override
  public final void a(GraphResponse graphResponse) {
    int kind = this.kind;
    com.facebook.b completion = this.completion;
    AtomicInteger counter = this.counter;
    GraphRequest.Callback callback = this.callback;
    // The completion runs once both joined requests have answered
    if (kind != 0) {
      com.facebook.a_2 handler = (com.facebook.a_2) callback;
      handler.a(graphResponse);
      if (counter.incrementAndGet() != 2) {
        return;
      }
    } else {
      ((GraphResponseHandler) callback).a(graphResponse);
      if (counter.incrementAndGet() != 2) {
        return;
      }
    }
    completion.run();
  }
}
