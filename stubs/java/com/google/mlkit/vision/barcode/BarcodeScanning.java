/*
 * Stand-in for ML Kit's barcode scanning client (com.google.mlkit:barcode-scanning). The library is served, but its
 * detector runs in Google Play services or a native library, neither of which loads on a JVM. This one reads QR codes,
 * the one format the app asks for, with ZXing (com.google.zxing:core): from the luma plane of camera frames (and of
 * NV21 / YV12 buffers) or from the pixels of bitmaps. Values are not parsed into types. Only the members the app calls.
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.interfaces.Detector;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public class BarcodeScanning {
    /**
     * The options are ignored, unlike ML Kit, where they limit the formats scanned. This client
     * reads only QR codes whatever the options name.
     */
    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new QrCodeScanner();
    }

    private static final class QrCodeScanner implements BarcodeScanner {
        private volatile boolean closed;

        @Override
        public Task<List<Barcode>> process(InputImage image) {
            if (closed) return Tasks.forException(new IllegalStateException("This detector is already closed!"));
            try {
                // Decoding runs on the calling thread, so the task comes back already complete,
                // whereas ML Kit decodes asynchronously. At most one code per image is reported,
                // where ML Kit can return several.
                Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(luminance(image))));
                return Tasks.forResult(Collections.singletonList(new Barcode(new DecodedQrCode(result))));
            } catch (ReaderException noCodeInSight) {
                return Tasks.forResult(Collections.emptyList());
            }
        }

        /**
         * The rotation and coordinates matrix that come with the image are not read here, unlike
         * ML Kit, which applies them.
         */
        private static LuminanceSource luminance(InputImage image) {
            int width = image.getWidth();
            int height = image.getHeight();
            Bitmap bitmap = image.getBitmapInternal();
            if (bitmap != null) {
                int[] argb = new int[width * height];
                bitmap.getPixels(argb, 0, width, 0, 0, width, height);
                return new RGBLuminanceSource(width, height, argb);
            }
            int rowStride = width;
            ByteBuffer luma = image.getByteBuffer();
            if (image.getMediaImage() != null) {
                Image.Plane plane = image.getMediaImage().getPlanes()[0];
                rowStride = plane.getRowStride();
                luma = plane.getBuffer();
            }
            byte[] data = new byte[rowStride * height];
            ByteBuffer readable = luma.duplicate();
            readable.rewind();
            readable.get(data, 0, Math.min(data.length, readable.remaining()));
            return new PlanarYUVLuminanceSource(data, rowStride, height, 0, 0, width, height, false);
        }

        @Override
        public Task<List<Barcode>> process(Bitmap bitmap, int rotationDegrees) {
            return process(InputImage.fromBitmap(bitmap, rotationDegrees));
        }

        @Override
        public Task<List<Barcode>> process(Image image, int rotationDegrees) {
            return process(InputImage.fromMediaImage(image, rotationDegrees));
        }

        @Override
        public Task<List<Barcode>> process(Image image, int rotationDegrees, Matrix coordinatesMatrix) {
            return process(InputImage.fromMediaImage(image, rotationDegrees, coordinatesMatrix));
        }

        @Override
        public Task<List<Barcode>> process(ByteBuffer buffer, int width, int height, int rotationDegrees, int format) {
            return process(InputImage.fromByteBuffer(buffer, width, height, rotationDegrees, format));
        }

        @Override
        public Task<List<Barcode>> process(MlImage image) {
            // ML Kit accepts MlImage input; here the task always fails.
            return Tasks.forException(new UnsupportedOperationException("MlImage input is not read by this stand-in"));
        }

        @Override
        public int getDetectorType() {
            return Detector.TYPE_BARCODE_SCANNING;
        }

        @Override
        public Feature[] getOptionalFeatures() {
            return new Feature[0];
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    /** A QR code ZXing read: its text and bytes; the parts ZXing doesn't give stay unset. */
    private static final class DecodedQrCode implements BarcodeSource {
        private final Result result;

        DecodedQrCode(Result result) {
            this.result = result;
        }

        @Override
        public int getFormat() {
            return Barcode.FORMAT_QR_CODE;
        }

        @Override
        public int getValueType() {
            // The value type is always unknown and the typed fields below stay null, where ML Kit
            // parses QR content such as URLs or Wi-Fi settings into them.
            return Barcode.TYPE_UNKNOWN;
        }

        @Override
        public String getRawValue() {
            return result.getText();
        }

        @Override
        public String getDisplayValue() {
            return result.getText();
        }

        @Override
        public byte[] getRawBytes() {
            return result.getRawBytes();
        }

        @Override
        public Rect getBoundingBox() {
            // ML Kit reports the code's bounding box and corner points; this stub gives null for
            // both.
            return null;
        }

        @Override
        public Point[] getCornerPoints() {
            return null;
        }

        @Override
        public Barcode.CalendarEvent getCalendarEvent() {
            return null;
        }

        @Override
        public Barcode.ContactInfo getContactInfo() {
            return null;
        }

        @Override
        public Barcode.DriverLicense getDriverLicense() {
            return null;
        }

        @Override
        public Barcode.Email getEmail() {
            return null;
        }

        @Override
        public Barcode.GeoPoint getGeoPoint() {
            return null;
        }

        @Override
        public Barcode.Phone getPhone() {
            return null;
        }

        @Override
        public Barcode.Sms getSms() {
            return null;
        }

        @Override
        public Barcode.UrlBookmark getUrl() {
            return null;
        }

        @Override
        public Barcode.WiFi getWifi() {
            return null;
        }
    }
}
