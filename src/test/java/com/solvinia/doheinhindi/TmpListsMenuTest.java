package com.solvinia.doheinhindi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class TmpListsMenuTest {
    @Test
    public void menu() {
        f5.b1_2.c(RuntimeEnvironment.getApplication()).required = true;
        Intent in = new Intent().putExtra("fileName", "rahimdohe").putExtra("titleName", "x").putExtra("imageName", R.drawable.bg_grident1);
        MyListActivity a = Robolectric.buildActivity(MyListActivity.class, in).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar t = a.findViewById(R.id.appBar);
        t.measure(1000, 200); t.layout(0,0,1000,200);
        shadowOf(Looper.getMainLooper()).idle();
        MenuItem more = t.getMenu().findItem(R.id.action_more);
        System.out.println("VISIBLE " + more.isVisible() + " view " + a.findViewById(R.id.action_more));
        a.onOptionsItemSelected(more);
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        System.out.println("POPUP " + p + " " + shadowOf(p).isShowing());
        shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(p.getMenu().getItem(0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
