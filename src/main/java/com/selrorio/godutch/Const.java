/*
 * Holds app-wide constants: billing ids, a payment marker label and a shared night-screen cache.
 */
package com.selrorio.godutch;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Const {
    public static final String BILLING_LICENSE_KEY = "YOUR_BILLING_LICENSE_KEY";
    public static final String BILLING_PRO_SKU_ID = "com.selrorio.godutch.p001";
    public static final String PAYMAN = "(결제)";
    /**
     * Wrapped as a synchronized map because several screens read and clear this shared cache.
     */
    public static Map<String, String> mapNightScreen = Collections.synchronizedMap(new HashMap());
}
