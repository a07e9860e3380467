package com.zenvitec.lib.point;

import com.zenvitec.lib.point.domain.PointUseCase;

public interface PointComponent {
    PointUseCase pointUseCase();

    interface Builder {
        Builder pointModule(PointModules pointModules);

        PointComponent build();
    }
}
