/*
 * Project interface, separate from java.lang.Cloneable, that requires a public clone() method.
 */
package com.mivavan.chat.app.entity;

public interface Cloneable {

    Cloneable clone();
}
