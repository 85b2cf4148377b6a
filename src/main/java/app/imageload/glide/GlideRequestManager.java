package app.imageload.glide;

import a.d.a.j_2;
import a.d.a.k_2;
import a.d.a.q.l_2;
import a.d.a.q.q;
import a.d.a.t.g_2;

import android.content.Context;

/**
 * Request manager that hands out GlideRequestBuilder instances and stores only
 * GlideRequestOptions.
 */
public class GlideRequestManager extends k_2 {
    public GlideRequestManager(a.d.a.c_2 glide,
                               l_2 lifecycle,
                               q treeNode,
                               Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Options of any other class are copied into a new GlideRequestOptions first, so the stored
     * options always have this type.
     */
    @Override
    public void t(g_2 options) {
        if (options instanceof GlideRequestOptions) {
            super.t(options);
        } else {
            super.t(new GlideRequestOptions().applyOptions(options));
        }
    }

    @Override
    public j_2 g() {
        return (GlideRequestBuilder) super.g();
    }

    @Override
    public j_2 m() {
        return (GlideRequestBuilder) super.m();
    }

    /**
     * Every builder created here is a GlideRequestBuilder; the casts in the other methods depend
     * on this.
     */
    @Override
    public <ResourceType> j_2<ResourceType> d(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(d_5, this, resourceClass, e);
    }

    @Override
    public GlideRequestBuilder<a.d.a.p.v.g.c_2> n() {
        return (GlideRequestBuilder<a.d.a.p.v.g.c_2>) d(a.d.a.p.v.g.c_2.class).C_2(k_2.b);
    }

    @Override
    public j_2 p(Integer resourceId) {
        return (GlideRequestBuilder) m().N(resourceId);
    }

    /**
     * Starts from m() and applies the string as the model through Q.
     */
    @Override
    public j_2 q(String request) {
        return (GlideRequestBuilder) ((GlideRequestBuilder) m()).Q(request);
    }
}
