/*
 * Serves as one Function1 for two jobs chosen by mode. With a float and a range it writes a
 * progress-bar range entry into the semantics receiver it is given. With a Transition and a scale
 * it acts as a per-frame callback that turns frame time into scaled play time. The first
 * constructor sets mode 1 and the second mode 0; progress and target are shared by both jobs, so
 * their meaning depends on mode.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableLongStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KProperty;

public final class AnimationLambda implements Function1 {
   /**
    * Holds the progress value in mode 0 and the play-time scale in mode 1.
    */
   public final float progress;
   public final Object target;
   public final int mode;

   public AnimationLambda(Transition transition, float scale) {
      this.mode = 1;
      this.target = transition;
      this.progress = scale;
   }

   public AnimationLambda(float value, ClosedFloatingPointRange<Float> range) {
      this.mode = 0;
      this.target = range;
      this.progress = value;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.mode) {
         case 0:
            ClosedFloatingPointRange range = (ClosedFloatingPointRange)this.target;
            SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver)arg;
            // The range info carries the result of RangesKt.f applied to the value and range,
            // unboxed to float, together with the same range object.
            ProgressBarRangeInfo info = new ProgressBarRangeInfo(((Number)RangesKt.f(this.progress, range)).floatValue(), range);
            KProperty[] properties = SemanticsPropertiesKt.a;
            SemanticsPropertyKey key = SemanticsProperties.c;
            KProperty property = SemanticsPropertiesKt.a[1];
            // Stores the info under SemanticsProperties.c on the receiver; this branch then
            // returns Unit.
            receiver.a(key, info);
            break;
         default: {
            Transition transition = (Transition)this.target;
            long frameTime = (Long)arg;
            // When transition.h() returns true the whole frame is ignored and no state is touched.
            boolean skipUpdate = transition.h();
            MutableLongState startTimeState = transition.g;
            if (!skipUpdate) {
               SnapshotMutableLongStateImpl startTime = (SnapshotMutableLongStateImpl)startTimeState;
               // the first frame records the start time and marks the transition as running
               if (startTime.b() == Long.MIN_VALUE) {
                  ((SnapshotMutableLongStateImpl)startTimeState).s(frameTime);
                  MutableState runningState = transition.a.a;
                  ((SnapshotMutableStateImpl)runningState).setValue(Boolean.TRUE);
               }

               // Example: a start recorded at 400 and a frame time of 1000 give 600; with scale 2
               // the division gives 300.0, which MathKt.c turns back into a long.
               long playTime = frameTime - startTime.b();
               // A zero scale skips the division, which would otherwise produce infinity, and the
               // true flag passed to transition.i below reports that case.
               if (this.progress != 0.0F) {
                  playTime = MathKt.c((double)playTime / (double)this.progress);
               }

               // transition.f receives the play time only while transition.b is null.
               if (transition.b == null) {
                  ((SnapshotMutableLongStateImpl)transition.f).s(playTime);
               }

               transition.i(playTime, this.progress == 0.0F);
            }
         }
      }

      return Unit.a;
   }
}
