package app.motivation.ui;

/**
 * Held by every view model as modeOneEvent (1) and modeTwoEvent (2); nothing reads it.
 */
public final class ModeEvent {
    public final int mode;

    public ModeEvent(int mode) {
        this.mode = mode;
    }
}
