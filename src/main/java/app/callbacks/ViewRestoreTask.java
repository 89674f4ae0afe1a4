/*
 * Runnable that acts only for kind 7. It undoes ChatScreen's view swap by hiding secondaryView and
 * showing primaryView; any other kind does nothing.
 */
package app.callbacks;

import android.view.View;

import com.sara777.androidmatkaa.ChatScreen;

/**
 * Kind 7 is ChatScreen's follow-up to its view swap (BackgroundTask
 * case 6): the secondary view goes and the primary view comes back.
 */
public final class ViewRestoreTask implements Runnable {
    public final int kind;
    public final Object target;

    public ViewRestoreTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if(kind == 7) {
            // target must be a ChatScreen.ToggleTask, whose outer field leads back to the screen
            // whose views are restored.
            ChatScreen chatScreen = ((ChatScreen.ToggleTask)this.target).outer;
            chatScreen.secondaryView.setVisibility(View.GONE);
            chatScreen.primaryView.setVisibility(View.VISIBLE);
        }
    }
}
