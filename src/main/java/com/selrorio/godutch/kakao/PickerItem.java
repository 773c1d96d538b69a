package com.selrorio.godutch.kakao;

/**
 * One friend row of the picker; item_friend binds its label to the nickname view.
 */
public class PickerItem {
    /**
     * Set once in the constructor; the binding reads it through getLabel.
     */
    private final String label;

    public PickerItem(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
