/*
 * Kotlin one-argument function that returns, as a boxed Boolean, whether the stored collection
 * contains the given object. Every value of kind takes the same contains test.
 */
package filters;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class CollectionContainsPredicate implements Function1 {
    public final int kind;
    public final Collection collection;

    public CollectionContainsPredicate(int kind, Collection collection) {
        this.kind = kind;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean contains;
        switch (kind) {
            case 0:
                contains = collection.contains(obj);
                break;
            default:
                contains = collection.contains(obj);
                break;
        }
        // The result is autoboxed to Boolean, because Function1 returns Object.
        return contains;
    }
}
