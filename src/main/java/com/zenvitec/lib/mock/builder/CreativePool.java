/*
 * List of creative maps filled through creativeNative and creativeVideo blocks. Each block builds
 * one map with a fresh builder and appends it, so order follows the calls. The Object-typed list
 * methods narrow to Map and forward to typed helpers that call ArrayList through super.
 */
package com.zenvitec.lib.mock.builder;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CreativePool extends ArrayList<Map<String, ? extends Object>> {
    public boolean contains(Map map) {
        return super.contains(map);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(Map map) {
        return super.indexOf(map);
    }

    public int lastIndexOf(Map map) {
        return super.lastIndexOf(map);
    }

    /**
     * removeAt reaches ArrayList's remove through super, so this override does not call itself;
     * its raw Map result is returned as Map<String, Object>.
     */
    @Override
    public final Map<String, Object> remove(int index) {
        return removeAt(index);
    }

    public boolean remove(Map map) {
        return super.remove(map);
    }

    public Map removeAt(int index) {
        return (Map) super.remove(index);
    }

    public final void creativeNative(Function1<? super CreativeNativeBuilder, Unit> block) {
        if (block != null) {
            CreativeNativeBuilder builder = new CreativeNativeBuilder();
            block.invoke(builder);
            // build runs after the block, so the appended map holds the values set in it; entries
            // stored in the builder's own HashMap are not added.
            add(builder.build());
            return;
        }
        Intrinsics.checkParameterIsNotNull(block, "block");
        throw null;
    }

    public final void creativeVideo(Function1<? super CreativeVideoBuilder, Unit> block) {
        if (block != null) {
            CreativeVideoBuilder builder = new CreativeVideoBuilder();
            block.invoke(builder);
            add(builder.build());
            return;
        }
        Intrinsics.checkParameterIsNotNull(block, "block");
        throw null;
    }

    /**
     * Arguments that are not Maps, null included, give false here and -1 from indexOf and
     * lastIndexOf.
     */
    @Override
    public final boolean contains(Object element) {
        if (element instanceof Map) {
            return contains((Map) element);
        }
        return false;
    }

    @Override
    public final int indexOf(Object element) {
        if (element instanceof Map) {
            return indexOf((Map) element);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (element instanceof Map) {
            return lastIndexOf((Map) element);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object element) {
        if (element instanceof Map) {
            return remove((Map) element);
        }
        return false;
    }

    @Override
    public final int size() {
        return getSize();
    }
}
