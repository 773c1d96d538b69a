/*
 * Holds two int weights, a default of 10 and a maximum of 64, with getters and setters that accept
 * any value and never check that the default stays within the maximum.
 */
package com.selrorio.godutch.db;

public class Config {

    int mb_weight_default = 10;

    int mb_weight_max = 64;

    public Config() {
    }

    /**
     * Arguments come as max then default, the reverse of the field order.
     */
    public Config(int mb_weight_max, int mb_weight_default) {
        this.mb_weight_max = mb_weight_max;
        this.mb_weight_default = mb_weight_default;
    }

    public int getMb_weight_default() {
        return mb_weight_default;
    }

    public void setMb_weight_default(int mb_weight_default) {
        this.mb_weight_default = mb_weight_default;
    }

    public int getMb_weight_max() {
        return mb_weight_max;
    }

    public void setMb_weight_max(int mb_weight_max) {
        this.mb_weight_max = mb_weight_max;
    }
}
