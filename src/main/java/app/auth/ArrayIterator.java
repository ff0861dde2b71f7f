/*
 * Walks an object array once and serves as both Iterable and Iterator. iterator() returns the
 * instance itself, so its position is shared, and a second loop sees only the items the first did
 * not reach.
 */
package app.auth;

import java.util.Iterator;

public class ArrayIterator implements Iterable, Iterator {
    
    private Object[] items;
    private int i = 0;
    
    public ArrayIterator(Object[] items) {
        this.items = items;
    }
    
    @Override
    public boolean hasNext() {
        return i < items.length;
    }
    
    @Override
    public Iterator<Object> iterator() {
        return this;
    }
    
    @Override
    public Object next() {
        return items[i++];
    }
    
    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
    
}
