/*
 * Checks that onCleared on an ObserverList holding one entry leaves its size at 0 and nulls the
 * stored slot.
 */
package androidx;

import static org.junit.Assert.*;

import org.junit.Test;

public class ObserverListTest {
	@Test
	public void clearingWithAnEntryEmptiesTheList() {
		ObserverList list = new ObserverList();
		list.observers.values = new Object[] {new ObserverEntry()};
		list.observers.count = 1;
		list.onCleared();
		assertEquals(0, list.observers.size());
		assertNull(list.observers.values[0]);
	}
}
