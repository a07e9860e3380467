/*
 * Kotlin property reference to GetAuthProvidersResponse's authProviders list, usable as a
 * Function1 wherever a getter is passed as a value, such as PropertyMapper. get casts the
 * receiver, so a different type throws ClassCastException. The name, owner and JVM signature let
 * Kotlin reflection identify the property.
 */
package app.fenvenia.interceptor;

import com.zenvitec.buzzad.benefit.fenvenia.data.model.GetAuthProvidersResponse;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

/**
 * [GetAuthProvidersResponse.authProviders] 프로퍼티를 참조하는 구현체입니다
 */
public final class AuthProvidersAccessor extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new AuthProvidersAccessor();

    @Override
    public Object get(Object receiver) {
        return ((GetAuthProvidersResponse) receiver).getAuthProviders();
    }

    @Override
    public String getName() {
        return "authProviders";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(GetAuthProvidersResponse.class);
    }

    @Override
    public String getSignature() {
        return "getAuthProviders()Ljava/util/List;";
    }
}
