// Stand-in for CameraX 1.0/1.1 VideoCapture (a device): between startRecording and stopRecording it writes a placeholder MP4 header to the given file, then reports it saved.
package androidx.camera.core;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class VideoCapture extends UseCase {
    public static final int ERROR_FILE_IO = 2;
    public static final int ERROR_INVALID_CAMERA = 5;

    /** An empty 'ftyp' box: the start of an MP4 file, with no media. */
    private static final byte[] PLACEHOLDER = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    private int targetRotation;
    private OutputFileOptions recordingTo;
    private Executor executor;
    private OnVideoSavedCallback callback;

    private VideoCapture(int targetRotation) {
        this.targetRotation = targetRotation;
    }

    public void setTargetRotation(int rotation) {
        targetRotation = rotation;
    }

    public void startRecording(OutputFileOptions options, Executor executor, final OnVideoSavedCallback callback) {
        if (!isBound()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onError(ERROR_INVALID_CAMERA, "Not bound to a Camera", null);
                }
            });
            return;
        }
        recordingTo = options;
        this.executor = executor;
        this.callback = callback;
    }

    public void stopRecording() {
        if (recordingTo == null) {
            return;
        }
        final File file = recordingTo.file;
        final OnVideoSavedCallback done = callback;
        recordingTo = null;
        // Only a 24-byte ftyp header is written here; CameraX writes the recorded video.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(PLACEHOLDER);
                } catch (IOException e) {
                    done.onError(ERROR_FILE_IO, e.getMessage(), e);
                    return;
                }
                done.onVideoSaved(new OutputFileResults(Uri.fromFile(file)));
            }
        });
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class Builder {
        private int targetRotation;

        /**
         * Frame rate and bit rate are ignored in this stub; CameraX's builder passes them into the
         * video encoder's configuration.
         */
        public Builder setVideoFrameRate(int frameRate) {
            return this;
        }

        public Builder setBitRate(int bitRate) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            targetRotation = rotation;
            return this;
        }

        public VideoCapture build() {
            return new VideoCapture(targetRotation);
        }
    }
}
