/*
 * Packs many unrelated one-argument functions into one class: caseId selects the branch, and arg
 * is cast to whatever that branch expects, so a mismatched argument fails with ClassCastException.
 * Branches cover Compose semantics setters, conversion between packed Offset values and
 * AnimationVector2D, serializer lookup by KClass, constant predicates, and delegation to app
 * callbacks and DAO queries. Any caseId outside 0 to 28 falls to the default branch.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.google.android.gms.ads.AdView;
import com.mivavan.chat.app.data.dao.TalkDao;
import com.mivavan.chat.app.data.entity.TalkChat;
import com.mivavan.chat.app.ui.splash.SplashScreenActivity;
import com.mivavan.chat.app.ui.talks.TalkListActivity;
import com.mivavan.chat.app.ui.talks.TalkListAdBannerKt;
import com.mivavan.chat.app.ui.talks.TalkListCallbacks;
import com.mivavan.chat.app.ui.talks.TalkListRowsKt;
import com.mivavan.chat.app.ui.talks.TalkListScreenKt;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.SerializerCache;

public final class MultiCaseLambda implements Function1 {
   /**
    * Fixed at construction, so an instance always runs the same branch.
    */
   public final int caseId;

   public MultiCaseLambda(int caseId) {
      this.caseId = caseId;
   }

   @Override
   public final Object invoke(Object arg) {
      KSerializer serializer = null;
      Unit unit = Unit.a;
      switch (this.caseId) {
         case 0: {
            GraphicsLayerScope layerScope = (GraphicsLayerScope)arg;
            throw null;
         }
         case 1: {
            SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver)arg;
            KProperty[] properties = SemanticsPropertiesKt.a;
            // Marks the receiver with SemanticsProperties.e, using Unit as the value.
            receiver.a(SemanticsProperties.e, unit);
            return unit;
         }
         case 2: {
            Offset offset = (Offset)arg;
            AnimationVector2D unspecifiedVector = SelectionMagnifierKt.a;
            // Otherwise the high 32 bits are read as x and the low 32 bits as y, each
            // reinterpreted as a float.
            long packed = offset.a;
            // an unspecified offset (both coordinates NaN) maps to the shared unspecified vector
            return (packed & 9223372034707292159L) != 9205357640488583168L
                  ? new AnimationVector2D(Float.intBitsToFloat((int)(packed >> 32)), Float.intBitsToFloat((int)(offset.a & 4294967295L)))
                  : SelectionMagnifierKt.a;
         }
         case 3: {
            AnimationVector2D vector = (AnimationVector2D)arg;
            AnimationVector2D unspecifiedVector = SelectionMagnifierKt.a;
            float x = vector.a;
            float y = vector.b;
            // Raw bits keep NaN values intact for the round trip with case 2; masking y to 32 bits
            // stops a negative y from sign-extending, since y = -1.0f would otherwise fill the
            // high half, where x lives, with ones.
            long xBits = Float.floatToRawIntBits(x);
            // packs x into the high and y into the low 32 bits
            long packed = Float.floatToRawIntBits(y) & 4294967295L | xBits << 32;
            return new Offset(packed);
         }
         case 4: {
            long selectableId = (Long)arg;
            // The unboxed long becomes the registrar's constructor argument.
            return new SelectionRegistrarImpl(selectableId);
         }
         case 5:
            // Predicate that is true only for a null argument.
            return arg == null;
         case 6: {
            KClass kClass = (KClass)arg;
            SerializerCache cache = SerializersCacheKt.a;
            // getClass() acts as a null check, throwing NullPointerException for a null KClass.
            kClass.getClass();
            KSerializer found = SerializersKt.b(kClass);
            // Without a registered serializer, interfaces get a PolymorphicSerializer and every
            // other class yields null.
            if (found == null) {
               if (JvmClassMappingKt.a(kClass).isInterface()) {
                  serializer = new PolymorphicSerializer<>(kClass);
               }
            } else {
               serializer = found;
            }
            return serializer;
         }
         case 7: {
            KClass kClass = (KClass)arg;
            SerializerCache cache = SerializersCacheKt.a;
            kClass.getClass();
            KSerializer found = SerializersKt.b(kClass);
            if (found == null) {
               if (JvmClassMappingKt.a(kClass).isInterface()) {
                  found = new PolymorphicSerializer<>(kClass);
               } else {
                  found = null;
               }
            }
            // Same lookup as case 6, but a found serializer is passed through
            // BuiltinSerializersKt.a before returning; null stays null.
            return found != null ? BuiltinSerializersKt.a(found) : serializer;
         }
         case 8: {
            SnapshotIdSet invalidSet = (SnapshotIdSet)arg;
            MultiCaseLambda emptyLambda = SnapshotKt.a;
            // Ignores the set and returns Unit.
            return unit;
         }
         case 9:
            return SplashScreenActivity.onTokenReceived((String)arg);
         case 10: {
            SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver)arg;
            KProperty[] properties = SemanticsPropertiesKt.a;
            SemanticsPropertyKey key = SemanticsProperties.m;
            KProperty property = SemanticsPropertiesKt.a[5];
            // Sets SemanticsProperties.m to true on the receiver.
            receiver.a(key, Boolean.TRUE);
            return unit;
         }
         case 11: {
            AnimationScope animationScope = (AnimationScope)arg;
            // No-op animation callback returning Unit.
            return unit;
         }
         case 12:
            ((Resources)arg).getClass();
            // Cases 12 and 13 null-check the Resources and return a fixed false or true whatever
            // it contains.
            return Boolean.FALSE;
         case 13:
            ((Resources)arg).getClass();
            return Boolean.TRUE;
         case 14:
            // Cases 14 to 28 cast or unbox the argument, then delegate to the app's activity, DAO,
            // callback and row helpers.
            return TalkDao.queryById((Long)arg);
         case 15:
            return TalkListActivity.onPermissionResult((Boolean)arg);
         case 16:
            return TalkListAdBannerKt.acknowledgeAdView((AdView)arg);
         case 17:
            return TalkListCallbacks.defaultOnTalkClick((TalkChat)arg);
         case 18:
            return TalkListCallbacks.defaultOnSearchChange((String)arg);
         case 19:
            return TalkListCallbacks.defaultOnTalkLongClick((TalkChat)arg);
         case 20:
            return TalkListCallbacks.defaultOnUserClick((String)arg);
         case 21:
            return TalkListCallbacks.defaultOnTalkDelete((TalkChat)arg);
         case 22:
            return TalkListCallbacks.defaultOnReport((String)arg);
         case 23:
            return TalkListCallbacks.defaultOnTalkPin((TalkChat)arg);
         case 24:
            return TalkListCallbacks.defaultOnCopy((String)arg);
         case 25:
            return TalkListCallbacks.defaultOnTalkMute((TalkChat)arg);
         case 26:
            return TalkListCallbacks.defaultOnTalkBlock((TalkChat)arg);
         case 27:
            return TalkListRowsKt.access$negativeHalfOffsetStart((Integer)arg);
         case 28:
            return TalkListRowsKt.access$negativeHalfOffsetEnd((Integer)arg);
         default:
            // Any caseId not listed, negatives included, builds the list item key from a TalkChat.
            return TalkListScreenKt.talkItemKey((TalkChat)arg);
      }
   }
}
