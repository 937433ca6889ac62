/*
 * Click handler pairing one RelationshipIntentOption with a MutableIntState; invoke hands both to
 * one of two edit-profile dialog functions chosen by kind and returns that function's result.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

import com.mivavan.chat.app.data.entity.RelationshipIntentOption;
import com.mivavan.chat.app.ui.profile.EditProfileDialogsKt;

import kotlin.jvm.functions.Function0;

public final class RelationshipIntentSelector implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ RelationshipIntentOption option;
    public final /* synthetic */ MutableIntState state;

    public /* synthetic */ RelationshipIntentSelector(RelationshipIntentOption relationshipIntentOption, MutableIntState mutableIntState, int kind) {
        this.kind = kind;
        this.option = relationshipIntentOption;
        this.state = mutableIntState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MutableIntState mutableIntState = this.state;
        RelationshipIntentOption relationshipIntentOption = this.option;
        // Only kind 0 reaches relationshipIntentClick; any other value, not just 1, goes to
        // invokeRelationshipIntentOption.
        switch (kind) {
            case 0:
                return EditProfileDialogsKt.relationshipIntentClick(relationshipIntentOption, mutableIntState);
            default:
                return EditProfileDialogsKt.invokeRelationshipIntentOption(relationshipIntentOption, mutableIntState);
        }
    }
}
