/*
 * Declares an empty public class with no state and no methods.
 */
package com.lannelix.moeet.Bean;

public class DressDetailBean {
}
