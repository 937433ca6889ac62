package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Esta classe implementa um ouvinte para animações de itens de layout.
 * Ela aplica o valor atual da animação à camada gráfica e notifica a animação do item.
 */
public final class LayoutItemAnimationListener implements Function1 {
    public final int type;
    public final GraphicsLayer layer;
    public final LazyLayoutItemAnimation animation;

    public LayoutItemAnimationListener(GraphicsLayer layer, LazyLayoutItemAnimation animation, int type) {
        this.type = type;
        this.layer = layer;
        this.animation = animation;
    }

    /**
     * Both types run the same steps. The result of d() is read through Number, so any boxed
     * numeric type works. It is passed to the layer's f before the animation's c is invoked.
     * Always returns Unit.
     */
    @Override
    public final Object invoke(Object value) {
        switch (this.type) {
            case 0:
                Animatable animatable = (Animatable) value;
                this.layer.f(((Number) animatable.d()).floatValue());
                this.animation.c.invoke();
                return Unit.INSTANCE;
            default:
                Animatable animatable2 = (Animatable) value;
                this.layer.f(((Number) animatable2.d()).floatValue());
                this.animation.c.invoke();
                return Unit.INSTANCE;
        }
    }
}
