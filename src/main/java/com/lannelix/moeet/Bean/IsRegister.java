/*
 * Holds one int flag, is_register, set by the constructor or setter; the no-arg constructor leaves
 * it 0.
 */
package com.lannelix.moeet.Bean;

public class IsRegister {
    public IsRegister(int is_register) {
        this.is_register = is_register;
    }

    public IsRegister() {
    }

    private int is_register;

    public int getIs_register() {
        return is_register;
    }

    public void setIs_register(int is_register) {
        this.is_register = is_register;
    }
}
