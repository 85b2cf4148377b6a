package app.deeplink;

import a.p.b.a.e.c_2;

import m.e_2;

/**
 * The response is cast to String and not used further; failures are ignored.
 */
public final class StringResponseCallbackF extends c_2 {
    @Override
    public void b(Object response, int id) {
        String json = (String) response;
    }

    @Override
    public void a(e_2 call, Exception e, int id) {
    }
}
