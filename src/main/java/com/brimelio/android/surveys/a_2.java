package com.brimelio.android.surveys;

/**
 * Runnable that captures a BrimeLioSurveysIntegration and a millisecond value at construction.
 */
public final class a_2 implements Runnable {
    public final BrimeLioSurveysIntegration a;
    public final long b;

    public a_2(BrimeLioSurveysIntegration integration, long timeoutMillis) {
        this.a = integration;
        this.b = timeoutMillis;
    }

    @Override
    public final void run() {
        throw null;
    }
}
