/*
 * Turns any error it receives into a Single that emits an empty string, so the stream continues
 * instead of failing.
 */
package app.auth.callback;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * 오류가 발생하면 빈 문자열로 대체합니다
 */
public class ErrorFallback implements Function {
    @Override
    public Object apply(Object error) throws Exception {
        return Single.just("");
    }
}
