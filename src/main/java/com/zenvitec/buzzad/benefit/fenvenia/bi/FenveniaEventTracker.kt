/*
 * Each call reports one event with the fixed type and this tracker's unit id. The name sent is the
 * enum's lowercase key, because toString is overridden to return it.
 */
package com.zenvitec.buzzad.benefit.fenvenia.bi

import com.zenvitec.buzzad.benefit.BenefitBI

/**
 * Sends login-view events to BenefitBI under the type "fenvenia", tagged with the unit id.
 */
class FenveniaEventTracker(private val unitId: String) {

    enum class EventName(val key: String) {
        SHOW("show"),
        LOGIN_CLICK("login_click"),
        LOGIN_SUCCESS("login_success"),
        CLOSE("close");

        override fun toString(): String {
            return key
        }
    }

    fun trackEvent(eventName: EventName) {
        BenefitBI.trackEvent(unitId, "fenvenia", eventName.toString())
    }
}
