/*
 * Passes Glide's configuration hooks to one MyAppGlideModule instance made in the constructor, so
 * options, registered components and the manifest-parsing choice all come from that module. It
 * also supplies the factory Glide uses to build request managers, and every manager that factory
 * builds is a GlideRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.lannenix.lannenix.rebuild.glide.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

import app.imageload.glide.GlideRequestManager;

/**
 * What Glide's annotation processor makes from MyAppGlideModule (the build runs no annotation
 * processor): Glide finds this class by name, applies the app's module and hands out
 * GlideRequestManager, which AppUtils' getImageRequestManager functions cast to.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        // The module is built once per instance; the Context argument is not used for it.
        appGlideModule = new MyAppGlideModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no other module is excluded from Glide's setup.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @Override
            public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
                // Because every manager comes from here, callers can cast the request managers
                // Glide hands out to GlideRequestManager.
                return new GlideRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
