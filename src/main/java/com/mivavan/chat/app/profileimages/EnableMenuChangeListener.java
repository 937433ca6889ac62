/*
 * One-method callback that receives a boolean; ProfileImages passes whether a swap is possible.
 */
package com.mivavan.chat.app.profileimages;

public interface EnableMenuChangeListener {

    void changeMenu(boolean enable);

}
