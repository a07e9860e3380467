/*
 * Adapts the repository's transform method into an Rx map step. The response is cast to a raw List
 * before delegating, so non-list input throws ClassCastException and element types are not
 * checked.
 */
package app.fenvenia.mapping;

import com.zenvitec.buzzad.benefit.fenvenia.data.repository.ExternalAuthProviderRepositoryImpl;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * 서버 응답 목록을 [ExternalAuthProviderRepositoryImpl]의 변환 기능으로 변환합니다
 */
public final class AuthProvidersTransformer implements Function {
    public final ExternalAuthProviderRepositoryImpl repository;

    @Override
    public Object apply(Object response) {
        return repository.transform((List) response);
    }

    public AuthProvidersTransformer(ExternalAuthProviderRepositoryImpl repository) {
        this.repository = repository;
    }
}
