/*
 * Stand-in for the device's back camera, behind the ProcessCameraProvider stand-in (CameraX's camera2 back end can't
 * open a camera under Robolectric); one per application. Its lens sees the picture last put before it with show().
 * A bound ImageAnalysis builds its own pipeline, as on a camera's session start, for a 640x480 stream at 30 fps
 * whose image reader is the camera's (handed in through the use case's config, as a camera implementation adds its
 * options; the stand-in's session takes no options). While the use case's lifecycle is started, the camera puts the picture
 * into that reader as a YUV_420_888 frame: when it is bound or its lifecycle starts, and again each time the picture
 * changes. The preview gets no frames.
 */
package androidx.camera.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

public final class StandInCamera {
    private static final Map<Context, StandInCamera> cameras = new WeakHashMap<>();
    private static final String CAMERA_ID = "0";
    private static final StreamSpec STREAM =
            StreamSpec.builder(new Size(640, 480)).setExpectedFrameRateRange(new Range<>(30, 30)).build();

    private final Map<ImageAnalysis, Binding> analyses = new LinkedHashMap<>();
    private Bitmap scene;

    private StandInCamera() {
    }

    /** The back camera of the device the app runs on. */
    public static synchronized StandInCamera of(Context context) {
        return cameras.computeIfAbsent(context.getApplicationContext(), c -> new StandInCamera());
    }

    /** Puts a picture before the lens (null takes it away); each started analysis gets a frame of it. */
    public synchronized void show(Bitmap picture) {
        scene = picture;
        for (Binding binding : analyses.values()) binding.capture();
    }

    public synchronized void bind(LifecycleOwner owner, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                ImageAnalysis analysis = (ImageAnalysis) useCase;
                Binding binding = new Binding(owner);
                MutableOptionsBundle options = MutableOptionsBundle.from(analysis.getCurrentConfig());
                options.insertOption(ImageAnalysisConfig.OPTION_SESSION_CONFIG_UNPACKER,
                        (SessionConfig.OptionUnpacker) (resolution, config, builder) -> { });
                options.insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                        (width, height, format, queueDepth, usage) -> binding.reader = new StreamReader(width, height, queueDepth));
                analysis.createPipeline(CAMERA_ID, new ImageAnalysisConfig(OptionsBundle.from(options)), STREAM);
                analyses.put(analysis, binding);
            }
        }
        // Added to a started owner, the observer is brought up to its state at once: the first frame goes out then.
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner started) {
                synchronized (StandInCamera.this) {
                    for (Binding binding : analyses.values()) {
                        if (binding.owner == started) binding.capture();
                    }
                }
            }

            @Override
            public void onDestroy(LifecycleOwner destroyed) {
                unbind(destroyed);
            }
        });
    }

    public void unbindAll() {
        unbind(null);
    }

    /** Unbinds the analyses of the owner, or all of them for null. */
    private synchronized void unbind(LifecycleOwner owner) {
        for (Iterator<Map.Entry<ImageAnalysis, Binding>> it = analyses.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<ImageAnalysis, Binding> bound = it.next();
            if (owner == null || bound.getValue().owner == owner) {
                bound.getKey().onUnbind();
                it.remove();
            }
        }
    }

    /** A use case bound to the camera: its lifecycle and the image reader of its stream. */
    private final class Binding {
        final LifecycleOwner owner;
        StreamReader reader;

        Binding(LifecycleOwner owner) {
            this.owner = owner;
        }

        void capture() {
            if (scene == null || !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) return;
            reader.put(new AndroidImageProxy(new Frame(scene, reader.width, reader.height)));
        }
    }

    /** The picture as the sensor gives it, projected onto the stream's size: YUV 4:2:0 (BT.601). */
    private static final class Frame extends Image {
        private final int width;
        private final int height;
        private final long timestamp = System.nanoTime();
        private final Plane[] planes;

        Frame(Bitmap picture, int width, int height) {
            this.width = width;
            this.height = height;
            int pictureWidth = picture.getWidth();
            int pictureHeight = picture.getHeight();
            int[] argb = new int[pictureWidth * pictureHeight];
            picture.getPixels(argb, 0, pictureWidth, 0, 0, pictureWidth, pictureHeight);
            byte[] y = new byte[width * height];
            byte[] u = new byte[width * height / 4];
            byte[] v = new byte[width * height / 4];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int c = argb[(row * pictureHeight / height) * pictureWidth + col * pictureWidth / width];
                    int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                    y[row * width + col] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                    if (row % 2 == 0 && col % 2 == 0) {
                        int i = (row / 2) * (width / 2) + col / 2;
                        u[i] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                        v[i] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    }
                }
            }
            planes = new Plane[] {plane(y, width), plane(u, width / 2), plane(v, width / 2)};
            mIsImageValid = true;
        }

        private static Plane plane(byte[] data, int rowStride) {
            ByteBuffer buffer = ByteBuffer.wrap(data);
            return new Plane() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            };
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            throwISEIfImageIsInvalid();
            return planes;
        }

        @Override
        public void close() {
            mIsImageValid = false;
        }
    }

    /** The image reader of a stream: holds up to its queue depth of frames (later ones are dropped). */
    private static final class StreamReader implements ImageReaderProxy {
        final int width;
        final int height;
        private final int maxImages;
        private final ArrayDeque<ImageProxy> frames = new ArrayDeque<>();
        private OnImageAvailableListener listener;
        private Executor executor;

        StreamReader(int width, int height, int maxImages) {
            this.width = width;
            this.height = height;
            this.maxImages = maxImages;
        }

        synchronized void put(ImageProxy frame) {
            if (listener == null || frames.size() >= maxImages) {
                frame.close();
                return;
            }
            frames.add(frame);
            OnImageAvailableListener toTell = listener;
            executor.execute(() -> toTell.onImageAvailable(this));
        }

        @Override
        public synchronized ImageProxy acquireLatestImage() {
            while (frames.size() > 1) frames.poll().close();
            return frames.poll();
        }

        @Override
        public synchronized ImageProxy acquireNextImage() {
            return frames.poll();
        }

        @Override
        public synchronized void close() {
            while (!frames.isEmpty()) frames.poll().close();
            listener = null;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getImageFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getMaxImages() {
            return maxImages;
        }

        @Override
        public Surface getSurface() {
            return null;
        }

        @Override
        public synchronized void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
            this.listener = listener;
            this.executor = executor;
        }

        @Override
        public synchronized void clearOnImageAvailableListener() {
            listener = null;
        }
    }
}
