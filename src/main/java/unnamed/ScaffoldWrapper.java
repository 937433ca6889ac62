package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Adaptador para encapsular o layout de um Scaffold, permitindo o uso de parâmetros personalizáveis.
 * Esta classe lida com a composição de elementos de UI como barras superiores, barras inferiores,
 * ações flutuantes e conteúdo principal, e aplica personalizações como cores de fundo
 * e opções de posicionamento de ação flutuante.
 */
public final class ScaffoldWrapper implements Function2 {
    /**
     * The fields mirror the parameter order of ScaffoldKt.a, so any reordering must be applied to
     * the constructor and the call together.
     */
    public final Modifier modifier;
    public final Function2 topBar;
    public final Function2 bottomBar;
    public final Function2 snackbarHost;
    public final Function2 floatingActionButton;
    public final int floatingActionButtonPosition;
    public final long containerColor;
    public final long contentColor;
    public final WindowInsets contentWindowInsets;
    public final ComposableLambdaImpl content;
    public final int changed;
    public final int defaults;

    public ScaffoldWrapper(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 snackbarHost, Function2 floatingActionButton, int floatingActionButtonPosition, long containerColor, long contentColor, WindowInsets contentWindowInsets, ComposableLambdaImpl content, int changed, int defaults) {
        this.modifier = modifier;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.snackbarHost = snackbarHost;
        this.floatingActionButton = floatingActionButton;
        this.floatingActionButtonPosition = floatingActionButtonPosition;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.contentWindowInsets = contentWindowInsets;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The incoming changed flags are only checked for null by the getClass call. The captured
     * changed and defaults values are what reach ScaffoldKt.a.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Setting bit 0 forces the restarted call instead of letting it be skipped. Defaults is
        // passed unchanged so omitted parameters keep their default values.
        ScaffoldKt.a(this.modifier, this.topBar, this.bottomBar, this.snackbarHost, this.floatingActionButton, this.floatingActionButtonPosition, this.containerColor, this.contentColor, this.contentWindowInsets, this.content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
