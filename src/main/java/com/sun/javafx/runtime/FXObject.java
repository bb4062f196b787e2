package com.sun.javafx.runtime;

import com.sun.javafx.runtime.location.Location;

/**
 * The object protocol of the compiled script classes: each variable has a slot, triggers are
 * added first, then every slot is either assigned or given its default, then the object is
 * completed.
 */
public interface FXObject {
    int count$();

    boolean isInitialized$(int varNum);

    void applyDefaults$(int varNum);

    void applyDefaults$();

    void addTriggers$();

    void complete$();

    Location loc$(int varNum);
}
