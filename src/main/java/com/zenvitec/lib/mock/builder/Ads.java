/*
 * List of ad entities filled through ad blocks. Each block builds one AdEntity with a fresh
 * AdBuilder and appends it, so list order follows call order. The Object-typed list methods filter
 * by type and forward to AdEntity overloads that call ArrayList directly.
 */
package com.zenvitec.lib.mock.builder;

import com.zenvitec.lib.apiclient.feature.ad.AdEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Ads extends ArrayList<AdEntity> {
    public boolean contains(AdEntity entity) {
        return super.contains(entity);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(AdEntity entity) {
        return super.indexOf(entity);
    }

    public int lastIndexOf(AdEntity entity) {
        return super.lastIndexOf(entity);
    }

    /**
     * removeAt calls super.remove, so this override does not loop back into itself.
     */
    @Override
    public final AdEntity remove(int index) {
        return removeAt(index);
    }

    public boolean remove(AdEntity entity) {
        return super.remove(entity);
    }

    public AdEntity removeAt(int index) {
        return super.remove(index);
    }

    public final void ad(Function1<? super AdBuilder, Unit> block) {
        if (block != null) {
            AdBuilder builder = new AdBuilder();
            block.invoke(builder);
            // build runs after the block, so every setting made inside it is captured in the
            // appended entity.
            add(builder.build());
            return;
        }
        Intrinsics.checkParameterIsNotNull(block, "block");
        throw null;
    }

    /**
     * Anything that is not an AdEntity, including null, gives false here, even if a null element
     * was added through add.
     */
    @Override
    public final boolean contains(Object element) {
        if (element instanceof AdEntity) {
            return contains((AdEntity) element);
        }
        return false;
    }

    /**
     * Returns -1 for arguments that are not AdEntity, null included; lastIndexOf behaves the same
     * way.
     */
    @Override
    public final int indexOf(Object element) {
        if (element instanceof AdEntity) {
            return indexOf((AdEntity) element);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (element instanceof AdEntity) {
            return lastIndexOf((AdEntity) element);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object element) {
        if (element instanceof AdEntity) {
            return remove((AdEntity) element);
        }
        return false;
    }

    @Override
    public final int size() {
        return getSize();
    }
}
