/*
 * Adapts three kinds of target to java.util.function.Predicate. kind 0 delegates to a
 * ScreenFilterLambda, kind 1 delegates to an ActionLambda, and any other kind tests whether the
 * value is in a Set.
 */
package com.prilelor.uvnative.presentation.ui.survey;

import com.prilelor.uvnative.presentation.ui.interceptor.ScreenFilterLambda;

import io.opentelemetry.api.common.AttributeKey;

import java.util.Set;
import java.util.function.Predicate;

import unnamed.ActionLambda;

public final class SurveyFilterPredicate implements Predicate {
    public final int kind;
    public final Object target;

    /**
     * Argument order is target first, then kind.
     */
    public SurveyFilterPredicate(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(final Object value) {
        switch (this.kind) {
            default: {
                // A value that is not an AttributeKey throws ClassCastException instead of
                // returning false.
                return ((Set)this.target).contains((AttributeKey)value);
            }
            case 1: {
                // The lambda result is unboxed, so a null result throws NullPointerException and a
                // non-Boolean result throws ClassCastException.
                return (boolean)((ActionLambda)this.target).invoke(value);
            }
            case 0: {
                return (boolean)((ScreenFilterLambda)this.target).invoke(value);
            }
        }
    }
}
