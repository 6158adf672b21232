/*
 * Builds a User with the given id and account id; every other constructor argument is an empty
 * string, false or zero.
 */
package com.lannelix.moeet.converter;

import com.lannelix.moeet.Bean.User;

public class UserFactory {
    public static User newUser(Long id, String accountId) {
        return new User(id, accountId , "", "", "", false, false,
                "", "", "", "",false, 0, 0L, "",
                "", "", "", 0, 0, 0, 0,
                "", "", "", 0);
    }
}
