/*
 * Declares an empty class, AwardList, with no fields or methods.
 */
package com.lannelix.moeet.Bean;

public class AwardList {
}
