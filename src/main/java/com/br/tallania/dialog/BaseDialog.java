/*
 * Holds the state every dialog here shares: the context to build it in, an input array whose
 * contents each subclass defines, and the callback that receives the result. Subclasses build,
 * show and return the dialog in onCreateDialog.
 */
package com.br.tallania.dialog;

import android.app.Dialog;
import android.content.Context;

public abstract class BaseDialog {
	
	protected Dialog instance;
	
	protected Context context;
	
	protected Object[] params;
	
	protected CallbackDialog callback;
	
	public BaseDialog(Context context, Object[] params, CallbackDialog callback) {
		this.context = context;
		this.params = params;
		this.callback = callback;
	}
	
	public Dialog getInstance() {
		return instance;
	}
	
	/**
	 * Implementations inflate their layout, show the dialog right away and return it.
	 */
	public abstract Dialog onCreateDialog();
	
}
