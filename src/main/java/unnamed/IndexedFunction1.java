/*
 * Packs many unrelated one-argument Kotlin lambdas into one class, and the index set at
 * construction picks which body invoke runs on its single argument. Some branches compute a value,
 * such as halving a float, filtering annotations, building carousel state or choosing a scroll
 * spec. Others forward the argument to an app or library function, and several only cast the
 * argument and return Unit or a constant. Most branches cast the argument to their expected type
 * first, so passing the wrong type to an instance throws ClassCastException.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults;
import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt;
import androidx.compose.foundation.text.BasicSecureTextField_androidKt$DefaultContentResolverForSecureTextField$1$1;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.ComputedProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.layout.RulerScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.TextLayoutResult;

import coil3.compose.AsyncImagePainter;

import com.mivavan.chat.app.data.entity.MessageChat;
import com.mivavan.chat.app.data.entity.TalkChat;
import com.mivavan.chat.app.ui.blocked.BlockedListScreenKt;
import com.mivavan.chat.app.ui.chat.ChatComponentsKt;
import com.mivavan.chat.app.ui.chat.ChatEventCallbacks;
import com.mivavan.chat.app.util.BlackListWords;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexedFunction1 implements Function1 {
    /**
     * Fixed in the constructor. Values 0 to 28 select their own branch, and any other value,
     * including 29 or a negative number, selects the default.
     */
    public final int index;

    public IndexedFunction1(int i) {
        index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Shared return value for the branches whose lambda body yields Unit.
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                SemanticsPropertyReceiver $this$semantics = (SemanticsPropertyReceiver) obj;
                Modifier modifier = AccessibilityUtilKt.a;
                return unit;
            case 1:
                // Returns half of the given offset, so 12.0 becomes 6.0. A null argument throws
                // NullPointerException on unboxing.
                Float offset = (Float) obj;
                TweenSpec<Float> tweenSpec = AnchoredDraggableDefaults.a;
                return Float.valueOf(offset.floatValue() / 2.0f);
            case 2:
                PointerType it = (PointerType) obj;
                IndexedFunction1 indexedFunction1 = AnchoredDraggableKt.a;
                // Accepts every pointer type: the cast still rejects arguments that are not
                // PointerType, but the result is always TRUE.
                return Boolean.TRUE;
            case 3:
                ((Integer) obj).intValue();
                IndexedFunction1 indexedFunction12 = AnchoredDraggableKt.a;
                return Float.valueOf(Float.NaN);
            case 4:
                // Returns TRUE without casting or inspecting the argument, so any input, even
                // null, is accepted.
                return Boolean.TRUE;
            case 5:
                AnnotatedString.Annotation it2 = (AnnotatedString.Annotation) obj;
                AnnotatedString annotatedString = AnnotatedStringKt.a;
                // Keeps every annotation except ParagraphStyle ones: a ParagraphStyle yields false
                // and any other annotation yields true.
                return Boolean.valueOf(!(it2 instanceof ParagraphStyle));
            case 6:
                AsyncImagePainter.State c = (AsyncImagePainter.State) obj;
                // Returns the painter state unchanged after the cast.
                return c;
            case 7:
                RulerScope $this$drawWithCache = (RulerScope) obj;
                // Shifts the packed long right by 32 and truncates it to int, keeping only its
                // upper half, which is then widened to float for the first call. The second call
                // passes 0.
                float shadowWidth = (int) ($this$drawWithCache.q1().b() >> 32);
                $this$drawWithCache.V0(BadgeKt.b, shadowWidth);
                $this$drawWithCache.V0(BadgeKt.a, 0.0f);
                return unit;
            case 8:
                Context context = (Context) obj;
                ContentResolver contentResolver = context.getContentResolver();
                // Builds a new wrapper around the context's ContentResolver on each call.
                return new BasicSecureTextField_androidKt$DefaultContentResolverForSecureTextField$1$1(contentResolver);
            case 9:
                TextLayoutResult it3 = (TextLayoutResult) obj;
                TextFieldDecorator textFieldDecorator = BasicTextFieldKt.a;
                return unit;
            case 10:
                ((Long) obj).longValue();
                // Identity: the Long is returned unchanged, but a null still throws because of the
                // unboxing above.
                return (Long) obj;
            case 11:
                String it4 = (String) obj;
                // Cases 11 and 12 pass the string to the word check and the phrase check
                // respectively and return their results unchanged.
                return BlackListWords.checkWord(it4);
            case 12:
                String it5 = (String) obj;
                return BlackListWords.checkPhrase(it5);
            case 13:
                TalkChat it6 = (TalkChat) obj;
                return BlockedListScreenKt.chatKey(it6);
            case 14:
                ContentDrawScope $this$drawWithGradient = (ContentDrawScope) obj;
                $this$drawWithGradient.m2();
                return unit;
            case 15:
                CompositionLocalAccessorScope $this$composed = (CompositionLocalAccessorScope) obj;
                ComputedProvidableCompositionLocal computedProvidableCompositionLocal = BringIntoViewSpec_androidKt.a;
                Object obj2 = BringIntoViewSpec_androidKt.b;
                // Only leanback (TV) devices keep the Android-specific spec; others use the default one.
                if (!((Context) $this$composed.j(AndroidCompositionLocals_androidKt.b)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    BringIntoViewSpec.a.getClass();
                    obj2 = BringIntoViewSpec.Companion.c;
                }
                return obj2;
            case 16:
                SemanticsPropertyReceiver $this$semantics2 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.m($this$semantics2, 0);
                return unit;
            case 17:
                ContentDrawScope $this$drawWithCache2 = (ContentDrawScope) obj;
                $this$drawWithCache2.m2();
                return unit;
            case 18:
                List it7 = (List) obj;
                // Expects a list whose element 0 is an Integer and element 1 a Float. A shorter
                // list throws IndexOutOfBoundsException, and other element types throw
                // ClassCastException. The whole list is also handed to DeferredListCall with 0.
                Object t = it7.get(0);
                int heroCount = ((Integer) t).intValue();
                Object t2 = it7.get(1);
                float motionProgress = ((Float) t2).floatValue();
                DeferredListCall deferredListCall = new DeferredListCall(it7, 0);
                return new CarouselPagerState(heroCount, motionProgress, deferredListCall);
            case 19:
                List it8 = (List) obj;
                Object t3 = it8.get(0);
                int heroCount2 = ((Integer) t3).intValue();
                Object t4 = it8.get(1);
                float motionProgress2 = ((Float) t4).floatValue();
                DeferredListCall deferredListCall2 = new DeferredListCall(it8, 1);
                // Uses the same list layout as case 18, but the pager state, built with
                // DeferredListCall and 1, is stored in a fresh CarouselState, and that
                // CarouselState is returned.
                CarouselState carouselState = new CarouselState();
                carouselState.a = new CarouselPagerState(heroCount2, motionProgress2, deferredListCall2);
                return carouselState;
            case 20:
                SemanticsPropertyReceiver $this$semantics3 = (SemanticsPropertyReceiver) obj;
                return ChatComponentsKt.applyHeadingSemantics($this$semantics3);
            case 21:
                Boolean allow = (Boolean) obj;
                // Cases 21 to 28 and the default each forward the argument to a ChatEventCallbacks
                // function and return its result.
                return ChatEventCallbacks.emptyAllowImagesDecision(allow);
            case 22:
                MessageChat message = (MessageChat) obj;
                return ChatEventCallbacks.emptyImagePreview(message);
            case 23:
                MessageChat message2 = (MessageChat) obj;
                return ChatEventCallbacks.emptyMediaDownload(message2);
            case 24:
                MessageChat message3 = (MessageChat) obj;
                return ChatEventCallbacks.emptyAudioPlay(message3);
            case 25:
                MessageChat it9 = (MessageChat) obj;
                return ChatEventCallbacks.emptyMessageClick(it9);
            case 26:
                MessageChat it10 = (MessageChat) obj;
                return ChatEventCallbacks.emptyMessageLongClick(it10);
            case 27:
                MessageChat it11 = (MessageChat) obj;
                return ChatEventCallbacks.emptyCancelUpload(it11);
            case 28:
                MessageChat it12 = (MessageChat) obj;
                return ChatEventCallbacks.emptyRetryUpload(it12);
            default:
                Boolean recordingState = (Boolean) obj;
                return ChatEventCallbacks.emptyStopAudioRecording(recordingState);
        }
    }
}
