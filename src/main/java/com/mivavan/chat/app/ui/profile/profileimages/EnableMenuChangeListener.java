/*
 * Callback through which a component reports whether a menu should be enabled.
 */
package com.mivavan.chat.app.ui.profile.profileimages;

public interface EnableMenuChangeListener {

    void changeMenu(boolean enabled);
}
