package s;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Host passed to every d_2 method that takes one. b_2 casts d() to e_2.
 */
public interface c_2 {
    void a(int left, int top, int right, int bottom);

    View b();

    boolean c();

    Drawable d();

    boolean e();
}
