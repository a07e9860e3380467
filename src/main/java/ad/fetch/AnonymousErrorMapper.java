package ad.fetch;

import com.zenvitec.buzzad.benefit.core.ad.FetchAdUseCase$b;

import l.b.t;

import n.p.c.g;

/**
 * maps an error depending on whether the request is anonymous.
 *
 * for an anonymous request, it returns empty string.
 * otherwise, it returns the error.
 * **/
public final class AnonymousErrorMapper<T, R>
        implements l.b.b0.e {
    public final FetchAdUseCase$b useCase;

    public AnonymousErrorMapper(FetchAdUseCase$b useCase) {
        this.useCase = useCase;
    }

    /**
     * A null throwable always ends in a throw. Otherwise anonymous requests get t.g("") in place
     * of the error; the rest pass it on through t.e.
     */
    @Override
    public Object a(Object o) {
        Throwable throwable = (Throwable) o;
        if (throwable != null) {
            return useCase.val$b.isAnonymous() ? t.g("") : t.e(throwable);
        }
        g.e("throwable");
        throw null;
    }
}
