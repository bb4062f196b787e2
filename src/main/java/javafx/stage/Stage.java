package javafx.stage;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.tk.TKStage;
import com.sun.javafx.tk.Toolkit;

/**
 * A top-level window. Once complete it takes its peer from the toolkit and tells its extensions.
 */
@Public public class Stage extends FXBase implements FXObject {

    public int count$() { return Stage.VCNT$(); }

    /**
     * Adds one slot after FXBase's, and extensions takes it.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 1;
            VOFF$extensions = VCNT$ - 1;
        }
        return VCNT$;
    }
    /**
     * Bit 0 marks extensions as set.
     */
    int VFLGS$0 = 0;
    public static int VCNT$ = -1;
    public static int VOFF$extensions = 0;

    @Public @SourceName("extensions") public final SequenceVariable<StageExtension> loc$extensions =
        SequenceVariable.make(new TypeInfo<StageExtension>(null));

    private TKStage peer;

    @Public public Sequence<? extends StageExtension> get$extensions() {
        return this.loc$extensions.getAsSequence();
    }

    @Public public Sequence<? extends StageExtension> set$extensions(Sequence<? extends StageExtension> val) {
        VFLGS$0 |= 1;
        return this.loc$extensions.setAsSequence(val);
    }

    public TKStage impl_getPeer() {
        return peer;
    }

    @Override
    public boolean isInitialized$(int varNum) {
        final int varNumLocal = varNum - (VCNT$ - 1);
        if (varNumLocal < 0)  return super.isInitialized$(varNum);
        return (VFLGS$0 & (1 << (varNumLocal & 31))) != 0;
    }

    @Override
    public void applyDefaults$(int varNum) {
        switch (varNum - VCNT$) {
            case -1: {
                // the default is the empty sequence that the variable starts with
                if ((VFLGS$0 & 1) == 0)  this.set$extensions(get$extensions());
                break;
            }
            default: super.applyDefaults$(varNum);
        }
    }

    /**
     * Takes the peer from the toolkit, where there is one, then tells each extension.
     */
    @Override
    public void complete$() {
        super.complete$();
        final Toolkit toolkit = Toolkit.getToolkit();
        if (toolkit != null) {
            peer = toolkit.createTKStage(this);
        }
        for (StageExtension extension : get$extensions()) {
            extension.impl_stageUpdated(this);
        }
    }

    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    public Stage() {
        this(false);
        initialize$();
    }

    public Stage(final boolean $dummy) {
        super($dummy);
    }
}
