/*
 * Holds the email address and subject for user feedback; both are fixed by the constructor and
 * only read through the two getters.
 */
package com.syladex.awe.atc.v5.legacy.model.config;

public class Feedback {
    public Feedback(String emailAddress, String emailSubject) {
        mEmailAddress = emailAddress;
        mEmailSubject = emailSubject;
    }

    private String mEmailAddress;
    private String mEmailSubject;

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public String getEmailSubject() {
        return mEmailSubject;
    }
}
