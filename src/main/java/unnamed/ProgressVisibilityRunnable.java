/*
 * Sets a ContentLoadingProgressBar's visibility when run: mode 0 hides it and every other mode
 * shows it.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressVisibilityRunnable implements Runnable {
    public final int mode;
    public final ContentLoadingProgressBar progressBar;

    public ProgressVisibilityRunnable(ContentLoadingProgressBar contentLoadingProgressBar, int i) {
        this.mode = i;
        this.progressBar = contentLoadingProgressBar;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ContentLoadingProgressBar contentLoadingProgressBar = this.progressBar;
        switch (i) {
            case 0: {
                int unused = ContentLoadingProgressBar.c;
                // 8 is View.GONE, so the bar is removed from layout rather than just made
                // invisible.
                contentLoadingProgressBar.setVisibility(8);
                break;
            }
            default: {
                int unused = ContentLoadingProgressBar.c;
                System.currentTimeMillis();
                // 0 is View.VISIBLE.
                contentLoadingProgressBar.setVisibility(0);
                break;
            }
        }
    }
}
