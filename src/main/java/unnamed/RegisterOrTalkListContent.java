/*
 * Stores the arguments for one of two composable content functions and replays them when the
 * runtime calls invoke with a Composer and a changed Integer. Each constructor fixes type, so no
 * caller passes it: the RegisterUiState constructor sets 0 and the User constructor sets 1. type
 * therefore never holds any other value.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.mivavan.chat.app.data.entity.User;
import com.mivavan.chat.app.ui.register.RegisterScreenKt;
import com.mivavan.chat.app.ui.register.RegisterUiState;
import com.mivavan.chat.app.ui.talks.TalkListDrawerKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Um invocador de função que compõe a tela de registro ou a gaveta da lista de conversas,
 * conforme o construtor usado.
 */
public final class RegisterOrTalkListContent implements Function2 {
    public final int type;
    /**
     * The shared fields are typed loosely so that they can hold either variant. stateOrUser holds
     * a RegisterUiState or a User, listOrCallback a Function1 or a List, and lastCallback a
     * Function1 or a Function0. The casts in invoke match because each constructor stores the
     * pairing its type expects.
     */
    public final Object stateOrUser;
    public final Object listOrCallback;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final Function lastCallback;
    public final int changed;

    public RegisterOrTalkListContent(User user, List list, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function0 lastCallback, int changed) {
        this.type = 1;
        this.stateOrUser = user;
        this.listOrCallback = list;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.lastCallback = lastCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.type) {
            case 0:
                // The register call takes listOrCallback as its fifth argument, after thirdAction.
                // The constructor order therefore differs from the order here, and the two must be
                // kept aligned when either changes.
                return RegisterScreenKt.registerScreenContent((RegisterUiState) this.stateOrUser, this.firstAction, this.secondAction, this.thirdAction, (Function1) this.listOrCallback, this.fourthAction, this.fifthAction, (Function1) this.lastCallback, this.changed, (Composer) composerArg, (Integer) changedArg);
            default:
                return TalkListDrawerKt.talkListDrawerContent((User) this.stateOrUser, (List) this.listOrCallback, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, (Function0) this.lastCallback, this.changed, (Composer) composerArg, (Integer) changedArg);
        }
    }

    public RegisterOrTalkListContent(RegisterUiState registerUiState, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function1 onChange, Function0 fourthAction, Function0 fifthAction, Function1 lastCallback, int changed) {
        this.type = 0;
        this.stateOrUser = registerUiState;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.listOrCallback = onChange;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.lastCallback = lastCallback;
        this.changed = changed;
    }
}
