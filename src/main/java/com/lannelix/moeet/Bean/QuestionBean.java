/*
 * Exposes a question, four option strings and integral through getters only.
 */
package com.lannelix.moeet.Bean;

/**
 * One quiz question of res/raw/question: the text, options a to d, and integral, the right option
 * as "1" to "4".
 */
public class QuestionBean {

    private String question;
    private String a;
    private String b;
    private String c;
    private String d;
    /**
     * integral is a string, so matching it to an option index needs a string compare or
     * Integer.parseInt; "2".equals(2) is false.
     */
    private String integral;

    public String getQuestion() {
        return question;
    }

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public String getIntegral() {
        return integral;
    }
}
