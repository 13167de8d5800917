/*
 * Declares an empty public class with no fields or methods.
 */
package de.brirevio.radioapp;

public class DataBindingInfo {
}
