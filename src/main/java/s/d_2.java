package s;

import android.content.res.ColorStateList;

/**
 * Every method except j takes the c_2 host it reads from or updates.
 */
public interface d_2 {
    void a(c_2 host, float elevation);

    float b(c_2 host);

    float c(c_2 host);

    float d(c_2 host);

    void e(c_2 host);

    void f(c_2 host);

    void g(c_2 host, float value);

    void h(c_2 host, ColorStateList colorStateList);

    float i(c_2 host);

    void j();

    float k(c_2 host);

    void l(c_2 host, float value);

    ColorStateList m(c_2 host);
}
