/*
 * The two sources an NPC's player counter can sum from.
 */
package com.solbemex.citizensserverselector.utils;

public enum CounterType {
    SERVER, WORLD
}
