/*
 * Empties its observer list when the scoped model is cleared.
 */
package androidx;

public class ObserverList extends ScopedModel {

     public static final ModelFactory NO_OP_FACTORY = new ObserverListFactory();

     public IndexedList<ObserverEntry> observers = new IndexedList<>();

    @Override
    public void onCleared() {
        IndexedList<ObserverEntry> pools = observers;
        int i = pools.count;
        Object[] array = pools.values;
        int j;
        // Only the first count slots are nulled, which releases the entries while the backing
        // array itself is kept.
        for (j = 0; j < i; j += 1) {
            array[j] = null;
        }
        pools.count = 0;
    }

}
