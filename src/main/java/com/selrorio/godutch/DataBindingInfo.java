/*
 * Declares an empty class with no fields or methods.
 */
package com.selrorio.godutch;

public class DataBindingInfo {
}
