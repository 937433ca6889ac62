/*
 * Wraps a Function0 so it can run as a Runnable; every kind ends by invoking the function exactly
 * once. Kinds 0 and 3 first read a static field of AndroidComposeView or AndroidViewHolder. That
 * read ensures the class is initialized before the function runs.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.viewinterop.AndroidViewHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelayedRunnable implements Runnable {

	public final int kind;

	public final Function0 function;

	public DelayedRunnable(int kind, Function0 function) {
	    this.kind = kind;
	    this.function = function;
	}

	@Override
	public final void run() {
	    int kind = this.kind;
	    Function0 function = this.function;
	    // Kinds 1, 2, 4 and any other value behave the same. kind only changes which static field,
	    // if any, is touched first.
	    switch (kind) {
	        case 0:
	            {
	                Class viewClass = AndroidComposeView.Q0;
	                function.invoke();
	                return;
	            }
	        case 1:
	            {
	                function.invoke();
	                return;
	            }
	        case 2:
	            {
	                function.invoke();
	                return;
	            }
	        case 3:
	            {
	                Function1 holderCallback = AndroidViewHolder.A;
	                function.invoke();
	                return;
	            }
	        case 4:
	            {
	                function.invoke();
	                return;
	            }
	        default:
	            {
	                function.invoke();
	                return;
	            }
	    }
	}
}
