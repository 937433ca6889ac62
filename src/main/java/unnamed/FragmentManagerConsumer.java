/*
 * Routes platform change notifications to a FragmentManager through one Consumer class, with the
 * selector fixed at construction deciding which payload type is expected and which manager method
 * receives it. Every branch forwards only when the manager's J() returns true, and always passes
 * false as the flag argument.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements Consumer {
    public final FragmentManager manager;
    public final int $switch_field;

    @Override
    public final void accept(Object obj) {
        // The argument is cast to the type of the chosen branch, so feeding an Integer to selector
        // 0, for example, throws ClassCastException.
        switch ($switch_field) {
            case 0:
                Configuration configuration = (Configuration) obj;
                FragmentManager fragmentManager = this.manager;
                if (fragmentManager.J()) {
                    fragmentManager.i(false, configuration);
                    break;
                }
                break;
            case 1:
                Integer num = (Integer) obj;
                FragmentManager fragmentManager2 = this.manager;
                // Only the exact value 80 is forwarded; any other Integer is dropped even when J()
                // is true.
                if (fragmentManager2.J() && num.intValue() == 80) {
                    fragmentManager2.m(false);
                    break;
                }
                break;
            case 2:
                MultiWindowModeChangedInfo multiWindowModeChangedInfo = (MultiWindowModeChangedInfo) obj;
                FragmentManager fragmentManager3 = this.manager;
                if (fragmentManager3.J()) {
                    fragmentManager3.n(multiWindowModeChangedInfo.a, false);
                    break;
                }
                break;
            // Selector 3 and any unlisted value land here and expect a
            // PictureInPictureModeChangedInfo.
            default:
                PictureInPictureModeChangedInfo pictureInPictureModeChangedInfo = (PictureInPictureModeChangedInfo) obj;
                FragmentManager fragmentManager4 = this.manager;
                if (fragmentManager4.J()) {
                    fragmentManager4.s(pictureInPictureModeChangedInfo.a, false);
                    break;
                }
                break;
        }
    }

    public FragmentManagerConsumer(FragmentManager fragmentManager, int i) {
        this.$switch_field = i;
        this.manager = fragmentManager;
    }
}
