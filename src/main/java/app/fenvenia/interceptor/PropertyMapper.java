package app.fenvenia.interceptor;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * 전달받은 함수(프로퍼티 참조 등)를 적용한 결과를 반환하는 기능을 제공합니다
 */
public final class PropertyMapper implements Function {
    public final Function1 accessor;

    public PropertyMapper(Function1 accessor) {
        this.accessor = accessor;
    }

    /**
     * The target is passed on as is; no cast or null check happens here.
     */
    @Override
    public final Object apply(Object target) {
        return accessor.invoke(target);
    }
}
