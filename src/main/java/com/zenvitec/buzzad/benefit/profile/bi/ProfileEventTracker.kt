/*
 * Sends analytics events for the profile form through BenefitBI.trackEvent, tagged with the unit
 * id given at construction. The enums supply the strings sent as event type, event name and
 * attribute keys and values. trackEvent copies any caller attributes, adds a class id and version
 * when the type and name pair is listed in eventClassInfos, and passes null instead of an empty
 * map.
 */
package com.zenvitec.buzzad.benefit.profile.bi

import com.zenvitec.buzzad.benefit.BenefitBI

internal class ProfileEventTracker(private val unitId: String) {

    /**
     * toString returns the key rather than the constant name, so PROFILE is sent as "profile"; the
     * other enums follow the same rule.
     */
    enum class EventType(val key: String) {
        PROFILE("profile");

        override fun toString(): String {
            return key
        }
    }

    enum class EventName(val key: String) {
        SHOW("show"),
        SKIP("skip"),
        CLOSE("close"),
        TRY_SUBMIT("try_submit"),
        SUBMIT_SUCCESS("submit_success"),
        SUBMIT_FAILED("submit_failed");

        override fun toString(): String {
            return key
        }
    }

    enum class EventAttributesKey(val key: String) {
        REASON("reason");

        override fun toString(): String {
            return key
        }
    }

    enum class EventAttributesReasonValue(val key: String) {
        BIRTH_YEAR("birth_year"),
        GENDER("gender"),
        UNKNOWN("unknown");

        override fun toString(): String {
            return key
        }
    }

    /**
     * Keyed by the type and name pair; each of the six PROFILE event names has an entry, all at
     * version 1.
     */
    private val eventClassInfos = mapOf<EventClass, EventClassInfo?>(
        EventClass(
            eventType = EventType.PROFILE,
            eventName = EventName.SHOW
        ) to EventClassInfo(uuid = "e291d456-64d0-4be4-a612-2e5fdddb3039", version = 1),
        EventClass(
            eventType = EventType.PROFILE,
            eventName = EventName.SKIP
        ) to EventClassInfo(uuid = "05dbb7ae-bc37-42b6-ae83-9ce436263eb6", version = 1),
        EventClass(
            eventType = EventType.PROFILE,
            eventName = EventName.CLOSE
        ) to EventClassInfo(uuid = "fc80513b-45f1-4192-9097-7ee4cc1380fd", version = 1),
        EventClass(
            eventType = EventType.PROFILE,
            eventName = EventName.TRY_SUBMIT
        ) to EventClassInfo(uuid = "b98f0fdc-81d8-41e8-963c-28e4d6f3fee3", version = 1),
        EventClass(
            eventType = EventType.PROFILE,
            eventName = EventName.SUBMIT_SUCCESS
        ) to EventClassInfo(uuid = "a175afac-ba5a-4216-a140-9064712c42a9", version = 1),
        EventClass(
            eventType = EventType.PROFILE,
            eventName = EventName.SUBMIT_FAILED
        ) to EventClassInfo(uuid = "1a84d003-dd0e-45e5-a21b-11e7eeb118eb", version = 1)
    ).withDefault { null }

    data class EventClassInfo(
        val uuid: String,
        val version: Int
    )

    /**
     * Value equality from the data class lets the EventClass built inside trackEvent find the
     * matching map key.
     */
    data class EventClass(
        val eventType: EventType,
        val eventName: EventName
    )

    fun trackEvent(eventType: EventType, eventName: EventName) {
        trackEvent(eventType, eventName, null)
    }

    fun trackEvent(
        eventType: EventType,
        eventName: EventName,
        eventAttributes: Map<String, Any?>?
    ) {
        val eventTypeKey: String = eventType.toString()
        val eventNameKey: String = eventName.toString()
        // A fresh map is filled so the caller's map is never written to.
        val attributes = mutableMapOf<String, Any?>()
        eventAttributes?.let {
            attributes.putAll(it)
        }
        // Class fields are added after the caller's attributes, so they replace caller entries
        // named event_class_id or event_class_version.
        eventClassInfos.get(EventClass(eventType, eventName))?.let {
            attributes["event_class_id"] = it.uuid
            attributes["event_class_version"] = it.version
        }

        BenefitBI.trackEvent(
            unitId,
            eventTypeKey,
            eventNameKey,
            if (attributes.isNotEmpty()) {
                attributes
            } else {
                null
            }
        )
    }
}
