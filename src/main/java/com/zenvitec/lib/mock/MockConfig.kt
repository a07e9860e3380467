/*
 * Bundles a status code, a URL and a response body as one value.
 */
package com.zenvitec.lib.mock

data class MockConfig(
    val code: Int,
    val url: String,
    val response: String,
)
