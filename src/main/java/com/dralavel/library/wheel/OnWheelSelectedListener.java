package com.dralavel.library.wheel;

/**
 * Told each time the wheel's current item changes, by the user or by code.
 */
public interface OnWheelSelectedListener {
    void onItemSelected(AbstractWheelView wheel, int index);
}
