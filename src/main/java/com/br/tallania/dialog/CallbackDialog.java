/*
 * Receives a dialog's result as an untyped array whose layout and element types each dialog
 * defines.
 */
package com.br.tallania.dialog;

public interface CallbackDialog {

	public void done(Object[] params);

}
