package app.fenvenia.interceptor;

import com.zenvitec.buzzad.benefit.fenvenia.data.model.GetAccountIdResponse;

import n.p.c.l_2;
import n.p.c.q_2;

/**
 * [GetAccountIdResponse.accountId] 프로퍼티를 참조하는 구현체입니다
 */
public final class AccountIdAccessor extends l_2 {
    public static final n.s.e INSTANCE = new AccountIdAccessor();

    /**
     * The cast throws ClassCastException for any receiver other than GetAccountIdResponse.
     */
    @Override
    public Object get(Object receiver) {
        return ((GetAccountIdResponse) receiver).getAccountId();
    }

    @Override
    public String f() {
        return "accountId";
    }

    @Override
    public n.s.c g() {
        return q_2.a(GetAccountIdResponse.class);
    }

    /**
     * JVM signature of the getter; it must match getAccountId's name and String return type.
     */
    @Override
    public String h() {
        return "getAccountId()Ljava/lang/String;";
    }
}
