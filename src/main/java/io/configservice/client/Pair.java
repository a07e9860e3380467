/*
 * Immutable name and value of one query parameter, as parameterToPairs builds them.
 */
package io.configservice.client;

/**
 * One query parameter.
 */
public class Pair {
    public final String name;
    public final String value;

    public Pair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
