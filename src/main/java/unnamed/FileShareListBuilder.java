/*
 * Builds list content in a LazyListScope. The argument is cast to LazyListScope and passed,
 * together with the stored file list, selected-item list and isSelected function, to a
 * FileShareScreenKt builder whose result is returned as is.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import com.mivavan.chat.app.ui.media.FileShareScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FileShareListBuilder implements Function1 {
    public final int variant;
    public final List files;
    public final List selectedItems;
    public final Function1 isSelected;

    public FileShareListBuilder(List list, List list2, Function1 function1, int i) {
        this.variant = i;
        this.files = list;
        this.selectedItems = list2;
        this.isSelected = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variant 0 calls addSearchResultItems. Any other value, including negatives, calls
        // addTalkItems, so only 0 reaches the search branch.
        switch (this.variant) {
            case 0:
                List files = this.files;
                List selectedItems = this.selectedItems;
                Function1 isSelected = this.isSelected;
                LazyListScope LazyColumn = (LazyListScope) obj;
                return FileShareScreenKt.addSearchResultItems(files, selectedItems, isSelected, LazyColumn);
            default:
                List files2 = this.files;
                List selectedItems2 = this.selectedItems;
                Function1 isSelected2 = this.isSelected;
                LazyListScope LazyColumn2 = (LazyListScope) obj;
                return FileShareScreenKt.addTalkItems(files2, selectedItems2, isSelected2, LazyColumn2);
        }
    }
}
