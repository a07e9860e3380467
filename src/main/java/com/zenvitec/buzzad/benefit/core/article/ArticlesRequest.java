/*
 * Holds only the listener contract for the articles request, whose failure passes on the Volley
 * response.
 */
package com.zenvitec.buzzad.benefit.core.article;

import com.android.volley.Response;

/**
 * The articles request's listener; only its failure path (ArticlesFailureCallback) is in the tree.
 */
public final class ArticlesRequest {

    public interface ArticlesRequestListener {
        void onFailure(Response<?> response);
    }
}
