package app.fenvenia.interceptor;

import l.b.b0.e;

import n.p.b.l_2;

/**
 * 전달받은 함수(프로퍼티 참조 등)를 적용한 결과를 반환하는 기능을 제공합니다
 */
public final class PropertyMapper implements e {
    public final l_2 accessor;

    public PropertyMapper(l_2 accessor) {
        this.accessor = accessor;
    }

    /**
     * The target is passed on as is; no cast or null check happens here.
     */
    @Override
    public final Object a(Object target) {
        return accessor.c(target);
    }
}
