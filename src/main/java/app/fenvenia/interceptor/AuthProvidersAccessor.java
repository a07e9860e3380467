package app.fenvenia.interceptor;

import com.zenvitec.buzzad.benefit.fenvenia.data.model.GetAuthProvidersResponse;

import n.p.c.l_2;
import n.p.c.q_2;

/**
 * [GetAuthProvidersResponse.authProviders] 프로퍼티를 참조하는 구현체입니다
 */
public final class AuthProvidersAccessor extends l_2 {
    public static final n.s.e INSTANCE = new AuthProvidersAccessor();

    /**
     * The cast throws ClassCastException for any receiver other than GetAuthProvidersResponse.
     */
    @Override
    public Object get(Object receiver) {
        return ((GetAuthProvidersResponse) receiver).getAuthProviders();
    }

    @Override
    public String f() {
        return "authProviders";
    }

    @Override
    public n.s.c g() {
        return q_2.a(GetAuthProvidersResponse.class);
    }

    /**
     * JVM signature of the getter; it must match getAuthProviders' name and List return type.
     */
    @Override
    public String h() {
        return "getAuthProviders()Ljava/util/List;";
    }
}
