/*
 * Reports feed analytics events for one unit id to BenefitBI. trackEvent turns an event type and
 * name into their wire keys and copies any attributes. When the pair is listed in the dictionary,
 * it also adds that pair's class id and version, then forwards everything in one call. Nothing
 * changes after construction, so calls need no order.
 */
package com.zenvitec.buzzad.benefit.presentation.bi

import com.zenvitec.buzzad.benefit.BenefitBI

/**
 * unitId is fixed per instance and sent with every event this tracker reports.
 */
internal class FeedEventTracker(private val unitId: String) {
    enum class EventType(val key: String) {
        FEED("feed"),
        FEED_CREATE("feed_fragment_create"),
        FEED_DESTROY("feed_fragment_destroy"),
        FEED_SCROLL_DOWN("feed_scrolldown"),
        FEED_CLICK("feed_click");

        /**
         * Returning key makes toString give the wire value, such as feed_click rather than
         * FEED_CLICK; trackEvent builds its signature and action strings this way.
         */
        override fun toString(): String {
            return key
        }
    }

    enum class EventName(val key: String) {
        SHOW("show"),
        SESSION("session"),
        PROFILE_BANNER("profile_banner"),
        PROFILE_BANNER_CLICK("profile_banner_click"),
        FIRST_OPEN("first_open"),
        STAY_DURATION("stay_duration"),
        TRIGGER_AUTO_LOADING("trigger_autoloading"),
        TAB_AD("tab_ad"),
        TAB_SHOPPING("tab_shopping"),
        ACTION_FILTER("action_filter"),

        SHOPPING_FILTER("shopping_filter"),
        SHOPPING_SORT("shopping_sort");

        override fun toString(): String {
            return key
        }
    }

    /**
     * Keys for the parameter map; trackEvent writes the two class keys itself.
     */
    enum class EventAttributeKey(val key: String) {
        EVENT_CLASS_ID("event_class_id"),
        EVENT_CLASS_VERSION("event_class_version"),

        UNIT_ID("unit_id"),
        REFERRER("referrer"),

        DURATION("duration"),
        VISIBILITY("visibility"),

        OPTION("option");

        override fun toString(): String {
            return key
        }
    }

    /**
     * As a data class, its equals and hashCode cover both fields, so a pair built at call time
     * finds the matching dictionary entry.
     */
    data class EventClass(val eventType: EventType, val eventName: EventName)

    data class EventClassInfo(val uuid: String, val version: Int)

    // Unknown event classes resolve to no class info
    val eventClassDictionary: Map<EventClass, EventClassInfo?> = mapOf(
            EventClass(EventType.FEED_DESTROY, EventName.STAY_DURATION) to EventClassInfo("90fb74c0-562d-4da1-ad70-8edbbdd35a00", 1),
            EventClass(EventType.FEED_SCROLL_DOWN, EventName.TRIGGER_AUTO_LOADING) to EventClassInfo("eaec0a4c-d5f1-11ea-87d0-0242ac130003", 1),
            EventClass(EventType.FEED_CLICK, EventName.TAB_AD) to EventClassInfo("7617d71e-d5f1-11ea-87d0-0242ac130003", 1),
            EventClass(EventType.FEED_CLICK, EventName.TAB_SHOPPING) to EventClassInfo("7fb827ec-d5f1-11ea-87d0-0242ac130003", 1),
            EventClass(EventType.FEED_CLICK, EventName.ACTION_FILTER) to EventClassInfo("199ab8ee-d5f6-11ea-87d0-0242ac130003", 1),
            EventClass(EventType.FEED_CLICK, EventName.SHOPPING_FILTER) to EventClassInfo("3fcdd880-d61d-11ea-87d0-0242ac130003", 1),
            EventClass(EventType.FEED_CLICK, EventName.SHOPPING_SORT) to EventClassInfo("e08b6b48-d61d-11ea-87d0-0242ac130003", 1),
            EventClass(EventType.FEED_CREATE, EventName.FIRST_OPEN) to EventClassInfo("9fc360ca-cb99-4ec8-96e2-d50ad8867f56", 1),
            EventClass(EventType.FEED, EventName.SHOW) to EventClassInfo("6ad0ddc9-760a-4eb6-ae51-81f2738398fc", 1),
            EventClass(EventType.FEED, EventName.SESSION) to EventClassInfo("6c2f740a-d0ee-4d82-94a9-80b026ab2bda", 1),
            EventClass(EventType.FEED, EventName.PROFILE_BANNER) to EventClassInfo("af2bf6aa-9956-4fb4-9b07-3954c3aa8b0b", 1),
            EventClass(EventType.FEED, EventName.PROFILE_BANNER_CLICK) to EventClassInfo("87192bed-9e86-4c65-82aa-5ccd3a05efce", 1)
    ).withDefault { null }

    fun trackEvent(eventType: EventType, eventName: EventName) {
        trackEvent(eventType, eventName, null)
    }

    fun trackEvent(eventType: EventType, eventName: EventName, attributes: Map<String, Any>?) {
        val signature = eventType.toString()
        val action = eventName.toString()
        // Copying into a new map leaves the caller's map unchanged; a null map gives an empty one.
        val parameters = mutableMapOf<String, Any>().apply {
            attributes?.let { this.putAll(attributes) }
        }
        // Class fields are put after the caller's attributes, so they replace any caller entry
        // under the same keys. Pairs missing from the dictionary add nothing.
        eventClassDictionary[EventClass(eventType, eventName)]?.let {
            parameters[EventAttributeKey.EVENT_CLASS_ID.toString()] = it.uuid
            parameters[EventAttributeKey.EVENT_CLASS_VERSION.toString()] = it.version
        }
        // An empty map is sent as null. Example: FEED with STAY_DURATION and no attributes is not
        // listed, so parameters stay empty and null is passed. FEED_CLICK with TAB_AD instead
        // sends its class id and version 1.
        BenefitBI.trackEvent(unitId, signature, action, parameters.ifEmpty { null })
    }
}
