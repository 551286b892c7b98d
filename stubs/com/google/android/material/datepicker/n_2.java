// Stand-in for Material's MaterialDatePicker (the shrunk n_2): its insets listener only keeps it.
package com.google.android.material.datepicker;

public final class n_2 {
}
