package com.samsung.android.watch.pptcontroller.complication;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.RemoteException;

import com.samsung.android.watch.pptcontroller.R;
import com.samsung.android.watch.pptcontroller.main.MainActivity;

import complication.i_2;
import complication.j_2;
import complication.m_2;
import complication.q_2;

import wear.complication.h_2;

import com.samsung.android.watch.pptcontroller.common.util.Logger;

public class PptControllerComplicationProviderService extends g2.a_2 {
    @Override
    public void d(int id, f2.c_2 complicationType) {
        super.d(id, complicationType);
    }

    @Override
    public f2.a_2 c(f2.c_2 complicationType) {
        Logger.d("complicationType:" + complicationType);
        return createComplication(complicationType);
    }

    @Override
    public void e(int id) {
        super.e(id);
    }

    @Override
    public void f(h_2 event, g2.a_2.b_2 callback) {
        Logger.d("onComplicationRequest() : complicationType(" + event.a() + ")");
        try {
            callback.a(createComplication(event.a()));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for any type other than SHORT_TEXT, LONG_TEXT and MONOCHROMATIC_IMAGE. Both c()
     * and f() pass that null on unchanged.
     */
    public final f2.a_2 createComplication(f2.c_2 complicationType) {
        // The fixed request code 0 and an identical intent make every call match the same
        // PendingIntent. A mutability flag such as FLAG_IMMUTABLE is required when targeting
        // Android 12 or later.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                /*context=*/this,
                /*requestCode=*/0,
                /*Intent intent=*/new Intent(this, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE
        );

        // The app name fills both text arguments of the builders below.
        m_2 text = new m_2
                .a_2(getString(R.string.app_name))
                .a();
        // set icon in Complication
        i_2 icon =
                new i_2.a_2(
                        Icon.createWithResource(
                                this,
                                R.drawable.informative_analog_ic_ppt_controller_small))
                        .a();

        f2.a_2 complicationState = null;

        if (complicationType == f2.c_2.SHORT_TEXT) {
            Logger.d("type short text");
            complicationState =
                    new q_2.a_2(text, text)
                            .b(icon)
                            .c(pendingIntent)
                            .a();
        } else if (complicationType == f2.c_2.LONG_TEXT) {
            Logger.d("type long text");
            complicationState =
                    new f2.h_2.a_2(text, text)
                            .b(icon)
                            .c(pendingIntent)
                            .a();
        } else if (complicationType == f2.c_2.MONOCHROMATIC_IMAGE) {
            Logger.d("type image");
            complicationState =
                    new j_2.a_2(icon, text)
                            .b(pendingIntent)
                            .a();
        } else {
            Logger.e("Wrong type");
        }

        return complicationState;
    }
}
