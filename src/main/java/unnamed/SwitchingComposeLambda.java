/*
 * Packs the arguments of three different composable calls into one class with shared slots. Each
 * constructor fixes mode and the slot order, and invoke casts the slots back for that mode. Mode 0
 * calls AndroidMenu_androidKt.b with menu colors and padding, mode 1 calls the settings
 * toggleItemLambda, and mode 2 calls IconButtonKt.a. Modes 0 and 2 build their flags from firstInt
 * with bit 0 set and ignore changedArg, while mode 1 passes changedArg unchanged. secondInt is
 * passed in every mode.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.mivavan.chat.app.ui.settings.CustomSettingsComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda shared by several call sites; {@code mode} picks the one to run.
 */
public final class SwitchingComposeLambda implements Function2 {
    public final int mode;
    /**
     * Holds a composable Function2 in modes 0 and 2, and the title String in mode 1.
     */
    public final Object first;
    /**
     * Holds a Function0 callback in modes 0 and 2, and a second String in mode 1.
     */
    public final Object second;
    public final Modifier modifier;
    public final Object third;
    /**
     * Passed as the boolean argument of each target: fourth in mode 0, third in mode 1 and mode 2.
     */
    public final boolean flag;
    public final Object fourth;
    /**
     * In modes 0 and 2 it becomes the flags after OR with 1 (6 becomes 7, while 7 stays 7); in
     * mode 1 it is passed through as a plain argument.
     */
    public final int firstInt;
    /**
     * Passed last in mode 0 and mode 2, and just before the composer in mode 1.
     */
    public final int secondInt;

    /**
     * Mode 0 constructor: content goes into first, the dismiss callback into second, and colors
     * and padding into third and fourth, matching case 0's casts.
     */
    public SwitchingComposeLambda(
        Function2 function2, 
        Function0 onDismissRequest, 
        Modifier modifier, 
        boolean offset, 
        MenuItemColors colors, PaddingValues padding, int defaultOverscrollFactory, int contentAfterToFocusOffset) {
        this.mode = 0;
        this.first = function2;
        this.second = onDismissRequest;
        this.modifier = modifier;
        this.flag = offset;
        this.third = colors;
        this.fourth = padding;
        this.firstInt = defaultOverscrollFactory;
        this.secondInt = contentAfterToFocusOffset;
    }

    /**
     * Mode 2 constructor: interactionSource is stored in first, and the callback in second, so the
     * default branch reads the Function2 back from first.
     */
    public SwitchingComposeLambda(
        Function0 onExpandedChange, 
        Modifier modifier, 
        boolean expanded, 
        IconButtonColors colors,
        Shape shape,
        Function2 interactionSource,
        int index,
        int startOffset
    ) {
        this.mode = 2;
        this.second = onExpandedChange;
        this.modifier = modifier;
        this.flag = expanded;
        this.third = colors;
        this.fourth = shape;
        this.first = interactionSource;
        this.firstInt = index;
        this.secondInt = startOffset;
    }

    /**
     * Mode 1 constructor: the String onToggle goes into second and the String onExpandedChange
     * into fourth, and case 1 reads both back as Strings.
     */
    public SwitchingComposeLambda(
        String toggleTitle,
        String onToggle,
        boolean actionDescription, 
        Function1 initialValue, 
        Modifier modifier, 
        String onExpandedChange, 
        int factory, int contentAfterToFocusOffset) {
        this.mode = 1;
        this.first = toggleTitle;
        this.second = onToggle;
        this.flag = actionDescription;
        this.third = initialValue;
        this.modifier = modifier;
        this.fourth = onExpandedChange;
        this.firstInt = factory;
        this.secondInt = contentAfterToFocusOffset;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.mode) {
            case 0: {
                Function2 content = (Function2)this.first;
                Function0 onDismissRequest = (Function0)this.second;
                MenuItemColors colors = (MenuItemColors)this.third;
                PaddingValues contentPadding = (PaddingValues)this.fourth;
                Composer composer = (Composer)composerArg;
                // changedArg is not read; setting bit 0 of firstInt gives the flags, for example 4
                // | 1 = 5.
                int updatedChanged = RecomposeScopeImplKt.a(this.firstInt | 1);
                AndroidMenu_androidKt.b(content, onDismissRequest, this.modifier, this.flag, colors, contentPadding, composer, updatedChanged, this.secondInt);
                return Unit.INSTANCE;
            }
            case 1: {
                final String toggleTitle = (String)this.first;
                final String toggleIcon = (String)this.second;
                final boolean checked = this.flag;
                final Function1 onCheckedChange = (Function1)this.third;
                final Modifier modifier = this.modifier;
                final String actionLabel = (String)this.fourth;
                final int gAnimationSpecCallbackTeardown = this.firstInt;
                final int contentAfterToFocusOffset = this.secondInt;
                // The only branch that passes changedArg, cast to Integer, alongside both captured
                // ints.
                return CustomSettingsComponentsKt.toggleItemLambda(toggleTitle, toggleIcon, checked, onCheckedChange, modifier, actionLabel, gAnimationSpecCallbackTeardown, contentAfterToFocusOffset, (Composer)composerArg, (Integer)changedArg);
            }
            default: {
                final Function0 onExpandedChange = (Function0)this.second;
                final IconButtonColors colors = (IconButtonColors)this.third;
                final Shape shape = (Shape)this.fourth;
                // The Function2 from the constructor's interactionSource parameter, passed as the
                // sixth argument of IconButtonKt.a, just before the composer.
                final Function2 interactionSource = (Function2)this.first;
                final Modifier modifier = this.modifier;
                final boolean enabled = this.flag;
                final int gAnimationSpecCallbackTeardown = this.firstInt;
                final int contentAfterToFocusOffset = this.secondInt;
                final Composer composer = (Composer)composerArg;
                // Same flag derivation as mode 0: firstInt with bit 0 set, while changedArg is
                // ignored.
                int updatedChanged = RecomposeScopeImplKt.a(gAnimationSpecCallbackTeardown | 1);
                IconButtonKt.a(onExpandedChange, modifier, enabled, colors, shape, interactionSource, composer, updatedChanged, contentAfterToFocusOffset);
                return Unit.INSTANCE;

            }
        }
    }
}
