package app.imageload.glide;

import a.d.a.p.m_2;
import a.d.a.p.r;
import a.d.a.p.t.k_2;
import a.d.a.p.v.c.l_2;
import a.d.a.t.g_2;

/**
 * Option set whose overrides cast each super result back to this class, so chained calls keep the
 * GlideRequestOptions type. Each cast holds only while super returns an instance of this class.
 */
public final class GlideRequestOptions extends g_2 implements Cloneable {

    /**
     * Copies another option set into this one; GlideRequestManager uses it to convert foreign
     * options.
     */
    public GlideRequestOptions applyOptions(a.d.a.t.a_2<?> other) {
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public a.d.a.t.a_2 a(a.d.a.t.a_2 other) {
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public a.d.a.t.a_2 o(int arg0, int arg1) {
        return (GlideRequestOptions) super.o(arg0, arg1);
    }

    @Override
    public a.d.a.t.a_2 q(a.d.a.g_2 arg0) {
        return (GlideRequestOptions) super.q(arg0);
    }

    @Override
    public a.d.a.t.a_2 s(m_2 arg0, Object arg1) {
        return (GlideRequestOptions) super.s(arg0, arg1);
    }

    @Override
    public a.d.a.t.a_2 t(a.d.a.p.k_2 arg0) {
        return (GlideRequestOptions) super.t(arg0);
    }

    @Override
    public a.d.a.t.a_2 u(float arg0) {
        return (GlideRequestOptions) super.u(arg0);
    }

    @Override
    public a.d.a.t.a_2 v(boolean arg0) {
        return (GlideRequestOptions) super.v(arg0);
    }

    @Override
    public a.d.a.t.a_2 w(r arg0) {
        // Forwards to x with true as the second argument, not to super.w.
        return (GlideRequestOptions) super.x(arg0, true);
    }

    @Override
    public a.d.a.t.a_2 f(k_2 arg0) {
        return (GlideRequestOptions) super.f(arg0);
    }

    @Override
    public a.d.a.t.a_2 k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public a.d.a.t.a_2 j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    public a.d.a.t.a_2 d_6() {
        return (GlideRequestOptions) super.d_6();
    }

    @Override
    public a.d.a.t.a_2 A(boolean arg0) {
        return (GlideRequestOptions) super.A(arg0);
    }

    @Override
    public a.d.a.t.a_2 l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public a.d.a.t.a_2 p(int arg0) {
        return (GlideRequestOptions) super.p(arg0);
    }

    @Override
    public a.d.a.t.a_2 g(l_2 arg0) {
        return (GlideRequestOptions) super.g(arg0);
    }

    @Override
    public a.d.a.t.a_2 e(Class arg0) {
        return (GlideRequestOptions) super.e(arg0);
    }

    @Override
    public a.d.a.t.a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    /**
     * Sets t directly and returns this same instance instead of a copy, without calling super.
     */
    @Override
    public a.d.a.t.a_2 i() {
        t = true;
        return this;
    }

    @Override
    public Object clone() {
        // Goes through d_6 so the copy keeps this type rather than a bare Object.
        return (GlideRequestOptions) super.d_6();
    }
}
