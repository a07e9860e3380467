package app.auth.callback;

import l.b.b0.e;
import l.b.t;

/**
 * 오류가 발생하면 빈 문자열로 대체합니다
 */
public class ErrorFallback implements e {
    /**
     * The error is ignored, so every failure type yields the same empty-string result.
     */
    @Override
    public Object a(Object error) throws Exception {
        return t.g("");
    }
}
