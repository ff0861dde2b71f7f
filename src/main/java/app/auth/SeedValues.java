/*
 * Acts as a dagger Factory whose get and newSupplier route codes through dispatch. The matching
 * cases call getSupplier or newSupplier, which in turn go through dispatchStatic. dispatchStatic
 * returns either the InstanceHolder32 instance or a newly built ReflectiveInvoker14, and null when
 * no remainder case matches.
 */
package app.auth;

import dagger.internal.Factory;

public final class SeedValues implements Factory
{
    public static SeedValues create() {
        return (SeedValues)dispatchStatic(92540, new Object[0]);
    }
    
    public static ReflectiveInvoker14 getSupplier() {
        return (ReflectiveInvoker14)dispatchStatic(200084, new Object[0]);
    }
    
    @Override
    public Object get() {
        return this.dispatch(13152, new Object[0]);
    }
    
    public ReflectiveInvoker14 newSupplier() {
        return (ReflectiveInvoker14)this.dispatch(27512, new Object[0]);
    }
    
    public Object invoke(final int a, final Object... v) {
        return this.dispatch(a, v);
    }
    
    // Selects the operation by the remainder of the operation code.
    private Object dispatch(final int a, final Object... v) {
        Object supplier = null;
        switch (a % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1: {
                supplier = getSupplier();
                break;
            }
            case 647: {
                supplier = this.newSupplier();
                break;
            }
        }
        return supplier;
    }
    
    public static Object dispatchStatic(final int n, final Object... v) {
        Object o = null;
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 3: {
                // Returns the instance held by InstanceHolder32 instead of building one.
                o = InstanceHolder32.getInstance();
                break;
            }
            case 4: {
                // Builds a new ReflectiveInvoker14 on every call that reaches this case.
                o = new ReflectiveInvoker14();
                break;
            }
        }
        return o;
    }
}
