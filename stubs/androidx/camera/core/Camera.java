// Stand-in for CameraX 1.0 Camera: the camera a set of use cases is bound to (a device: nothing behind it here).
package androidx.camera.core;

public interface Camera {
}
