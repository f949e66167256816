package g.e;

import androidx.collection.LongSparseArray;

/**
 * Stand-in for the shortened name of androidx.collection.LongSparseArray: e is get, h put, i size,
 * g keyAt and j valueAt of the real class.
 */
public class e<E> extends LongSparseArray<E> {
    public e(int initialCapacity) {
        super(initialCapacity);
    }

    public E e(long key) {
        return get(key);
    }

    public void h(long key, E value) {
        put(key, value);
    }

    public int i() {
        return size();
    }

    public long g(int index) {
        return keyAt(index);
    }

    public E j(int index) {
        return valueAt(index);
    }
}
