package com.sun.javafx.tk;

/**
 * The toolkit's peer of a Stage.
 */
public interface TKStage {
}
