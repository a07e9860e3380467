/*
 * Declares an empty final class with no fields, methods or conversions.
 */
package app.alarm.entity;

public final class Converters {
}
