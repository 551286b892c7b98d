package com.google.android.material.datepicker;

import android.view.View;

import com.solvinia.doheinhindi.MainActivity;

/** Click listeners by kind. Kind 4: the update snackbar's INSTALL completes the downloaded update. */
public final class m_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public m_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) target).consentInfo.completeUpdate();
    }
}
