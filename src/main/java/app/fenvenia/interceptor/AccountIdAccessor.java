/*
 * Kotlin property reference to GetAccountIdResponse's accountId, so the getter can be passed as a
 * Function1 value, for example to PropertyMapper in an Rx map step. get casts the receiver, so any
 * other receiver type throws ClassCastException. The name, owner and signature describe the
 * property to Kotlin reflection.
 */
package app.fenvenia.interceptor;

import com.zenvitec.buzzad.benefit.fenvenia.data.model.GetAccountIdResponse;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

/**
 * [GetAccountIdResponse.accountId] 프로퍼티를 참조하는 구현체입니다
 */
public final class AccountIdAccessor extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new AccountIdAccessor();

    @Override
    public Object get(Object receiver) {
        return ((GetAccountIdResponse) receiver).getAccountId();
    }

    @Override
    public String getName() {
        return "accountId";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(GetAccountIdResponse.class);
    }

    @Override
    public String getSignature() {
        return "getAccountId()Ljava/lang/String;";
    }
}
