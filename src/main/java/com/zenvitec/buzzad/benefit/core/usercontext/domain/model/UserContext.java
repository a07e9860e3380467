/*
 * Immutable holder of one PointInfo, set at construction; nothing here rejects a null.
 */
package com.zenvitec.buzzad.benefit.core.usercontext.domain.model;

/**
 * What the SDK keeps of the signed-in user besides the session: the point information.
 */
public final class UserContext {
    public final PointInfo pointInfo;

    public UserContext(PointInfo pointInfo) {
        this.pointInfo = pointInfo;
    }
}
