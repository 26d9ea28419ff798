/*
 * Stand-in for the picker view library 3.x (see com.bigkoo.pickerview.TimePickerView): told the
 * picker's own layout once it is made.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
