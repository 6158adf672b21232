/*
 * Declares an empty class; instances carry nothing of their own.
 */
package com.lannelix.moeet.Bean;

public class SystemMessageBean {
}
