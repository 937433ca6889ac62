/*
 * Two-argument function whose behaviour is chosen by the variant. Most cases take a SaverScope and
 * a Compose value (span style, link styles, paragraph style, text motion, scroll, sheet or app bar
 * state, text field value) and reduce it to raw fields, or pass each field with a matching saver
 * from SaversKt to SaversKt.a. Other cases resolve serializers from a class and its type
 * arguments, fold coroutine context elements, call intrinsic measurement methods, map talk list
 * items or call SegmentedButtonKt.a. Each call reads only its two arguments and static values.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.saveable.SaverKt$Saver$1;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.text.EmojiSupportMatch;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.SaversKt$NonNullValueClassSaver$1;
import androidx.compose.ui.text.Savers_androidKt;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.TextMotion;
import androidx.compose.ui.unit.TextUnit;

import com.mivavan.chat.app.ui.talks.TalkListCallbacks;
import com.mivavan.chat.app.ui.talks.TalkListCategory;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import kotlinx.coroutines.ThreadContextElement;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.SerializerCache;
import kotlinx.serialization.modules.SerializersModuleKt;

public final class TextStyleSaver implements Function2 {
    /**
     * Read once per invoke: 0 to 22 name explicit cases, and any other value falls through to the
     * top app bar case.
     */
    public final int variant;

    // Always selects the segmented button case.
    public TextStyleSaver(int i) {
        this.variant = 8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Defaults to the first argument, so case 21 hands back the accumulator unchanged when the
        // element is not a ThreadContextElement.
        Object result = obj;
        Integer count = null;
        // Still null in case 11 when no serializer is found, and used as the null result there;
        // cases 21 and 22 set it.
        Object found = null;
        // Stays true; case 19 uses it as the value stored when the orientation is Vertical.
        boolean vertical = true;
        switch (this.variant) {
            case 0: {
                // Fourteen slots filled in a fixed order; the order of positions is the layout of
                // the array passed to CollectionsKt.i.
                Object[] objArr = new Object[14];
                SaverScope saverScope = (SaverScope) obj;
                SpanStyle spanStyle = (SpanStyle) obj2;
                SaverKt$Saver$1 defaultSaver = SaversKt.a;
                // The long from a.d() is wrapped in Color so it can go through the Color saver in
                // SaversKt.r.
                long colorValue = spanStyle.a.d();
                Color color = new Color(colorValue);
                SaversKt$NonNullValueClassSaver$1 colorSaver = SaversKt.r;
                Object savedColor = SaversKt.a(color, colorSaver, saverScope);
                long fontSize = spanStyle.b;
                TextUnit fontSizeUnit = new TextUnit(fontSize);
                SaversKt$NonNullValueClassSaver$1 textUnitSaver = SaversKt.x;
                Object savedFontSize = SaversKt.a(fontSizeUnit, textUnitSaver, saverScope);
                FontWeight fontWeight = spanStyle.c;
                FontWeight defaultWeight = FontWeight.b;
                Object savedFontWeight = SaversKt.a(fontWeight, SaversKt.n, saverScope);
                Object savedFontStyle = SaversKt.a(spanStyle.d, SaversKt.v, saverScope);
                Object savedFontSynthesis = SaversKt.a(spanStyle.e, SaversKt.w, saverScope);
                // Slot 5 always holds -1 instead of a field of the style.
                Integer unsupportedMarker = -1;
                // The feature settings string goes into slot 6 as it is, with no saver.
                String fontFeatureSettings = spanStyle.g;
                long letterSpacing = spanStyle.h;
                // Letter spacing reuses the same TextUnit saver as the font size, each wrapped in
                // a new TextUnit first.
                Object savedLetterSpacing = SaversKt.a(new TextUnit(letterSpacing), textUnitSaver, saverScope);
                Object savedBaselineShift = SaversKt.a(spanStyle.i, SaversKt.o, saverScope);
                Object savedGeometricTransform = SaversKt.a(spanStyle.j, SaversKt.l, saverScope);
                LocaleList localeList = spanStyle.k;
                LocaleList defaultLocales = LocaleList.c;
                Object savedLocaleList = SaversKt.a(localeList, SaversKt.A, saverScope);
                long background = spanStyle.l;
                // The background long is wrapped in Color and sent through the same saver as the
                // foreground color.
                Object savedBackground = SaversKt.a(new Color(background), colorSaver, saverScope);
                Object savedDecoration = SaversKt.a(spanStyle.m, SaversKt.k, saverScope);
                Shadow shadow = spanStyle.n;
                Shadow defaultShadow = Shadow.d;
                Object savedShadow = SaversKt.a(shadow, SaversKt.q, saverScope);
                objArr[0] = savedColor;
                objArr[1] = savedFontSize;
                objArr[2] = savedFontWeight;
                objArr[3] = savedFontStyle;
                objArr[4] = savedFontSynthesis;
                objArr[5] = unsupportedMarker;
                objArr[6] = fontFeatureSettings;
                objArr[7] = savedLetterSpacing;
                objArr[8] = savedBaselineShift;
                objArr[9] = savedGeometricTransform;
                objArr[10] = savedLocaleList;
                objArr[11] = savedBackground;
                objArr[12] = savedDecoration;
                objArr[13] = savedShadow;
                return CollectionsKt.i(objArr);
            }
            case 1: {
                Object[] objArr = new Object[4];
                SaverScope saverScope = (SaverScope) obj;
                TextLinkStyles textLinkStyles = (TextLinkStyles) obj2;
                SaverKt$Saver$1 defaultSaver = SaversKt.a;
                // All four SpanStyle fields a, b, c and d go through the one saver from
                // SaversKt.i, filling slots 0 to 3 in that order.
                SpanStyle firstStyle = textLinkStyles.a;
                SaverKt$Saver$1 spanStyleSaver = SaversKt.i;
                objArr[0] = SaversKt.a(firstStyle, spanStyleSaver, saverScope);
                objArr[1] = SaversKt.a(textLinkStyles.b, spanStyleSaver, saverScope);
                objArr[2] = SaversKt.a(textLinkStyles.c, spanStyleSaver, saverScope);
                objArr[3] = SaversKt.a(textLinkStyles.d, spanStyleSaver, saverScope);
                return CollectionsKt.i(objArr);
            }
            case 2: {
                Object[] objArr = new Object[2];
                SaverScope saverScope = (SaverScope) obj;
                PlatformParagraphStyle paragraphStyle = (PlatformParagraphStyle) obj2;
                // Slot 0 takes field a raw; slot 1 wraps the int field b in EmojiSupportMatch
                // before it goes with Savers_androidKt.b to SaversKt.a.
                objArr[0] = paragraphStyle.a;
                SaverKt$Saver$1 defaultSaver = SaversKt.a;
                int emojiMatch = paragraphStyle.b;
                objArr[1] = SaversKt.a(new EmojiSupportMatch(emojiMatch), Savers_androidKt.b, saverScope);
                return CollectionsKt.i(objArr);
            }
            case 3: {
                SaverScope saverScope = (SaverScope) obj;
                // Cases 3 and 4 return the wrapped value's field a directly, without any saver.
                return ((EmojiSupportMatch) obj2).a;
            }
            case 4: {
                SaverScope saverScope = (SaverScope) obj;
                return ((LineBreak) obj2).a;
            }
            case 5: {
                Object[] objArr = new Object[2];
                SaverScope saverScope = (SaverScope) obj;
                TextMotion textMotion = (TextMotion) obj2;
                // The int linearity is wrapped in TextMotion.Linearity before use, while field b
                // goes into slot 1 as it is.
                int linearity = textMotion.a;
                objArr[0] = SaversKt.a(new TextMotion.Linearity(linearity), Savers_androidKt.e, saverScope);
                objArr[1] = textMotion.b;
                return CollectionsKt.i(objArr);
            }
            case 6: {
                SaverScope saverScope = (SaverScope) obj;
                return ((TextMotion.Linearity) obj2).a;
            }
            case 7: {
                SaverScope saverScope = (SaverScope) obj;
                // Returns the current int of the state in field a; the cast requires that field to
                // be a SnapshotMutableIntStateImpl.
                return ((SnapshotMutableIntStateImpl) ((ScrollState) obj2).a).e();
            }
            case 8: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SegmentedButtonKt.a(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                SaverScope saverScope = (SaverScope) obj;
                // Returns whatever field d holds at this moment, read with get().
                return ((SelectionRegistrarImpl) obj2).d.get();
            }
            case 10: {
                KClass kClass = (KClass) obj;
                List typeArguments = (List) obj2;
                SerializerCache serializerCache = SerializersCacheKt.a;
                // Both arguments are null-checked before any lookup, so a null class or null list
                // throws NullPointerException here.
                kClass.getClass();
                typeArguments.getClass();
                ArrayList serializers = SerializersKt.c(SerializersModuleKt.a, typeArguments, true);
                serializers.getClass();
                // The list from SerializersKt.c and a TypeArgumentsLambda built with variant 5 go
                // to SerializersKt.a, whose result is returned as is.
                return SerializersKt.a(kClass, serializers, new TypeArgumentsLambda(typeArguments, 5));
            }
            case 11: {
                KClass kClass = (KClass) obj;
                List typeArguments = (List) obj2;
                SerializerCache serializerCache = SerializersCacheKt.a;
                kClass.getClass();
                typeArguments.getClass();
                ArrayList serializers = SerializersKt.c(SerializersModuleKt.a, typeArguments, true);
                serializers.getClass();
                KSerializer serializer = SerializersKt.a(kClass, serializers, new TypeArgumentsLambda(typeArguments, 6));
                // Same lookup with TypeArgumentsLambda variant 6; a non-null serializer is passed
                // to BuiltinSerializersKt.a, otherwise found, still null here, is returned.
                return serializer != null ? BuiltinSerializersKt.a(serializer) : found;
            }
            case 12: {
                SaverScope saverScope = (SaverScope) obj;
                return ((SheetState) obj2).c();
            }
            case 13:
                // Cases 13 and 14 pass both arguments, cast, to static methods of
                // TalkListCallbacks and return their results.
                return TalkListCallbacks.mapCategoryItem((TalkListCategory) obj, (Integer) obj2);
            case 14:
                return TalkListCallbacks.mapIndexedItem((Integer) obj, (Integer) obj2);
            case 15:
                // Cases 15 to 18 call N, P, G and l on the measurable with the same boxed int; a
                // null int throws on unboxing.
                return ((IntrinsicMeasurable) obj).N((Integer) obj2);
            case 16:
                return ((IntrinsicMeasurable) obj).P((Integer) obj2);
            case 17:
                return ((IntrinsicMeasurable) obj).G((Integer) obj2);
            case 18:
                return ((IntrinsicMeasurable) obj).l((Integer) obj2);
            case 19: {
                SaverScope saverScope = (SaverScope) obj;
                TextFieldScrollerPosition position = (TextFieldScrollerPosition) obj2;
                // Passes the float from field a and a flag that is true only for a Vertical
                // orientation to CollectionsKt.F, e.g. offset 12.5 with Horizontal gives 12.5 and
                // false.
                return CollectionsKt.F(((SnapshotMutableFloatStateImpl) position.a).a(),
                        (Orientation) ((SnapshotMutableStateImpl) position.f).getValue() != Orientation.Vertical
                        ? false : vertical);
            }
            case 20: {
                Object[] objArr = new Object[2];
                SaverScope saverScope = (SaverScope) obj;
                TextFieldValue textFieldValue = (TextFieldValue) obj2;
                // Field a goes with SaversKt.a as its saver; the packed long selection is wrapped
                // in TextRange and goes with SaversKt.p.
                objArr[0] = SaversKt.a(textFieldValue.a, SaversKt.a, saverScope);
                long selection = textFieldValue.b;
                objArr[1] = SaversKt.a(new TextRange(selection), SaversKt.p, saverScope);
                return CollectionsKt.i(objArr);
            }
            case 21: {
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                // Only ThreadContextElement instances change the accumulator: an Integer
                // accumulator n gives n + 1, except 0, which gives the element itself; a
                // non-Integer accumulator counts as 1 and gives 2, e.g. accumulator 2 gives 3.
                if (element instanceof ThreadContextElement) {
                    if (obj instanceof Integer) {
                        count = (Integer) obj;
                        found = count;
                    }
                    int intValue;
                    if (found != null) {
                        intValue = count;
                    } else {
                        intValue = 1;
                    }
                    result = intValue == 0 ? element : Integer.valueOf(intValue + 1);
                }
                return result;
            }
            case 22: {
                ThreadContextElement current = (ThreadContextElement) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                // Keeps the first non-null accumulator; otherwise takes the element when it is a
                // ThreadContextElement and returns null when it is not, e.g. null plus a
                // ThreadContextElement returns that element.
                if (current != null) {
                    found = current;
                } else if (element instanceof ThreadContextElement) {
                    found = (ThreadContextElement) element;
                }
                return found;
            }
            default: {
                SaverScope saverScope = (SaverScope) obj;
                // Three floats in fixed order, field a, the value of b() and the float held by
                // field b, which must be a SnapshotMutableFloatStateImpl.
                Float[] values = new Float[3];
                TopAppBarState topAppBarState = (TopAppBarState) obj2;
                values[0] = topAppBarState.a;
                values[1] = topAppBarState.b();
                values[2] = ((SnapshotMutableFloatStateImpl) topAppBarState.b).a();
                return CollectionsKt.F(values);
            }
        }
    }

    /**
     * The byte argument is not used; only i sets the variant, so this constructor can reach every
     * case.
     */
    public TextStyleSaver(byte b, int i) {
        this.variant = i;
    }
}
