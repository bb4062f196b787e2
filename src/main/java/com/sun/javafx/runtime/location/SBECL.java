package com.sun.javafx.runtime.location;

/**
 * Change listener of the compiled classes: one subclass serves several triggers of a class, told
 * apart by id, with the objects that the trigger needs in arg$0, arg$1 and moreArgs.
 */
public abstract class SBECL<T> {
    protected final int id;
    protected final Object arg$0;
    protected final Object arg$1;
    protected final Object[] moreArgs;

    public SBECL(int id, Object arg$0, Object arg$1, Object[] moreArgs) {
        this.id = id;
        this.arg$0 = arg$0;
        this.arg$1 = arg$1;
        this.moreArgs = moreArgs;
    }

    public abstract void compute();

    /**
     * Called when the variable changes; an id that the subclass does not switch on recomputes.
     */
    public void onChange(T oldValue, T newValue) {
        compute();
    }
}
