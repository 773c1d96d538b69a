/*
 * Lists the id numbers for data-binding variables.
 */
package com.selrorio.godutch;

public class BR {
    public static final int _all = 0;
    public static final int item = 1;
}
