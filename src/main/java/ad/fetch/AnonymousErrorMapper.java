package ad.fetch;

import com.zenvitec.buzzad.benefit.core.ad.AdRequestParams;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * maps an error depending on whether the request is anonymous.
 *
 * for an anonymous request, it returns empty string.
 * otherwise, it returns the error.
 * **/
public final class AnonymousErrorMapper<T, R>
        implements io.reactivex.functions.Function<Object, Single<String>> {
    public final AdRequestParams requestParams;

    public AnonymousErrorMapper(AdRequestParams requestParams) {
        this.requestParams = requestParams;
    }

    /**
     * A null throwable always ends in a throw. Otherwise anonymous requests get Single.just("") in place
     * of the error; the rest pass it on through Single.error.
     */
    @Override
    public Single<String> apply(Object o) {
        Throwable throwable = (Throwable) o;
        if (throwable != null) {
            return requestParams.isAnonymous() ? Single.just("") : Single.error(throwable);
        }
        Intrinsics.checkNotNullParameter(null, "throwable");
        throw null;
    }
}
