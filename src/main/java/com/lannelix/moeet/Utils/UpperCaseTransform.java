/*
 * A display-only mapping, so getText still returns what was typed.
 */
package com.lannelix.moeet.Utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the field's letters in upper case; the text itself stays as typed.
 */
public class UpperCaseTransform extends ReplacementTransformationMethod {

    /**
     * The arrays line up index by index, so LOWER[i] is drawn as UPPER[i]. Characters outside a–z,
     * such as digits or é, are left unchanged.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
