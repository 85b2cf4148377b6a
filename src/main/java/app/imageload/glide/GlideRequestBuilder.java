package app.imageload.glide;

import a.d.a.j_2;
import a.d.a.k_2;
import a.d.a.p.m_2;
import a.d.a.p.r;
import a.d.a.p.v.c.l_2;
import a.d.a.t.f_2;

import android.content.Context;
import android.net.Uri;

import com.lannenix.lannenix.R;

import java.io.File;

import l.p.c.g_2;

/**
 * Request builder whose overrides cast results back to this class, so chains keep
 * GlideRequestBuilder and its helper methods. It adds named helpers for override size,
 * downsampling, the memory cache, the error image and the placeholder.
 */
public class GlideRequestBuilder<TranscodeType> extends j_2<TranscodeType> implements Cloneable {
    public GlideRequestBuilder(a.d.a.c_2 glide,
                               k_2 requestManager,
                               Class<TranscodeType> transcodeClass,
                               Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c() {
        return (GlideRequestBuilder<TranscodeType>) super.c();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * File, Uri, String and generic models all go through Q, so they share one path.
     */
    @Override
    public j_2 M(File arg0) {
        return (GlideRequestBuilder<TranscodeType>) Q(arg0);
    }

    @Override
    public j_2 L(Uri arg0) {
        return (GlideRequestBuilder<TranscodeType>) Q(arg0);
    }

    @Override
    public j_2 P(String arg0) {
        return (GlideRequestBuilder<TranscodeType>) Q(arg0);
    }

    @Override
    public j_2 O(Object arg0) {
        return (GlideRequestBuilder<TranscodeType>) Q(arg0);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> K(f_2<TranscodeType> arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.K(arg0);
    }

    @Override
    public j_2 N(Integer arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.N(arg0);
    }

    /**
     * Named alias for N; both take the same resource id.
     */
    public GlideRequestBuilder<TranscodeType> setErrorResId(Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.N(resourceId);
    }

    @Override
    public j_2 B(f_2 arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.B(arg0);
    }

    @Override
    public j_2 C_2(a.d.a.t.a_2 arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.C_2(arg0);
    }

    /**
     * Uses one value for both sides: 200 gives o(200, 200).
     */
    public GlideRequestBuilder<TranscodeType> setOverrideSize(int sizePxs) {
        return (GlideRequestBuilder<TranscodeType>) o(sizePxs, sizePxs);
    }

    public GlideRequestBuilder<TranscodeType> setDownsample(a.d.a.p.t.k_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.f(strategy);
    }

    public GlideRequestBuilder<TranscodeType> setSkipMemoryCache(boolean isSkipMemoryCache) {
        return (GlideRequestBuilder<TranscodeType>) super.v(isSkipMemoryCache);
    }

    /**
     * Passes R.drawable.load_logo to p and returns the result cast to this builder type.
     */
    public GlideRequestBuilder<TranscodeType> setLoadPlaceholder() {
        g_2.e(this, "options");
        a.d.a.t.a_2 options = p(R.drawable.load_logo);
        g_2.d(options, "options.placeholder(R.drawable.load_logo)");
        return (GlideRequestBuilder<TranscodeType>) options;
    }

    /**
     * Routes through super.C_2 instead of super.a, so merged options follow the same path as C_2.
     */
    @Override
    public a.d.a.t.a_2 a(a.d.a.t.a_2 arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.C_2(arg0);
    }

    @Override
    public a.d.a.t.a_2 o(int arg0, int arg1) {
        return (GlideRequestBuilder<TranscodeType>) super.o(arg0, arg1);
    }

    @Override
    public a.d.a.t.a_2 q(a.d.a.g_2 arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.q(arg0);
    }

    @Override
    public a.d.a.t.a_2 s(m_2 arg0, Object arg1) {
        return (GlideRequestBuilder<TranscodeType>) super.s(arg0, arg1);
    }

    @Override
    public a.d.a.t.a_2 t(a.d.a.p.k_2 arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.t(arg0);
    }

    @Override
    public a.d.a.t.a_2 u(float arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.u(arg0);
    }

    @Override
    public a.d.a.t.a_2 v(boolean arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.v(arg0);
    }

    /**
     * Forwards to x with true as the second argument, the same as GlideRequestOptions.w.
     */
    @Override
    public a.d.a.t.a_2 w(r arg0) {
        return (GlideRequestBuilder<TranscodeType>) x(arg0, true);
    }

    @Override
    public a.d.a.t.a_2 f(a.d.a.p.t.k_2 arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.f(arg0);
    }

    @Override
    public a.d.a.t.a_2 k() {
        return (GlideRequestBuilder<TranscodeType>) super.k();
    }

    @Override
    public a.d.a.t.a_2 j() {
        return (GlideRequestBuilder<TranscodeType>) super.j();
    }

    /**
     * Returns clone(), so copies keep the builder type and its request settings.
     */
    @Override
    public a.d.a.t.a_2 d_6() {
        return clone();
    }

    @Override
    public a.d.a.t.a_2 A(boolean arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.A(arg0);
    }

    @Override
    public a.d.a.t.a_2 l() {
        return (GlideRequestBuilder<TranscodeType>) super.l();
    }

    @Override
    public a.d.a.t.a_2 p(int arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.p(arg0);
    }

    @Override
    public a.d.a.t.a_2 g(l_2 arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.g(arg0);
    }

    @Override
    public a.d.a.t.a_2 e(Class arg0) {
        return (GlideRequestBuilder<TranscodeType>) super.e(arg0);
    }

    /**
     * Sets t and returns this instance unchanged, without calling super.
     */
    @Override
    public a.d.a.t.a_2 i() {
        t = true;
        return this;
    }
}
