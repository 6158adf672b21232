/*
 * Has a single constant, Shake.
 */
package com.lannelix.moeet.Weight;

/**
 * How AppDialog's panel comes in.
 */
public enum AnimationType {
    Shake
}
