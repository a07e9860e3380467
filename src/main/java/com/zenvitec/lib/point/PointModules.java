/*
 * Builds the point feature's object chain by hand from a base URL and an auth token. The use case
 * wraps a repository, the repository wraps a remote data source holding the token, and that data
 * source wraps a service API whose client is pointed at baseUrl. Each provider constructs new
 * objects and calls the one below it, so one providesPointUseCase call makes a fresh instance at
 * every level.
 */
package com.zenvitec.lib.point;

import com.zenvitec.lib.point.data.repository.PointRepositoryImpl;
import com.zenvitec.lib.point.data.source.PointDataSource;
import com.zenvitec.lib.point.data.source.PointRemoteDataSource;
import com.zenvitec.lib.point.domain.PointUseCase;
import com.zenvitec.lib.point.domain.repository.PointRepository;
import com.zenvitec.point.api.PointServiceApi;

public class PointModules {
    public final String baseUrl;
    public final String authToken;

    public PointModules(String baseUrl, String authToken) {
        this.baseUrl = baseUrl;
        this.authToken = authToken;
    }

    public final PointUseCase providesPointUseCase() {
        return new PointUseCase(providesPointRepository());
    }

    public final PointRepository providesPointRepository() {
        return new PointRepositoryImpl(providesPointDataSource());
    }

    public final PointDataSource providesPointDataSource() {
        return new PointRemoteDataSource(providesPointServiceApi(), authToken);
    }

    public final PointServiceApi providesPointServiceApi() {
        final PointServiceApi pointServiceApi = new PointServiceApi();
        // The base path is set on the API's client after construction, so requests from the
        // returned API go to baseUrl.
        pointServiceApi.getApiClient().setBasePath(baseUrl);
        return pointServiceApi;
    }
}
