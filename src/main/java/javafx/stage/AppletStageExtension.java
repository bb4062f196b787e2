/*
 * Connects a stage to the applet features of the desktop toolkit. Static helpers pass page
 * navigation and script evaluation to a desktop toolkit that is looked up once, when the class
 * loads. Instance properties hold script callbacks for applet drag and restore events. A property
 * lives in a plain field until its location object is requested, and from then on in that
 * ObjectVariable; bits in flags record which properties were set explicitly, so applyDefaults$
 * fills only the rest. impl_stageUpdated hands the stage's desktop peer to the nested Listener,
 * which registers itself with that peer and forwards each callback to the matching function on its
 * owning extension.
 */
package javafx.stage;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.location.BooleanVariable;
import com.sun.javafx.runtime.location.ObjectVariable;

/**
 * Instance properties take six slots after those of StageExtension, and the VOFF$ offsets, the
 * flags bits and the applyDefaults$ and loc$ cases all follow one order: shouldDragStart is bit 1,
 * onDragStarted 2, onDragFinished 4, onAppletRestored 8, useDefaultClose 16 and listener 32.
 */
@Public
public class AppletStageExtension
    extends javafx.stage.StageExtension
    implements FXObject {

    /**
     * Once loc$shouldDragStart is non-null it holds the value and this field is cleared to null,
     * so the getter and setter check the location first; the other three callback properties below
     * work the same way.
     */
    @SourceName("shouldDragStart") @Public public Function1<? extends java.lang.Boolean, ? super javafx.scene.input.MouseEvent> $shouldDragStart = null;
    @SourceName("shouldDragStart") @Public public ObjectVariable<Function1<? extends java.lang.Boolean, ? super javafx.scene.input.MouseEvent>> loc$shouldDragStart;
    @SourceName("onDragStarted") @Public public Function0<Void> $onDragStarted = null;
    @SourceName("onDragStarted") @Public public ObjectVariable<Function0<Void>> loc$onDragStarted;
    @SourceName("onDragFinished") @Public public Function0<Void> $onDragFinished = null;
    @SourceName("onDragFinished") @Public public ObjectVariable<Function0<Void>> loc$onDragFinished;
    @SourceName("onAppletRestored") @Public public Function0<Void> $onAppletRestored = null;
    @SourceName("onAppletRestored") @Public public ObjectVariable<Function0<Void>> loc$onAppletRestored;
    /**
     * Has no location slot of its own, and applyDefaults$ turns it to true unless it was set
     * before defaults are applied.
     */
    @SourceName("useDefaultClose") @ScriptPrivate @PublicInitable public boolean $useDefaultClose = false;
    /**
     * Built by applyDefaults$ with its ext pointing back at this extension; until then
     * impl_stageUpdated skips it.
     */
    @SourceName("listener") @ScriptPrivate public javafx.stage.AppletStageExtension.Listener $javafx$stage$AppletStageExtension$listener = null;
    /**
     * Stays null when getDesktopToolkit returns null, and in that case showDocument does nothing
     * and eval returns null.
     */
    @Static @SourceName("toolkit") @ScriptPrivate @Def public static com.sun.javafx.tk.desktop.DesktopToolkit $toolkit = null;
    @Static @SourceName("appletDragSupported") @Public public static boolean $appletDragSupported = false;
    @Static @SourceName("appletDragSupported") @Public public static BooleanVariable loc$appletDragSupported;

    static {
        // The toolkit is set first because the next line reads it to decide whether applet drag is
        // supported.
        set$toolkit(com.sun.javafx.tk.desktop.DesktopToolkit.getDesktopToolkit());
        set$appletDragSupported(javafx.stage.AppletStageExtension.get$toolkit() != null ? javafx.stage.AppletStageExtension.get$toolkit().isAppletDragSupported() : false);
        // A location only exists here if something created it during class loading, so it is
        // initialized only in that case.
        if (javafx.stage.AppletStageExtension.loc$appletDragSupported != null) {
            javafx.stage.AppletStageExtension.loc$appletDragSupported.initialize();
        }
    }

    /**
     * Same as the two-argument form with a null target.
     */
    @Static
    @Public
    public static void showDocument(java.lang.String url) {
        if (javafx.stage.AppletStageExtension.get$toolkit() != null) {
            javafx.stage.AppletStageExtension.get$toolkit().showDocument(url, null);
        }
    }

    @Static
    @Public
    public static void showDocument(java.lang.String url, java.lang.String target) {
        if (javafx.stage.AppletStageExtension.get$toolkit() != null) {
            javafx.stage.AppletStageExtension.get$toolkit().showDocument(url, target);
        }
    }

    /**
     * Returns null without a toolkit; otherwise returns whatever the toolkit's eval produces.
     */
    @Static
    @Public
    public static java.lang.Object eval(java.lang.String javascript) {
        return javafx.stage.AppletStageExtension.get$toolkit() != null ? javafx.stage.AppletStageExtension.get$toolkit().eval(javascript) : null;
    }

    /**
     * Called with the stage this extension serves. A null stage or a peer that is not a desktop
     * stage sets the listener's desktopStage to null, which unregisters the listener from the
     * previous peer.
     */
    @Protected
    public void impl_stageUpdated(javafx.stage.Stage stage) {
        com.sun.javafx.tk.TKStage peer = null;
        peer = stage != null ? stage.impl_getPeer() : null;
        // Only desktop peers can report drag and restore events to the listener.
        if (peer instanceof com.sun.javafx.tk.desktop.TKDesktopStage) {
            if (get$javafx$stage$AppletStageExtension$listener() != null) {
                get$javafx$stage$AppletStageExtension$listener().set$javafx$stage$AppletStageExtension$Listener$desktopStage((com.sun.javafx.tk.desktop.TKDesktopStage) peer);
            }
        } else if (get$javafx$stage$AppletStageExtension$listener() != null) {
            get$javafx$stage$AppletStageExtension$listener().set$javafx$stage$AppletStageExtension$Listener$desktopStage(null);
        }

    }

    /**
     * -1 means the slot layout has not been computed yet; the VOFF$ values below are replaced with
     * absolute slot numbers the first time VCNT$() runs.
     */
    public static int VCNT$ = -1;
    public static int VOFF$shouldDragStart = 0;
    public static int VOFF$onDragStarted = 1;
    public static int VOFF$onDragFinished = 2;
    public static int VOFF$onAppletRestored = 3;
    public static int VOFF$useDefaultClose = 4;
    public static int VOFF$javafx$stage$AppletStageExtension$listener = 5;
    /**
     * Computes the layout once: the total is the parent's count plus six, and each offset is
     * counted back from that total. Example: if StageExtension.VCNT$() returned 3, VCNT$ becomes 9
     * and the offsets run from 3 for shouldDragStart to 8 for listener.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            AppletStageExtension.VCNT$ = javafx.stage.StageExtension.VCNT$() + 6;
            AppletStageExtension.VOFF$shouldDragStart = AppletStageExtension.VCNT$ - 6;
            AppletStageExtension.VOFF$onDragStarted = AppletStageExtension.VCNT$ - 5;
            AppletStageExtension.VOFF$onDragFinished = AppletStageExtension.VCNT$ - 4;
            AppletStageExtension.VOFF$onAppletRestored = AppletStageExtension.VCNT$ - 3;
            AppletStageExtension.VOFF$useDefaultClose = AppletStageExtension.VCNT$ - 2;
            AppletStageExtension.VOFF$javafx$stage$AppletStageExtension$listener = AppletStageExtension.VCNT$ - 1;
        }
        return AppletStageExtension.VCNT$;
    }
    public int count$() {
        return javafx.stage.AppletStageExtension.VCNT$();
    }
    /**
     * Bit set means the matching property was assigned explicitly; see the bit order on the class.
     */
    int flags = 0;
    @Public
    public Function1<? extends java.lang.Boolean, ? super javafx.scene.input.MouseEvent> get$shouldDragStart() {
        if (loc$shouldDragStart != null) {
            return loc$shouldDragStart.get();
        }
        return $shouldDragStart;
    }
    /**
     * With a location present the value goes through its set and that result is returned; either
     * way bit 1 is set, so applyDefaults$ will leave the value alone.
     */
    @Public
    public Function1<? extends java.lang.Boolean, ? super javafx.scene.input.MouseEvent> set$shouldDragStart(Function1<? extends java.lang.Boolean, ? super javafx.scene.input.MouseEvent> newValue) {
        if (loc$shouldDragStart != null) {
            newValue = loc$shouldDragStart.set(newValue);
            flags |= 1;
            return newValue;
        }
        $shouldDragStart = newValue;
        flags |= 1;
        return $shouldDragStart;
    }
    /**
     * Creates the location on first request. It is seeded with the field only if bit 1 shows an
     * explicit set, otherwise it starts empty. The field is then nulled so the location is the
     * only store from here on.
     */
    @Public
    public ObjectVariable<Function1<? extends java.lang.Boolean, ? super javafx.scene.input.MouseEvent>> loc$shouldDragStart() {
        if (loc$shouldDragStart != null) {
            return loc$shouldDragStart;
        }
        loc$shouldDragStart = (flags & 1) != 0 ? ObjectVariable.make($shouldDragStart) : ObjectVariable.make();
        $shouldDragStart = null;
        return loc$shouldDragStart;
    }
    /**
     * Same storage pattern as shouldDragStart, using bit 2.
     */
    @Public
    public Function0<Void> get$onDragStarted() {
        if (loc$onDragStarted != null) {
            return loc$onDragStarted.get();
        }
        return $onDragStarted;
    }
    @Public
    public Function0<Void> set$onDragStarted(Function0<Void> newValue) {
        if (loc$onDragStarted != null) {
            newValue = loc$onDragStarted.set(newValue);
            flags |= 2;
            return newValue;
        }
        $onDragStarted = newValue;
        flags |= 2;
        return $onDragStarted;
    }
    @Public
    public ObjectVariable<Function0<Void>> loc$onDragStarted() {
        if (loc$onDragStarted != null) {
            return loc$onDragStarted;
        }
        loc$onDragStarted = (flags & 2) != 0 ? ObjectVariable.make($onDragStarted) : ObjectVariable.make();
        $onDragStarted = null;
        return loc$onDragStarted;
    }
    /**
     * Same storage pattern, using bit 4.
     */
    @Public
    public Function0<Void> get$onDragFinished() {
        if (loc$onDragFinished != null) {
            return loc$onDragFinished.get();
        }
        return $onDragFinished;
    }
    @Public
    public Function0<Void> set$onDragFinished(Function0<Void> newValue) {
        if (loc$onDragFinished != null) {
            newValue = loc$onDragFinished.set(newValue);
            flags |= 4;
            return newValue;
        }
        $onDragFinished = newValue;
        flags |= 4;
        return $onDragFinished;
    }
    @Public
    public ObjectVariable<Function0<Void>> loc$onDragFinished() {
        if (loc$onDragFinished != null) {
            return loc$onDragFinished;
        }
        loc$onDragFinished = (flags & 4) != 0 ? ObjectVariable.make($onDragFinished) : ObjectVariable.make();
        $onDragFinished = null;
        return loc$onDragFinished;
    }
    /**
     * Same storage pattern, using bit 8.
     */
    @Public
    public Function0<Void> get$onAppletRestored() {
        if (loc$onAppletRestored != null) {
            return loc$onAppletRestored.get();
        }
        return $onAppletRestored;
    }
    @Public
    public Function0<Void> set$onAppletRestored(Function0<Void> newValue) {
        if (loc$onAppletRestored != null) {
            newValue = loc$onAppletRestored.set(newValue);
            flags |= 8;
            return newValue;
        }
        $onAppletRestored = newValue;
        flags |= 8;
        return $onAppletRestored;
    }
    @Public
    public ObjectVariable<Function0<Void>> loc$onAppletRestored() {
        if (loc$onAppletRestored != null) {
            return loc$onAppletRestored;
        }
        loc$onAppletRestored = (flags & 8) != 0 ? ObjectVariable.make($onAppletRestored) : ObjectVariable.make();
        $onAppletRestored = null;
        return loc$onAppletRestored;
    }
    @ScriptPrivate @PublicInitable
    public boolean get$useDefaultClose() {
        return $useDefaultClose;
    }
    /**
     * Sets bit 16, so a value given before defaults are applied is not replaced by the default
     * true.
     */
    @ScriptPrivate @PublicInitable
    public boolean set$useDefaultClose(boolean newValue) {
        $useDefaultClose = newValue;
        flags |= 16;
        return $useDefaultClose;
    }
    /**
     * Each call makes a new BooleanVariable from the current value and does not store it; because
     * a boolean is passed by value, later changes to that variable cannot reach the field.
     */
    @ScriptPrivate @PublicInitable
    public BooleanVariable loc$useDefaultClose() {
        return BooleanVariable.make($useDefaultClose);
    }
    @ScriptPrivate
    public javafx.stage.AppletStageExtension.Listener get$javafx$stage$AppletStageExtension$listener() {
        return $javafx$stage$AppletStageExtension$listener;
    }
    @ScriptPrivate
    public javafx.stage.AppletStageExtension.Listener set$javafx$stage$AppletStageExtension$listener(javafx.stage.AppletStageExtension.Listener newValue) {
        $javafx$stage$AppletStageExtension$listener = newValue;
        flags |= 32;
        return $javafx$stage$AppletStageExtension$listener;
    }
    /**
     * Like loc$useDefaultClose, this builds a new variable from the current reference on each call
     * rather than keeping one.
     */
    @ScriptPrivate
    public ObjectVariable<javafx.stage.AppletStageExtension.Listener> loc$javafx$stage$AppletStageExtension$listener() {
        return ObjectVariable.make($javafx$stage$AppletStageExtension$listener);
    }
    @Static @Def @ScriptPrivate
    public static com.sun.javafx.tk.desktop.DesktopToolkit get$toolkit() {
        return javafx.stage.AppletStageExtension.$toolkit;
    }
    @Static @Def @ScriptPrivate
    public static com.sun.javafx.tk.desktop.DesktopToolkit set$toolkit(com.sun.javafx.tk.desktop.DesktopToolkit newValue) {
        javafx.stage.AppletStageExtension.$toolkit = newValue;
        return javafx.stage.AppletStageExtension.$toolkit;
    }
    @Static @Def @ScriptPrivate
    public static ObjectVariable<com.sun.javafx.tk.desktop.DesktopToolkit> loc$toolkit() {
        return ObjectVariable.make(javafx.stage.AppletStageExtension.$toolkit);
    }
    /**
     * Reads through the stored location once loc$appletDragSupported() has created one.
     */
    @Static @Public
    public static boolean get$appletDragSupported() {
        if (javafx.stage.AppletStageExtension.loc$appletDragSupported != null) {
            return javafx.stage.AppletStageExtension.loc$appletDragSupported.getAsBoolean();
        }
        return javafx.stage.AppletStageExtension.$appletDragSupported;
    }
    /**
     * With a location present, returns the result of setAsBoolean instead of writing the field.
     */
    @Static @Public
    public static boolean set$appletDragSupported(boolean newValue) {
        if (javafx.stage.AppletStageExtension.loc$appletDragSupported != null) {
            return javafx.stage.AppletStageExtension.loc$appletDragSupported.setAsBoolean(newValue);
        }
        return javafx.stage.AppletStageExtension.$appletDragSupported = newValue;
    }
    /**
     * Unlike the instance loc$ accessors, this keeps the created location, and later gets and sets
     * go through it.
     */
    @Static @Public
    public static BooleanVariable loc$appletDragSupported() {
        if (javafx.stage.AppletStageExtension.loc$appletDragSupported != null) {
            return javafx.stage.AppletStageExtension.loc$appletDragSupported;
        }
        return javafx.stage.AppletStageExtension.loc$appletDragSupported = BooleanVariable.make(javafx.stage.AppletStageExtension.$appletDragSupported);
    }
    /**
     * Maps a slot to its bit. Example with VCNT$ 9: varNum 7 gives intermediate 1, so bit 2
     * (onDragStarted) is tested, while varNum below 3 goes to the superclass. The 0x1F mask keeps
     * the shift within an int.
     */
    @Override
    public boolean isInitialized$(int varNum) {
        int intermediate = varNum - (javafx.stage.AppletStageExtension.VCNT$ - 6);
        return intermediate < 0 ? super.isInitialized$(varNum) : (flags & (1 << (intermediate & 0x1F))) != 0;
    }
    /**
     * Subtracting VCNT$ turns this class's slots into -6 through -1; any other slot goes to the
     * superclass.
     */
    @Override
    public void applyDefaults$(int varNum) {
        switch (varNum - javafx.stage.AppletStageExtension.VCNT$) {
        case -6:
            // Only unset properties get a default. With a location, setDefault is applied to it;
            // without one, the field is assigned its own value, which sets the bit.
            if ((flags & 1) == 0) {
                if (loc$shouldDragStart != null) {
                    loc$shouldDragStart.setDefault();
                } else {
                    set$shouldDragStart($shouldDragStart);
                }
            }
            break;
        case -5:
            if ((flags & 2) == 0) {
                if (loc$onDragStarted != null) {
                    loc$onDragStarted.setDefault();
                } else {
                    set$onDragStarted($onDragStarted);
                }
            }
            break;
        case -4:
            if ((flags & 4) == 0) {
                if (loc$onDragFinished != null) {
                    loc$onDragFinished.setDefault();
                } else {
                    set$onDragFinished($onDragFinished);
                }
            }
            break;
        case -3:
            if ((flags & 8) == 0) {
                if (loc$onAppletRestored != null) {
                    loc$onAppletRestored.setDefault();
                } else {
                    set$onAppletRestored($onAppletRestored);
                }
            }
            break;
        case -2:
            if ((flags & 16) == 0) {
                // The default for useDefaultClose is true.
                set$useDefaultClose(true);
            }
            break;
        case -1:
            if ((flags & 32) == 0) {
                // Build the default listener with its ext pointing back at this extension.
                javafx.stage.AppletStageExtension.Listener local = new javafx.stage.AppletStageExtension.Listener(true);
                // Follows the same sequence as initialize$ (triggers, per-slot defaults,
                // complete$), except that the ext slot is given this extension instead of its
                // default.
                local.addTriggers$();
                {
                    // Walks every slot of Listener, including those inherited from FXBase, and
                    // handles the ext slot by its offset.
                    int localSliceCount$ = local.count$();
                    int localOffset$ = javafx.stage.AppletStageExtension.Listener.VOFF$javafx$stage$AppletStageExtension$Listener$ext;
                    for (int phase$ = 0; phase$ < localSliceCount$; phase$++) {
                        if (phase$ == localOffset$) {
                            local.set$javafx$stage$AppletStageExtension$Listener$ext(this);
                        } else {
                            local.applyDefaults$(phase$);
                        }
                    }
                }
                local.complete$();
                // The listener is stored only after complete$, so impl_stageUpdated never sees a
                // partly built one.
                set$javafx$stage$AppletStageExtension$listener(local);
            }
            break;
        default:
            super.applyDefaults$(varNum);
            break;
        }}
    /**
     * Maps a slot number to its location accessor, using the same -6 to -1 cases as
     * applyDefaults$.
     */
    @Override
    public com.sun.javafx.runtime.location.Location loc$(int varNum) {
        switch (varNum - javafx.stage.AppletStageExtension.VCNT$) {
        case -6:
            return loc$shouldDragStart();
        case -5:
            return loc$onDragStarted();
        case -4:
            return loc$onDragFinished();
        case -3:
            return loc$onAppletRestored();
        case -2:
            return loc$useDefaultClose();
        case -1:
            return loc$javafx$stage$AppletStageExtension$listener();
        default:
            return super.loc$(varNum);
        }}
    /**
     * Order matters: triggers are installed before defaults are applied, and complete$ runs last.
     */
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }
    /**
     * The no-argument constructor runs full initialization. The boolean form skips it so a caller
     * can set values first and then initialize, as applyDefaults$ does for Listener.
     */
    public AppletStageExtension() {
        this(false);
        initialize$();
    }
    public AppletStageExtension(final boolean dummy) {
        super(dummy);

    }
    /**
     * Receives stage callbacks from the desktop toolkit and forwards them to the function
     * properties of ext. It has two slots after FXBase, ext and desktopStage, tracked by flag bits
     * 1 and 2.
     */
    @Static @ScriptPrivate
    public static class Listener
        extends FXBase
        implements FXObject, com.sun.javafx.tk.desktop.TKDesktopStageListener {
        @ScriptPrivate @SourceName("ext") public javafx.stage.AppletStageExtension $javafx$stage$AppletStageExtension$Listener$ext = null;
        private static class DesktopStageChangeListener<T> extends com.sun.javafx.runtime.location.SBECL<T> {
            public void compute() {
            }
            @Override
            public void onChange(T old$desktopStage, T new$desktopStage) {
                switch (id) {
                case 0:
                    {

                        javafx.stage.AppletStageExtension.Listener self = (javafx.stage.AppletStageExtension.Listener) arg$0;
                        com.sun.javafx.tk.desktop.TKDesktopStage old = (com.sun.javafx.tk.desktop.TKDesktopStage) old$desktopStage;
                        if (old != null) {
                            old.setTKDesktopStageListener(null);
                        }
                        if (self.get$javafx$stage$AppletStageExtension$Listener$desktopStage() != null) {
                            self.get$javafx$stage$AppletStageExtension$Listener$desktopStage().setTKDesktopStageListener(self);
                        }

                        break;
                    }
                default:
                    {
                        super.onChange(old$desktopStage, new$desktopStage);
                    }
                }
            }

            private DesktopStageChangeListener(int varNum, Object arg0, Object arg1, Object[] args) {
                super(varNum, arg0, arg1, args);
            }
        }



        /**
         * Reads the callback from ext twice. The native event is converted through the toolkit,
         * and evt is null when there is no toolkit, in which case the callback still gets null.
         * Returns false if the callback has become null by the second read.
         */
        @Public
        @Override public boolean shouldDragStart(java.lang.Object nativeMouseEvent) {
            if ((get$javafx$stage$AppletStageExtension$Listener$ext() != null ? get$javafx$stage$AppletStageExtension$Listener$ext().get$shouldDragStart() : null) != null) {
                javafx.scene.input.MouseEvent evt = null;
                evt = javafx.stage.AppletStageExtension.get$toolkit() != null ? javafx.stage.AppletStageExtension.get$toolkit().convertMouseEventToFX(nativeMouseEvent) : null;
                {
                    Function1<? extends java.lang.Boolean, ? super javafx.scene.input.MouseEvent> callback = (get$javafx$stage$AppletStageExtension$Listener$ext() != null ? get$javafx$stage$AppletStageExtension$Listener$ext().get$shouldDragStart() : null);
                    return callback != null ? callback.invoke(evt).booleanValue() : false;
                }
            } else {
                // No script handler: the exception signals the toolkit to use its own gesture.
                throw new java.lang.RuntimeException("Use default drag gesture");
            }
        }
        /**
         * Does nothing when ext or its onDragStarted callback is null; onDragFinished and
         * onAppletRestored below behave the same way.
         */
        @Public
        @Override public void onDragStarted() {
            {
                Function0<Void> callback = (get$javafx$stage$AppletStageExtension$Listener$ext() != null ? get$javafx$stage$AppletStageExtension$Listener$ext().get$onDragStarted() : null);
                if (callback != null) {
                    callback.invoke();
                }
            }
        }
        @Public
        @Override public void onDragFinished() {
            {
                Function0<Void> callback = (get$javafx$stage$AppletStageExtension$Listener$ext() != null ? get$javafx$stage$AppletStageExtension$Listener$ext().get$onDragFinished() : null);
                if (callback != null) {
                    callback.invoke();
                }
            }
        }
        @Public
        @Override public void onAppletRestored() {
            {
                Function0<Void> callback = (get$javafx$stage$AppletStageExtension$Listener$ext() != null ? get$javafx$stage$AppletStageExtension$Listener$ext().get$onAppletRestored() : null);
                if (callback != null) {
                    callback.invoke();
                }
            }
        }
        /**
         * The desktop peer this listener is currently registered with, or null.
         */
        @ScriptPrivate @SourceName("desktopStage") public com.sun.javafx.tk.desktop.TKDesktopStage $javafx$stage$AppletStageExtension$Listener$desktopStage = null;

        public static int VCNT$ = -1;
        public static int VOFF$javafx$stage$AppletStageExtension$Listener$ext = 0;
        public static int VOFF$javafx$stage$AppletStageExtension$Listener$desktopStage = 1;
        /**
         * Two slots on top of FXBase: ext at total minus 2 and desktopStage at total minus 1.
         */
        public static int VCNT$() {
            if (VCNT$ == -1) {
                javafx.stage.AppletStageExtension.Listener.VCNT$ = FXBase.VCNT$() + 2;
                javafx.stage.AppletStageExtension.Listener.VOFF$javafx$stage$AppletStageExtension$Listener$ext = javafx.stage.AppletStageExtension.Listener.VCNT$ - 2;
                javafx.stage.AppletStageExtension.Listener.VOFF$javafx$stage$AppletStageExtension$Listener$desktopStage = javafx.stage.AppletStageExtension.Listener.VCNT$ - 1;
            }
            return javafx.stage.AppletStageExtension.Listener.VCNT$;
        }
        public int count$() {
            return javafx.stage.AppletStageExtension.Listener.VCNT$();
        }
        int flags = 0;
        @ScriptPrivate
        public javafx.stage.AppletStageExtension get$javafx$stage$AppletStageExtension$Listener$ext() {
            return $javafx$stage$AppletStageExtension$Listener$ext;
        }
        @ScriptPrivate
        public javafx.stage.AppletStageExtension set$javafx$stage$AppletStageExtension$Listener$ext(javafx.stage.AppletStageExtension newValue) {
            $javafx$stage$AppletStageExtension$Listener$ext = newValue;
            flags |= 1;
            return $javafx$stage$AppletStageExtension$Listener$ext;
        }
        @ScriptPrivate
        public ObjectVariable<javafx.stage.AppletStageExtension> loc$javafx$stage$AppletStageExtension$Listener$ext() {
            return ObjectVariable.make($javafx$stage$AppletStageExtension$Listener$ext);
        }
        @ScriptPrivate
        public com.sun.javafx.tk.desktop.TKDesktopStage get$javafx$stage$AppletStageExtension$Listener$desktopStage() {
            return $javafx$stage$AppletStageExtension$Listener$desktopStage;
        }
        @ScriptPrivate
        public com.sun.javafx.tk.desktop.TKDesktopStage set$javafx$stage$AppletStageExtension$Listener$desktopStage(com.sun.javafx.tk.desktop.TKDesktopStage newValue) {
            // Treated as a change when the value differs by Util.isEqual or on the first set, so
            // the initial default assignment still goes through the registration step.
            boolean change$ = !Util.isEqual($javafx$stage$AppletStageExtension$Listener$desktopStage, newValue) || ((flags & 2) == 0);
            // The previous stage is kept so it can be detached after the field is overwritten.
            com.sun.javafx.tk.desktop.TKDesktopStage old = $javafx$stage$AppletStageExtension$Listener$desktopStage;
            $javafx$stage$AppletStageExtension$Listener$desktopStage = newValue;
            flags |= 2;
            if (change$) {
                // Move the listener registration from the old stage to the new one.
                // Detach the old stage first so it stops calling this listener. Then attach the
                // new stage, which reads the field already updated above. A null stage is simply
                // not attached.
                if (old != null) {
                    old.setTKDesktopStageListener(null);
                }
                if (get$javafx$stage$AppletStageExtension$Listener$desktopStage() != null) {
                    get$javafx$stage$AppletStageExtension$Listener$desktopStage().setTKDesktopStageListener(this);
                }
            }
            return $javafx$stage$AppletStageExtension$Listener$desktopStage;
        }
        @ScriptPrivate
        public ObjectVariable<com.sun.javafx.tk.desktop.TKDesktopStage> loc$javafx$stage$AppletStageExtension$Listener$desktopStage() {
            return ObjectVariable.make($javafx$stage$AppletStageExtension$Listener$desktopStage);
        }
        /**
         * Same bit mapping as the outer class over two slots: ext is bit 1 and desktopStage is bit
         * 2.
         */
        @Override
        public boolean isInitialized$(int varNum) {
            int intermediate = varNum - (javafx.stage.AppletStageExtension.Listener.VCNT$ - 2);
            return intermediate < 0 ? super.isInitialized$(varNum) : (flags & (1 << (intermediate & 0x1F))) != 0;
        }
        @Override
        public void applyDefaults$(int varNum) {
            // Each unset property is assigned its current value so its bit gets set; for
            // desktopStage this goes through the setter's registration step, which does nothing
            // when both the old and new stage are null.
            switch (varNum - javafx.stage.AppletStageExtension.Listener.VCNT$) {
            case -2:
                if ((flags & 1) == 0) {
                    set$javafx$stage$AppletStageExtension$Listener$ext($javafx$stage$AppletStageExtension$Listener$ext);
                }
                break;
            case -1:
                if ((flags & 2) == 0) {
                    set$javafx$stage$AppletStageExtension$Listener$desktopStage($javafx$stage$AppletStageExtension$Listener$desktopStage);
                }
                break;
            default:
                super.applyDefaults$(varNum);
                break;
            }}
        @Override
        public com.sun.javafx.runtime.location.Location loc$(int varNum) {
            switch (varNum - javafx.stage.AppletStageExtension.Listener.VCNT$) {
            case -2:
                return loc$javafx$stage$AppletStageExtension$Listener$ext();
            case -1:
                return loc$javafx$stage$AppletStageExtension$Listener$desktopStage();
            default:
                return super.loc$(varNum);
            }}
        /**
         * Same order as the outer initialize$: triggers, defaults, then complete$.
         */
        public void initialize$() {
            addTriggers$();
            applyDefaults$();
            complete$();
        }
        /**
         * The boolean constructor skips initialization; applyDefaults$ in the outer class uses it
         * to set ext before completing.
         */
        public Listener() {
            this(false);
            initialize$();
        }
        public Listener(final boolean dummy) {
            super(dummy);

        }
    }
}
