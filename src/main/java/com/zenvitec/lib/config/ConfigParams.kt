/*
 * Holds the settings an API client needs: appId and serverBaseUrl are required and the rest are
 * optional, set by constructor or by the nested Builder; only authToken stays mutable afterwards.
 */
package com.zenvitec.lib.config

data class ConfigParams(
    val appId: String,
    val unitId: Long? = null,
    val ifa: String? = null,
    val sdkVersion: String? = null,
    val sdkVersionCode: Int = 0,
    val sdkName: String? = null,
    val serverBaseUrl: String,
    var authToken: String? = null
) {
    /**
     * Builder is a data class, so its generated equals and toString cover only appId and
     * serverBaseUrl, not the private fields set by its methods.
     */
    data class Builder(
        val appId: String,
        val serverBaseUrl: String
    ) {
        private var unitId: Long? = null
        private var ifa: String? = null
        private var sdkVersion: String? = null
        private var sdkVersionCode: Int = 0
        private var sdkName: String? = null
        private var authToken: String? = null

        fun unitId(unitId: Long?) = apply { this.unitId = unitId }
        fun ifa(ifa: String?) = apply { this.ifa = ifa }
        fun sdkVersion(sdkVersion: String?) = apply { this.sdkVersion = sdkVersion }
        fun sdkVersionCode(sdkVersionCode: Int) = apply { this.sdkVersionCode = sdkVersionCode }
        fun sdkName(sdkName: String?) = apply { this.sdkName = sdkName }
        fun authToken(authToken: String?) = apply { this.authToken = authToken }
        /**
         * Arguments are passed by position, so their order must match ConfigParams' constructor;
         * unset fields stay null, and sdkVersionCode stays 0.
         */
        fun build() = ConfigParams(
            appId,
            unitId,
            ifa,
            sdkVersion,
            sdkVersionCode,
            sdkName,
            serverBaseUrl,
            authToken
        )
    }
}
