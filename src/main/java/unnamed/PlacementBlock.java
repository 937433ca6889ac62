/*
 * Placement step run with a Placeable.PlacementScope that places a background and then author
 * above supportLabel. inRow chooses the arrangement. inset, textX, height and heightLimit feed the
 * row branch only, and topY and width feed the other branch.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Esta classe representa um bloco de posicionamento usado em um layout. Ela posiciona o fundo
 * e os dois elementos, lado a lado com o fundo ou empilhados abaixo dele.
 */
public final class PlacementBlock implements Function1 {
    public final boolean inRow;
    public final int topPadding;
    public final Placeable author;
    public final int spacing;
    public final Placeable supportLabel;
    public final int bottomPadding;
    public final int height;
    public final int heightLimit;
    public final MeasureScope measureScope;
    public final Placeable backgroundPlaceable;
    public final int inset;
    public final int textX;
    public final int topY;
    public final int width;

    public PlacementBlock(boolean inRow, int topPadding, Placeable author, int spacing, Placeable supportLabel, int bottomPadding, int height, int heightLimit, MeasureScope measureScope, Placeable backgroundPlaceable, int inset, int textX, int topY, int width) {
        this.inRow = inRow;
        this.topPadding = topPadding;
        this.author = author;
        this.spacing = spacing;
        this.supportLabel = supportLabel;
        this.bottomPadding = bottomPadding;
        this.height = height;
        this.heightLimit = heightLimit;
        this.measureScope = measureScope;
        this.backgroundPlaceable = backgroundPlaceable;
        this.inset = inset;
        this.textX = textX;
        this.topY = topY;
        this.width = width;
    }

    @Override
    public final Object invoke(Object scope) {
        Placeable.PlacementScope layout = (Placeable.PlacementScope) scope;
        boolean inRow = this.inRow;
        Placeable author = this.author;
        Placeable supportLabel = this.supportLabel;
        Placeable backgroundPlaceable = this.backgroundPlaceable;
        int inset = this.inset;
        if (inRow) {
            // In row mode, the space left after both children and the paddings is split in half.
            // One half goes above author and the other between the two children. With height 200,
            // both paddings 10, spacing 8 and b values of 40 and 30, free space is 102, author
            // sits at y 61 and supportLabel at y 160. supportLabel therefore ends at 190, height
            // minus bottomPadding, when overlap is 0.
            int contentHeight = author.b + this.topPadding + this.spacing + supportLabel.b + this.bottomPadding;
            int freeSpace = this.height - contentHeight;
            // A partir da altura limite, o segundo elemento sobe 16dp
            int overlap = this.height >= this.heightLimit ? this.measureScope.O0(16.0f) : 0;
            Placeable.PlacementScope.l(layout, backgroundPlaceable, inset, inset);
            // Integer division truncates toward zero, so an odd freeSpace loses one pixel. A
            // negative freeSpace, when content exceeds height, moves both children upward.
            int halfFree = freeSpace / 2;
            int authorY = this.topPadding + halfFree;
            layout.j(author, this.textX, authorY, 0.0f);
            layout.j(supportLabel, this.textX, authorY + author.b + this.spacing - overlap + halfFree, 0.0f);
        } else {
            int top = this.topY;
            Placeable.PlacementScope.l(layout, backgroundPlaceable, inset, top);
            // x is half of width minus author.a; for example, width 300 and a of 100 give 100.
            // supportLabel uses the same formula with its own a, and its y adds author.b to
            // author's y.
            int authorX = (this.width - author.a) / 2;
            int authorY = top + backgroundPlaceable.b;
            layout.j(author, authorX, authorY, 0.0f);
            layout.j(supportLabel, (this.width - supportLabel.a) / 2, authorY + author.b, 0.0f);
        }
        return Unit.INSTANCE;
    }
}
