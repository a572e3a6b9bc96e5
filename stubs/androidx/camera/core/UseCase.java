// Stand-in for CameraX 1.0 UseCase: something that can be bound to a camera (preview, still capture, video).
package androidx.camera.core;

public abstract class UseCase {
    private boolean bound;

    /** Set by ProcessCameraProvider when the use case is bound or unbound. */
    public void setBound(boolean bound) {
        this.bound = bound;
    }

    protected boolean isBound() {
        return bound;
    }
}
