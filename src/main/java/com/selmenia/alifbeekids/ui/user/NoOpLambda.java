/*
 * Five shared Kotlin Function0 instances whose invoke does nothing but return Unit.INSTANCE.
 */
package com.selmenia.alifbeekids.ui.user;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Callbacks used by the password change screen that do nothing. */
public final class NoOpLambda extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpLambda instance0 = new NoOpLambda(0);
    public static final NoOpLambda instance1 = new NoOpLambda(1);
    public static final NoOpLambda instance2 = new NoOpLambda(2);
    public static final NoOpLambda instance3 = new NoOpLambda(3);
    public static final NoOpLambda instance4 = new NoOpLambda(4);

    /**
     * Only selects a switch branch; indices 0 to 4 all behave the same.
     */
    public final int index;

    public NoOpLambda(int index) {
        // Arity 0, matching Function0.
        super(0);
        this.index = index;
    }

    @Override
    public final Unit invoke() {
        switch (index) {
            case 0: return Unit.INSTANCE;
            case 1: return Unit.INSTANCE;
            case 2: return Unit.INSTANCE;
            case 3: return Unit.INSTANCE;
            case 4: return Unit.INSTANCE;
            // Any other index reaches throw null, which raises a NullPointerException.
            default: throw null;
        }
    }
}
