package s;

import android.content.res.ColorStateList;

public class b_2 implements d_2 {
    @Override
    public void j() {
    }

    @Override
    public void e(c_2 host) {
        // e and f both reapply the current b(host) value through g.
        g(host, b(host));
    }

    @Override
    public void a(c_2 host, float elevation) {
        host.b().setElevation(elevation);
    }

    @Override
    public void f(c_2 host) {
        g(host, b(host));
    }

    @Override
    public void g(c_2 host, float value) {
        // Passes value, host.c() and host.e() to the host's e_2, then recomputes padding.
        n(host).g(value, host.c(), host.e());
        o(host);
    }

    @Override
    public void h(c_2 host, ColorStateList colorStateList) {
        n(host).f(colorStateList);
    }

    @Override
    public ColorStateList m(c_2 host) {
        return n(host).b();
    }

    @Override
    public void l(c_2 host, float value) {
        n(host).h(value);
    }

    @Override
    public float d(c_2 host) {
        // d and k both return twice c(host). For example, c = 4 gives 8.
        return c(host) * 2.0f;
    }

    @Override
    public float k(c_2 host) {
        return c(host) * 2.0f;
    }

    @Override
    public float b(c_2 host) {
        return n(host).c();
    }

    @Override
    public float i(c_2 host) {
        return host.b().getElevation();
    }

    @Override
    public float c(c_2 host) {
        return n(host).d();
    }

    public final e_2 n(c_2 host) {
        // host.d() must be an e_2, or this throws ClassCastException.
        return (e_2) host.d();
    }

    public void o(c_2 host) {
        // When host.c() is false, all padding is zero.
        if (!host.c()) {
            host.a(0, 0, 0, 0);
            return;
        }
        float cornerRadius = b(host);
        float shadowSize = c(host);
        // Values are rounded up, so 2.3 becomes 3. Left and right share ceil, and top and bottom
        // share ceil2.
        int ceil = (int) Math.ceil(f_2.a(cornerRadius, shadowSize, host.e()));
        int ceil2 = (int) Math.ceil(f_2.b(cornerRadius, shadowSize, host.e()));
        host.a(ceil, ceil2, ceil, ceil2);
    }
}
