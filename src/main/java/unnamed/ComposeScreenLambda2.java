/*
 * Adapts a modifier and two captured ints into a composable Function2. When invoked, it passes
 * them, with the composer and the incoming changed flags, to one of four screen content functions
 * chosen by mode. Every branch passes the ints in the same position, firstInt before secondInt, so
 * the constructor's parameter names do not change what each target receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.mivavan.chat.app.ui.blocked.BlockedListComponentsKt;
import com.mivavan.chat.app.ui.common.emojipicker.EmojiPickerKt;
import com.mivavan.chat.app.ui.report.ReportProfileComponentsKt;
import com.mivavan.chat.app.ui.splash.SplashComponentsKt;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambda taking a modifier and two ints; {@code mode} picks the screen part to draw.
 */
public final class ComposeScreenLambda2 implements Function2 {
    public final int mode;
    public final Modifier modifier;
    /**
     * Set from the constructor's startRadius parameter, but passed to every target as its first
     * int argument, whatever that target does with it.
     */
    public final int firstInt;
    /**
     * Set from endRadius and passed to every target as the int that follows firstInt.
     */
    public final int secondInt;

    public ComposeScreenLambda2(Modifier modifier, int startRadius, int endRadius, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.firstInt = startRadius;
        this.secondInt = endRadius;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Modes 0, 1 and 2 each select one target; 3 and every other value, including negative
        // ones, go to the splash icon content.
        switch (mode) {
            case 0: {
                Composer composer = (Composer)composerArg;
                int flags = (Integer)changedArg;
                return BlockedListComponentsKt.emptyBlockedListMessageContent(modifier, firstInt, secondInt, composer, flags);
            }
            case 1: {
                Composer composer = (Composer)composerArg;
                int flags = (Integer)changedArg;
                return EmojiPickerKt.longPressHintEntry(modifier, firstInt, secondInt, composer, flags);
            }
            case 2: {
                Composer composer = (Composer)composerArg;
                int flags = (Integer)changedArg;
                return ReportProfileComponentsKt.renderRequiredBadge(modifier, firstInt, secondInt, composer, flags);
            }
            default: {
                Composer composer = (Composer)composerArg;
                int flags = (Integer)changedArg;
                return SplashComponentsKt.splashBrandIconContent(modifier, firstInt, secondInt, composer, flags);
            }
        }
    }
}
