// Stand-in for Material's MaterialDatePicker: its insets listener only keeps it.
package com.google.android.material.datepicker;

public final class MaterialDatePicker {
}
